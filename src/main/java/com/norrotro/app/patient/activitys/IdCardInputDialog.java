/*
 * Input-dialog config for the card number when the first card-type option is chosen. Instead of
 * storing the text, it hands it to IdCardValidator, and IdCardResultListener writes the rows only
 * if validation succeeds.
 */
package com.norrotro.app.patient.activitys;

import android.app.DialogFragment;
import android.widget.TextView;

import com.norrotro.app.patient.fragment.InputFieldConfig;
import com.norrotro.app.patient.fragment.InputType;

import util2.IdCardValidator;

class IdCardInputDialog extends InputFieldConfig {

	final PersonalInfoItemClickListener owner;

	IdCardInputDialog(PersonalInfoItemClickListener owner, String title,
			TextView textView, String defaultVal, InputType type) {
		super(title, textView, defaultVal, type);
		this.owner = owner;
	}

	@Override
	public void showValue(DialogFragment dialogFragment, String inputValue) {
		IdCardValidator.validateIdCard(inputValue, new IdCardResultListener(
				this, inputValue));
	}
}
