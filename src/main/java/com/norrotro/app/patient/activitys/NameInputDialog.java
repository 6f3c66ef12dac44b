/*
 * Input-dialog config for the person name row, opened with InputType.NAME. The dialog's value is
 * written straight into the row's ChoiceItem, and the personal info adapter is told to redraw.
 */
package com.norrotro.app.patient.activitys;

import android.app.DialogFragment;
import android.widget.TextView;

import com.norrotro.app.patient.fragment.InputFieldConfig;
import com.norrotro.app.patient.fragment.InputType;

class NameInputDialog extends InputFieldConfig {

	final PersonalInfoItemClickListener owner;
	final ChoiceItem item;

	NameInputDialog(PersonalInfoItemClickListener owner, String title,
			TextView textView, String defaultVal, InputType type,
			ChoiceItem item) {
		super(title, textView, defaultVal, type);
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void showValue(DialogFragment dialogFragment, String inputValue) {
		item.text = inputValue;
		owner.activity.adapter.notifyDataSetChanged();
	}

}
