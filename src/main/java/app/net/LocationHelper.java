/*
 * Tracks device location. The constructor takes the last known fix from the best enabled provider
 * and then asks for GPS updates every 2000 ms or 10 m through a LocationCallbackAdapter that is
 * given this helper. stopUpdates unregisters that listener and drops the manager, so it should be
 * called when the helper is no longer needed.
 */
package app.net;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public class LocationHelper {

    Location lastLocation = null;

    LocationManager locationManager = null;

    private Context context = null;

    private LocationListener listener = new LocationCallbackAdapter(this);

    public LocationHelper(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        // getLastKnownLocation returns null when the provider has no cached fix, so lastLocation
        // may start out null.
        this.lastLocation = this.locationManager.getLastKnownLocation(selectBestProvider());
        // Updates always come from GPS, whichever provider was chosen above; the call needs
        // location permission or throws SecurityException.
        this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10, this.listener);
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * A second call does nothing because locationManager is already null after the first.
     */
    public void stopUpdates() {
        if (this.locationManager != null) {
            if (listener != null) {
                this.locationManager.removeUpdates(listener);
                this.listener = null;
            }
            this.locationManager = null;
        }
    }

    /**
     * Asks for fine accuracy with altitude, low power and cost allowed; passing true limits the
     * choice to enabled providers.
     */
    private String selectBestProvider() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return this.locationManager.getBestProvider(criteria, true);
    }
}
