/*
 * Positive-button handler of the delete prompt. It looks up the member at the long-pressed
 * position and passes it, with that position, to the activity's removeFamily.
 */
package com.norrotro.app.patient.activitys;

import android.content.DialogInterface;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.MyFamily;

class MyFamilyDeleteListener implements DialogInterface.OnClickListener {
	private final MyFamilyLongClickListener listener;
	private final AdapterView adapterView;
	private final int position;

	MyFamilyDeleteListener(MyFamilyLongClickListener listener, AdapterView adapterView, int position) {
		this.listener = listener;
		this.adapterView = adapterView;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The position was captured at long-press time and is read again here, when the button is
		// clicked.
		MyFamily family = (MyFamily) adapterView.getItemAtPosition(position);
		listener.activity.removeFamily(family, position);
	}
}
