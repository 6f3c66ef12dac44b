/*
 * Writes the option picked in a choice dialog into the shared ChoiceItem's text, leaving its code
 * unchanged, then refreshes the activity's adapter so the list shows the new text.
 */
package com.norrotro.app.patient.activitys;

import android.content.DialogInterface;

class ChoiceItemClickListener implements DialogInterface.OnClickListener
{
	final PersonalInfoModifyActivity activity;
	final ChoiceItem item;
	final String[] options;
	
	ChoiceItemClickListener(PersonalInfoModifyActivity activity, ChoiceItem item, String[] options){
		this.activity = activity;
		this.item = item;
		this.options = options;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		item.text = options[which];
		
		activity.adapter.notifyDataSetChanged();
	}
}
