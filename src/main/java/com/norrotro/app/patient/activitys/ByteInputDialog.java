/*
 * Input-dialog config used for the card number when the card type is not the first card-type
 * option. The entered text is stored in the row's ChoiceItem as is, with no ID validation. The
 * personal info list is then refreshed.
 */
package com.norrotro.app.patient.activitys;

import android.app.DialogFragment;
import android.widget.TextView;

import com.norrotro.app.patient.fragment.InputFieldConfig;
import com.norrotro.app.patient.fragment.InputType;

class ByteInputDialog extends InputFieldConfig {

	final PersonalInfoItemClickListener owner;
	final ChoiceItem item;

	ByteInputDialog(PersonalInfoItemClickListener owner, String title,
			TextView textView, String defaultVal, InputType type, ChoiceItem item) {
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
