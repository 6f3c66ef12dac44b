/*
 * Opens a detail screen for a tapped search result. Rows in group 0 lead to a hospital's
 * department list, rows in group 1 to a doctor's page, and other groups do nothing. Values are
 * read from the result adapter's child map and passed as bundle strings under numeric keys that
 * the target screens read.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.Map;

class SearchChildClickListener implements ExpandableListView.OnChildClickListener
{
	final SearchActivity activity;
	
	SearchChildClickListener(final SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView list, View v,
			int groupPosition, int childPosition, long id) {
		Bundle bundle = new Bundle();
    	
    	switch(groupPosition){
    	case 0:
    	{
    		// A key missing from the map puts null into the bundle rather than failing here.
    		Map<String, String> hospital = activity.resultAdapter.getChild(groupPosition, childPosition);
    		Intent intent = new Intent(activity, DepartmentListActivity.class);
    		bundle.putString("10010", "10011");
    		bundle.putString("10030", hospital.get("hospitalID"));
    		bundle.putString("10040", hospital.get("hospitalName"));
    		intent.putExtras(bundle);
    		activity.startActivity(intent);
  
    		break;
    	}
    	case 1:
    	{
    		Map<String, String> doctor = activity.resultAdapter.getChild(groupPosition, childPosition);
    		Intent intent = new Intent(activity, DoctorInfoActivity.class);
    		bundle.putString("10010", "10011");
    		bundle.putString("10030", doctor.get("hospitalID"));
    		bundle.putString("10070", doctor.get("doctorID"));
    		bundle.putString("10080", doctor.get("doctorName"));
    		bundle.putString("10090", doctor.get("doctorTitle"));
    		bundle.putString("10050", doctor.get("deptID"));
    		intent.putExtras(bundle);
    		activity.startActivity(intent);
    		break;
    	}
    	default:
    		break;
    	}
    	// Returns true for every group, including ignored ones, so the click always counts as
    	// handled.
    	return true;
	}
}
