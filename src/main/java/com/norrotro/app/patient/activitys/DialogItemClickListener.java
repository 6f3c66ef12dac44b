/*
 * Fills a TextView on the add-family screen with the option tapped in a choice dialog, then closes
 * the dialog.
 */
package com.norrotro.app.patient.activitys;

import android.content.DialogInterface;
import android.widget.TextView;

class DialogItemClickListener implements DialogInterface.OnClickListener {

	final AddFamilyActivity activity;
	final TextView textView;
	final String[] options;

	DialogItemClickListener(AddFamilyActivity activity, TextView textView,
			String[] options) {
		super();
		this.activity = activity;
		this.textView = textView;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes options, so this array must match the one the dialog lists.
		textView.setText(options[which]);
		dialog.dismiss();
	}

}
