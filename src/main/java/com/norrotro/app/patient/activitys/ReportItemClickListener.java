/*
 * Opens the report detail screen for a tapped row. That report's texts are passed as a
 * Serializable extra under ReportActivity.EXTRA_KEY.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.ReportListElement;

import java.io.Serializable;

/**
 * 报告单列表：单项选择监听器
 */
class ReportItemClickListener implements AdapterView.OnItemClickListener
{	
	final ReportActivity activity;
	
	ReportItemClickListener(final ReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes activity.reports, the list the response handler refills, so it must
		// match the rows the adapter shows.
		ReportListElement reportListElement = activity.reports.get(position);
		
		Intent intent = new Intent(activity, CheckReportActivity.class);
		Bundle bundle = new Bundle();
		// The cast throws ClassCastException at runtime if getTexts() returns an object that is
		// not Serializable.
		bundle.putSerializable(ReportActivity.EXTRA_KEY,(Serializable)reportListElement.getTexts());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
