/*
 * Asks the user to confirm a dose before any request is sent. Only the positive button continues,
 * through ConfirmMediRemindDialogListener, which later reads this listener's reminder and buttons.
 */
package com.norrotro.app.patient.activitys;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.MediRemind;

class MediRemindConfirmListener implements View.OnClickListener {
	final MediRemindAdapter adapter;
	final MediRemind remind;
	/**
	 * The row's buttons are kept here so the response handler can hide them after a confirmed
	 * dose.
	 */
	final Button confirmButton;
	final Button editButton;

	MediRemindConfirmListener(MediRemindAdapter adapter, MediRemind remind, Button confirmButton, Button editButton) {
		this.adapter = adapter;
		this.remind = remind;
		this.confirmButton = confirmButton;
		this.editButton = editButton;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.callback.loader.activity);
		builder.setMessage("确认服药？");
		builder.setPositiveButton(adapter.callback.loader.activity.getString(R.string.MyAppointActivity_confirm), new ConfirmMediRemindDialogListener(this))
				.setNegativeButton(adapter.callback.loader.activity.getString(R.string.titlebar_Cancel), null);
		builder.show();
	}
}
