/*
 * Dialog button handler that does nothing when clicked, so the consumption detail activity stays
 * open.
 */
package com.norrotro.app.patient.activitys;

import android.content.DialogInterface;

class ConsumptionDetailCancelListener implements DialogInterface.OnClickListener {
	private final MyConsumptionDetaliActivity activity;

	ConsumptionDetailCancelListener(MyConsumptionDetaliActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {

	}
}
