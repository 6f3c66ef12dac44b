// Stand-in for Baidu's search SDK (com.baidu.mapapi.search.route.PlanNode): an end of a route to plan, by point or
// by place name (which the stand-in service cannot place).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    /** Null for a node given by name. */
    final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }

    public static PlanNode withCityNameAndPlaceName(String city, String name) {
        return new PlanNode(null);
    }
}
