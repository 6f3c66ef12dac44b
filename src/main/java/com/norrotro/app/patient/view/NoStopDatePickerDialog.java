/*
 * DatePickerDialog whose onStop is overridden with an empty body, so the superclass stop handling
 * never runs.
 */
package com.norrotro.app.patient.view;

import android.app.DatePickerDialog;
import android.content.Context;

public class NoStopDatePickerDialog extends DatePickerDialog {

	public NoStopDatePickerDialog(Context context, OnDateSetListener callBack,
			int year, int monthOfYear, int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
	}

	@Override
	protected void onStop() {

	}
}
