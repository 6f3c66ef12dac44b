// Stand-in for Baidu's location SDK (com.baidu.location.BDLocation): a fix taken from Android's LocationManager.
// The stand-in does no reverse geocoding, so city and address are empty, not null.
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;

    public BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return "";
    }

    public String getAddrStr() {
        return "";
    }
}
