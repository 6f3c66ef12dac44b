/*
 * Label layer for HospitalMapOverlay that puts the owner's textOptions on the map; it reports
 * marker and polyline clicks as unhandled by returning false.
 */
package app.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;

import java.util.List;

class HospitalTextOverlay extends BaseOverlayManager{

	final HospitalMapOverlay owner;
	HospitalTextOverlay(HospitalMapOverlay owner , BaiduMap map) {
		super(map);
		this.owner = owner;
	}

	@Override
	public boolean onPolylineClick(Polyline polyline) {

		return false;
	}

	@Override
	public List<OverlayOptions> getOverlayOptions() {
		return owner.textOptions;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}
}
