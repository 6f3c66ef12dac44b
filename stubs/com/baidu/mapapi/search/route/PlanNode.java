// Stand-in for Baidu's search SDK (com.baidu.mapapi.search.route.PlanNode): an end of a route to plan, by point or
// by place name, placed by the place index (com.baidu.Places); a name it does not know leaves the node unplaced.
package com.baidu.mapapi.search.route;

import com.baidu.Places;
import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    /** Null for a node whose name is not known. */
    final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }

    public static PlanNode withCityNameAndPlaceName(String city, String name) {
        return new PlanNode(Places.find(city, name));
    }
}
