// Stand-in for Baidu's location SDK (com.baidu.location.BDLocation): a fix taken from Android's LocationManager.
// Its city is that of the nearest known place (com.baidu.Places) within 50 km, its address that of a place within
// 100 m; both are empty, not null, where no place is that near.
package com.baidu.location;

import android.location.Location;

import com.baidu.Places;
import com.baidu.mapapi.model.LatLng;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String city;
    private final String address;

    public BDLocation(Location location) {
        // Android's WGS-84 coordinates pass through unchanged, whereas Baidu's SDK gives them in
        // the coordinate type set on the options, such as bd09ll.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
        Places inCity = Places.near(new LatLng(latitude, longitude), 50000);
        Places here = Places.near(new LatLng(latitude, longitude), 100);
        city = inCity == null ? "" : inCity.city;
        address = here == null ? "" : here.address;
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
        return city;
    }

    public String getAddrStr() {
        return address;
    }
}
