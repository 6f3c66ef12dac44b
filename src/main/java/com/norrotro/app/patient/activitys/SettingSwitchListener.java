/*
 * Passes each change of the settings switch straight to the activity's setPushEnabled, with the
 * new checked state as the flag.
 */
package com.norrotro.app.patient.activitys;

import android.widget.CompoundButton;

class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener
{
	final SettingActivity activity;
	
	SettingSwitchListener(final SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.setPushEnabled(isChecked);
	}
}
