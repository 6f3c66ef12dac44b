/*
 * Plans walking routes with RoutePlanSearch and draws the result. Results arrive through
 * RoutePlanResultHandler, which calls showRoute with the first route and forwards outcomes to the
 * listener set by setRouteListener. showRoute swaps the previous route overlay for a new
 * WalkingRouteOverlay, and marker clicks go to whichever overlay is current.
 */
package app.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.norrotro.app.patient.fragment.NearHospitalMapFragment;

public class RoutePlanOverlay implements 
OnMapClickListener ,
OnMarkerClickListener{

	private RoutePlanResultHandler resultHandler; 
	
	private BaiduMap map;
	
	private RoutePlanSearch search;
	
	private BaseOverlayManager currentOverlay;
	
	private RouteLine routeLine;
	
	private int routeIndex;
	
	private final static String TAG = "RoutePlanOverlay";

	private final NearHospitalMapFragment fragment;
	
	RouteResultCallback routeListener;
	
	public RoutePlanOverlay(BaiduMap map , NearHospitalMapFragment fragment){
		this.map = map;
		this.fragment = fragment;
		search = RoutePlanSearch.newInstance();
		resultHandler = new RoutePlanResultHandler(this);
		search.setOnGetRoutePlanResultListener(resultHandler);
		
	}
	
	public void planWalkingRoute(String cityName , String fromName , String toName){
		
		// Both ends are resolved by place name within the same city.
		PlanNode to = PlanNode.withCityNameAndPlaceName(cityName,toName);
		PlanNode from = PlanNode.withCityNameAndPlaceName(cityName, fromName);

		search.walkingSearch(new WalkingRoutePlanOption()
			.from(from)
			.to(to));
		
	}
	
	public void planRoute(String cityName , String fromName , String toName){
		// Only walking routes are planned; this passes the arguments on unchanged.
		planWalkingRoute(cityName, fromName, toName);
	}
	
	public void planWalkingRouteByLatLng(LatLng from , LatLng to){
		search.walkingSearch(new WalkingRoutePlanOption()
			.from(PlanNode.withLocation(from))
			.to(PlanNode.withLocation(to)));
	}
	

	
	@Override
	public boolean onMarkerClick(Marker marker) {
		// Before any route is shown there is no overlay, so clicks are reported as not handled.
		return currentOverlay != null ? currentOverlay.onMarkerClick(marker) : false;

	}
	
	public void setRouteListener(RouteResultCallback callback){
		this.routeListener = callback;
	}


	public void showRoute(RouteLine line) {

		routeIndex = -1;
		this.routeLine = line;
		WalkingRouteOverlay overlay = new WalkingRouteOverlay(this , map);
		if(currentOverlay != null){
			// The old route is taken off the map before the new one becomes current.
			currentOverlay.removeFromMap();
		}
		currentOverlay = overlay;
		// The cast holds because this class only issues walking searches.
		overlay.setRouteLine((WalkingRouteLine) line);
		overlay.addToMap();
		// zoomToFit runs after addToMap because it frames the overlays that addToMap created.
		overlay.zoomToFit();
	}

	
	@Override
	public void onMapClick(LatLng latLng) {
		map.hideInfoWindow();
		
	}
	
	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}

	
	
}
