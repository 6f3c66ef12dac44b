/*
 * Wraps a Baidu LocationClient with one LocationClientOption, guarded start and stop, and at most
 * one registered location listener. When no options are passed, the constructor takes the defaults
 * set up by LocatorOptionsBuilder. The setters then edit that same options object, which is the
 * one handed to the client in the constructor.
 */
package app.map;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

public class BaiduLocator {

	private LocationClientOption options;
	private LocationClient client;
	private BDLocationListener locationListener;

	public BaiduLocator(Context context) {
		this(context, null);
	}

	public BaiduLocator(Context context, LocationClientOption options) {
		// A null argument falls back to the builder's defaults; the builder's field is read
		// directly rather than through build(), which would construct a second locator.
		if (options == null) {
			options = new LocatorOptionsBuilder(this).option;
		}
		client = new LocationClient(context);
		this.options = options;
		client.setLocOption(this.options);
	}

	public void start() {
		// Checking isStarted first makes repeated start or stop calls no-ops.
		if (!client.isStarted())
			client.start();
	}

	public void stop() {
		if (client.isStarted())
			client.stop();
	}

	public void requestLocation() {
		client.requestLocation();
	}

	public void setNeedDeviceDirection(boolean value) {
		options.setNeedDeviceDirect(value);
	}

	public void setNeedAddress(boolean value) {
		options.setIsNeedAddress(value);
	}

	public void setScanSpan(int milliSeconds) {
		// Negative spans fall back to 1000 ms; for example -5 becomes 1000, while 0 passes through
		// unchanged.
		options.setScanSpan(milliSeconds < 0 ? 1000 : milliSeconds);
	}

	public void setCoordType(CoordType coordType) {
		if(coordType != null)
			options.setCoorType(coordType.value);
	}

	public void setOpenGps(boolean value) {
		options.setOpenGps(value);
	}

	public void setLocationMode(LocationMode mode) {
		options.setLocationMode(mode);
	}

	public void setLocationListener(BDLocationListener listener) {
		// Only one listener is held: any previous one is unregistered first, so passing null just
		// removes it.
		if(locationListener != null){
			client.unRegisterLocationListener(locationListener);
			locationListener = null;
		}
		if(listener != null){
			locationListener = listener;
			client.registerLocationListener(locationListener);
		}
	}
	
	public void clearLocationListener(){
		if(locationListener != null){
			client.unRegisterLocationListener(locationListener);
			locationListener = null;
		}
		
	}

}
