/*
 * Turns a RouteLine into map overlay options. With no line set, it builds an empty list. Otherwise
 * it builds a start marker, an end marker and one straight polyline joining those two points. The
 * line is read again on every getOverlayOptions call, so setRouteLine takes effect the next time
 * the options are built. Clicks on markers and polylines both return false.
 */
package app.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.norrotro.app.patient.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws a route line: a marker at its start, one at its end and the line between them.
 */
public abstract class RouteOverlay extends BaseOverlayManager {

	/**
	 * Null until setRouteLine is called. Null means nothing is drawn.
	 */
	private RouteLine routeLine;

	public RouteOverlay(BaiduMap map) {
		super(map);
	}

	public void setRouteLine(RouteLine line) {
		this.routeLine = line;
	}

	@Override
	public List<OverlayOptions> getOverlayOptions() {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		// Without this check, the getStarting() and getTerminal() calls would throw on an unset
		// line.
		if (routeLine != null) {
			LatLng start = routeLine.getStarting().getLocation();
			LatLng end = routeLine.getTerminal().getLocation();
			options.add(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.route_start)));
			options.add(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.drawable.route_end)));
			// The polyline holds only two points, so the route's intermediate points are not
			// drawn. A route from A to B appears as the straight segment A–B.
			options.add(new PolylineOptions().points(Arrays.asList(start, end)));
		}
		return options;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Every marker click gets the same answer, whichever marker it is.
		return false;
	}

	@Override
	public boolean onPolylineClick(Polyline polyline) {
		return false;
	}
}
