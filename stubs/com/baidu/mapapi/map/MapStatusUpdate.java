// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.MapStatusUpdate): where the map is to look.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    /** The centre of the map. */
    public final LatLng target;
    /** The zoom level, or NaN when the map is fitted to bounds. */
    public final float zoom;
    /** The bounds to show, or null. */
    public final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
