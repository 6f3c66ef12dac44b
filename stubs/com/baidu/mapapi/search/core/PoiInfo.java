// Stand-in for Baidu's search SDK (com.baidu.mapapi.search.core.PoiInfo): a place the server suggests.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public LatLng location;
}
