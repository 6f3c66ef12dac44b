// Stand-in for Baidu's route planning service (com.baidu.mapapi.search.route.RoutePlanSearch). Between two points
// it answers, on the main thread, a walking route in a straight line with its real length. An end given by a name
// that the place index does not know is not found.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Collections;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result;
        if (option.from.location == null || option.to.location == null) {
            result = new WalkingRouteResult(ERRORNO.RESULT_NOT_FOUND, Collections.<WalkingRouteLine>emptyList());
        } else {
            int length = (int) DistanceUtil.getDistance(option.from.location, option.to.location);
            WalkingRouteLine line = new WalkingRouteLine(new RouteNode(option.from.location),
                    new RouteNode(option.to.location), length);
            result = new WalkingRouteResult(ERRORNO.NO_ERROR, Collections.singletonList(line));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onGetWalkingRouteResult(result);
            }
        });
        // Always true here, whereas the SDK returns whether the request could be sent.
        return true;
    }
}
