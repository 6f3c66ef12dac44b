/*
 * Receives route search results for RoutePlanOverlay. Biking, driving and transit results are
 * ignored; walking results are drawn and reported to the overlay's routeListener.
 */
package app.map;

import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.SuggestAddrInfo;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

class RoutePlanResultHandler implements OnGetRoutePlanResultListener{

	final RoutePlanOverlay overlay;
	
	RoutePlanResultHandler(RoutePlanOverlay overlay){
		this.overlay = overlay;
	}

	@Override
	public void onGetBikingRouteResult(BikingRouteResult result) {

	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {

	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {

	}
	
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
			// Any null or failed result reports onRouteNotFound first, so an ambiguous address
			// triggers both onRouteNotFound and onAmbiguousAddress.
			if(result == null || result.error != ERRORNO.NO_ERROR){
				if(overlay.routeListener != null){
					overlay.routeListener.onRouteNotFound();
				}
			}
			if(result == null){
				return;
			}
			if(result.error == ERRORNO.AMBIGUOUS_ROURE_ADDR){
				
					SuggestAddrInfo info = result.getSuggestAddrInfo();
					if(overlay.routeListener != null){
						Log.d("RoutePlanOverlay", "plan result" + result.error);
						overlay.routeListener.onAmbiguousAddress(info);
					}
				
				
			}else if (result.error == ERRORNO.NO_ERROR){

				// The first route line is drawn, then the listener receives the whole list.
				overlay.showRoute(result.getRouteLines().get(0));
				if(overlay.routeListener != null){
					overlay.routeListener.onRoutesFound(result.getRouteLines());
				}
				
			}
				
	}
	
}
