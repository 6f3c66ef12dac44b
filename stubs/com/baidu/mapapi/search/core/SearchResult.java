// Stand-in for Baidu's search SDK (com.baidu.mapapi.search.core.SearchResult): the outcome of a search.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, AMBIGUOUS_ROURE_ADDR, RESULT_NOT_FOUND }

    public ERRORNO error;

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
