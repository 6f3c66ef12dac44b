/*
 * Forwards each location fix into a LocationHelper by writing its lastLocation field directly.
 */
package app.net;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Keeps the helper's last location up to date with each fix.
 */
class LocationCallbackAdapter implements LocationListener {

    private LocationHelper helper;

    LocationCallbackAdapter(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix replaces the previous one. The provider callbacks below do nothing, so a
        // disabled provider leaves the last location in place.
        helper.lastLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
