// Stand-in for Baidu's search SDK (com.baidu.mapapi.search.route.WalkingRouteLine): a walking route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

public class WalkingRouteLine extends RouteLine {
    WalkingRouteLine(RouteNode starting, RouteNode terminal, int distance) {
        super(starting, terminal, distance);
    }
}
