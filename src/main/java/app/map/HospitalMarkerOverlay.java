/*
 * Marker layer for HospitalMapOverlay: it adds the owner's markerOptions to the map. On a marker
 * click it shows the owner's shared info view above the marker, with new detail and navigation
 * listeners bound to that marker.
 */
package app.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;

import java.util.List;

class HospitalMarkerOverlay extends BaseOverlayManager{

	final HospitalMapOverlay owner;
	
	HospitalMarkerOverlay(HospitalMapOverlay owner, BaiduMap baiduMap) {
		super(baiduMap);
		this.owner = owner;
	}


	@Override
	public boolean onPolylineClick(Polyline polyline) {
		return false;
	}


	@Override
	public List<OverlayOptions> getOverlayOptions() {
		return owner.markerOptions;
	}


	@Override
	public boolean onMarkerClick(Marker marker) {
		owner.infoWindow = new InfoWindow(owner.infoView, marker.getPosition(), -46);
		owner.detailButton.setOnClickListener(new MarkerInfoClickListener(this, marker));
		owner.navButton.setOnClickListener(new MarkerNavClickListener(this,marker));

		map.showInfoWindow(owner.infoWindow);
		owner.infoWindowShown = true;
		// Returning true reports the click as handled; infoWindowShown was set just before and is
		// cleared again by onMapClick.
		return true;
	}
	
}
