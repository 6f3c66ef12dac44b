/*
 * Opens AddFamilyActivity to edit the tapped member. It passes the member's family id and starts
 * for a result with REQUEST_EDIT_FAMILY, so the list screen can tell that result apart from
 * others.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.MyFamily;

class MyFamilyItemClickListener implements AdapterView.OnItemClickListener {
	private final MyFamilyActivity activity;

	MyFamilyItemClickListener(MyFamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		MyFamily family = (MyFamily) adapterView.getItemAtPosition(position);
		// 点击编辑家庭成员
		Intent intent = new Intent(activity, AddFamilyActivity.class);
		intent.putExtra("familyID", family.getFamilyID());
		activity.startActivityForResult(intent, MyFamilyActivity.REQUEST_EDIT_FAMILY);
	}
}
