// Stand-in for Baidu's search SDK (com.baidu.mapapi.search.route.DrivingRouteResult); the stand-in plans walking routes only.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class DrivingRouteResult extends SearchResult {
    DrivingRouteResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
