/*
 * Positive-button handler of the dose-confirm dialog. It calls show() on the activity, then posts
 * the user key and reminder id to the confirm endpoint. ConfirmMediRemindResponseHandler receives
 * the reply and calls hide() on both outcomes.
 */
package com.norrotro.app.patient.activitys;

import android.content.DialogInterface;

import net.HttpRequests;
import com.norrotro.app.patient.R;

class ConfirmMediRemindDialogListener implements DialogInterface.OnClickListener {
	/**
	 * Not private because the response handler reaches the reminder and its row buttons through
	 * it.
	 */
	final MediRemindConfirmListener parent;

	ConfirmMediRemindDialogListener(MediRemindConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		parent.adapter.callback.loader.activity.show();
		HttpRequests.postForm(parent.adapter.callback.loader.activity.getString(R.string.PatiApp_confirmMediReminder, "http://www.clinicportal.example/app"),
				new String[]{"userKey", "checkParams", "mediRemindID"},
				new String[]{parent.adapter.callback.userKey, "a", parent.remind.getMediRemindID()},
				new ConfirmMediRemindResponseHandler(this));
	}
}
