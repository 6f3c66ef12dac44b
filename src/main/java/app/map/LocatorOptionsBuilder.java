/*
 * Builds a LocationClientOption with fixed defaults: high-accuracy mode with GPS on, bd09ll
 * coordinates, a 1000 ms scan span, address lookup on and device direction off. Callers can change
 * these through chained setters before build creates a BaiduLocator.
 */
package app.map;

import android.content.Context;

import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

public class LocatorOptionsBuilder {

	final BaiduLocator locator;
	LocationClientOption option;

	public LocatorOptionsBuilder(BaiduLocator locator) {
		this.locator = locator;

		option = new LocationClientOption();
		setLocationMode(LocationMode.Hight_Accuracy);
		setOpenGps(true);
		setCoordType(CoordType.BD0911);
		setScanSpan(1000);
		setNeedAddress(true);
		setNeedDeviceDirection(false);

	}

	public LocatorOptionsBuilder setNeedDeviceDirection(boolean value) {
		option.setNeedDeviceDirect(value);
		return this;
	}

	public LocatorOptionsBuilder setNeedAddress(boolean value) {
		option.setIsNeedAddress(value);
		return this;
	}

	public LocatorOptionsBuilder setScanSpan(int milliSeconds) {
		// Same rule as BaiduLocator.setScanSpan: negative values become 1000, and others pass
		// through unchanged.
		option.setScanSpan(milliSeconds < 0 ? 1000 : milliSeconds);
		return this;
	}

	public LocatorOptionsBuilder setCoordType(CoordType coordType) {
		if(coordType != null)
			option.setCoorType(coordType.value);
		return this;
	}

	public LocatorOptionsBuilder setOpenGps(boolean value) {
		option.setOpenGps(value);
		return this;
	}

	public LocatorOptionsBuilder setLocationMode(LocationMode mode) {
		option.setLocationMode(mode);
		return this;
	}

	public BaiduLocator build(Context context) {
		// Every locator built here receives this same option object, so later setter calls also
		// change options already handed out.
		return new BaiduLocator(context, this.option);
	}

}
