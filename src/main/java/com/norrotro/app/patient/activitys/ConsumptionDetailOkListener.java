/*
 * Dialog button handler that finishes the consumption detail activity when clicked, the
 * counterpart of the cancel handler that leaves it open.
 */
package com.norrotro.app.patient.activitys;

import android.content.DialogInterface;

class ConsumptionDetailOkListener implements DialogInterface.OnClickListener {
	private final MyConsumptionDetaliActivity activity;

	ConsumptionDetailOkListener(MyConsumptionDetaliActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		activity.finish();
	}
}
