/*
 * Logs the raw search JSON, parses it into SearchResult objects and hides the progress indicator.
 * Results are shown only when parsing gives a non-null list. Errors print the trace and hide the
 * indicator.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.model.SearchResult;

import net.JsonUtils;
import net.ResultListener;
import util2.DebugLog;

import java.util.List;

/**
 * 搜索成功的回调
 */
class SearchResponseHandler implements ResultListener
{
	final SearchActivity activity;
	
	SearchResponseHandler(final SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String json) {
		DebugLog.log("PatiApp_Search", json);
        List<SearchResult> results = JsonUtils.fromJsonList(json, SearchResult.class);
        activity.hide();
        // On a null parse, showResults is skipped, so nothing new is displayed.
        if (results != null) {
            activity.showResults(results);
        }
	}
	
	@Override
	public void onError(Exception error) {
		error.printStackTrace();
        activity.hide();
	}
}
