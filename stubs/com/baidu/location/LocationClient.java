// Stand-in for Baidu's location SDK (com.baidu.location.LocationClient): hands on the device's last known location
// (GPS provider when the options open GPS, else the network provider) from Android's LocationManager to the
// registered listeners on the main thread, once on start and once a scan span after each requestLocation.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started)
                return;
            Location last = null;
            if (option.openGps)
                last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null)
                last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            BDLocation location = last == null ? null : new BDLocation(last);
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
                listener.onReceiveLocation(location);
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        // There is one fix per start, whereas Baidu's client with a scan span of 1000 ms or more
        // keeps sending fixes at that interval.
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    /** A new fix comes one scan span (at least a second) later; nothing comes while the client is stopped. */
    public void requestLocation() {
        if (!started)
            return;
        handler.removeCallbacks(deliver);
        handler.postDelayed(deliver, Math.max(option.scanSpan, 1000));
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }
}
