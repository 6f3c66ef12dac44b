/*
 * Opens AddMediRemindActivity to edit the row's reminder, passing its id as the mediRemindID
 * extra.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.norrotro.app.patient.model.MediRemind;

class MediRemindEditListener implements View.OnClickListener {
	private final MediRemindAdapter adapter;
	private final MediRemind remind;

	MediRemindEditListener(MediRemindAdapter adapter, MediRemind remind) {
		this.adapter = adapter;
		this.remind = remind;
	}

	@Override
	public void onClick(View view) {
		String mediRemindID = remind.getMediRemindID();
		Intent intent = new Intent(adapter.callback.loader.activity, AddMediRemindActivity.class);
		intent.putExtra("mediRemindID", mediRemindID);
		// It is started for a result with request code 2, which comes back to the reminder list
		// activity when the editor finishes.
		adapter.callback.loader.activity.startActivityForResult(intent, 2);
	}
}
