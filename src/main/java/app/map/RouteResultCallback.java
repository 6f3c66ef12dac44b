/*
 * Outcomes of a walking route search, delivered by RoutePlanResultHandler; an ambiguous address
 * also triggers onRouteNotFound.
 */
package app.map;

import com.baidu.mapapi.search.route.SuggestAddrInfo;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.List;

public interface RouteResultCallback {

	void onRoutesFound(List<WalkingRouteLine> lines);

	void onAmbiguousAddress(SuggestAddrInfo info);

	void onRouteNotFound();

}
