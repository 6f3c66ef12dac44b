/*
 * Handles the report list response. It parses the response into ReportListElement objects, refills
 * the activity's reports in place and refreshes the adapter. When parsing yields null, it shows a
 * no-data popup instead.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.ReportListElement;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.PopupUtils;

import java.util.List;

/**
 * 报告单列表：加载成功的回调
 */
class ReportListResponseHandler implements ResponseInterceptor
{
	final ReportListLoadCallback parent;
	
	ReportListResponseHandler(ReportListLoadCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public boolean intercept(JsonSource source, JsonNavigator dataNavigator) {
		// An empty but non-null list still clears the old rows and shows no popup; only null
		// triggers the message.
		List<ReportListElement> elements = source.getList(ReportListElement.class);
		if (elements != null) {
			parent.activity.reports.clear();
			parent.activity.reports.addAll(elements);
			parent.activity.reportAdapter.notifyDataSetChanged();
		}
		else {
			PopupUtils.showMessagePopup(parent.activity.getRootView(), parent.activity.getString(R.string.reportlist_no_data), null);
		}
		return false;
	}
}
