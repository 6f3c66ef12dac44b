// Stand-in for Baidu's search SDK (com.baidu.mapapi.search.route.SuggestAddrInfo): places suggested for the ends of
// a route whose names were ambiguous.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class SuggestAddrInfo {
    private final List<PoiInfo> startNodes = new ArrayList<PoiInfo>();
    private final List<PoiInfo> endNodes = new ArrayList<PoiInfo>();

    public List<PoiInfo> getSuggestStartNode() {
        return startNodes;
    }

    public List<PoiInfo> getSuggestEndNode() {
        return endNodes;
    }
}
