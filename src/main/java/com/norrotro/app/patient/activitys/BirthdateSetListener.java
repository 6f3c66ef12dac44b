/*
 * Receives the date picked for the birthday row and stores it, formatted, as that row's ChoiceItem
 * text. It then refreshes the personal info list.
 */
package com.norrotro.app.patient.activitys;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import util2.FormatUtils;

class BirthdateSetListener implements DatePickerDialog.OnDateSetListener {

	final PersonalInfoItemClickListener owner;
	final ChoiceItem item;

	BirthdateSetListener(PersonalInfoItemClickListener owner, ChoiceItem item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is zero-based as DatePicker delivers it and is passed on unchanged.
		item.text = FormatUtils.formatDate(year, monthOfYear, dayOfMonth);
		owner.activity.adapter.notifyDataSetChanged();
	}

}
