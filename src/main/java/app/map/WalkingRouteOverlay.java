/*
 * Route overlay for walking lines that keeps a reference to the RoutePlanOverlay that created it.
 */
package app.map;

import com.baidu.mapapi.map.BaiduMap;

class WalkingRouteOverlay extends RouteOverlay{

	final RoutePlanOverlay owner;
	
	public WalkingRouteOverlay(RoutePlanOverlay owner , BaiduMap baiduMap) {
		super(baiduMap);
		this.owner = owner;
	}

}
