/*
 * Negative-button handler for the delete prompt; it does nothing, so cancelling leaves the family
 * member in place.
 */
package com.norrotro.app.patient.activitys;

import android.content.DialogInterface;

class MyFamilyCancelListener implements DialogInterface.OnClickListener {
	private final MyFamilyLongClickListener listener;

	MyFamilyCancelListener(MyFamilyLongClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
