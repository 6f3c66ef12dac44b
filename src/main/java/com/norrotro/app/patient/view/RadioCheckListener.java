/*
 * Check-change listener shared by a MultiRadioGroup's buttons that keeps a single button checked.
 * On a change it unchecks the group's previous checkedId, then records this button's id. The
 * protectFromCheckedChange flag blocks the re-entry that the unchecking triggers.
 */
package com.norrotro.app.patient.view;

import android.widget.CompoundButton;

class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MultiRadioGroup group;

	RadioCheckListener(MultiRadioGroup group) {
		this.group = group;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!group.protectFromCheckedChange) {
			group.protectFromCheckedChange = true;
			if (group.checkedId != -1) {
				group.setCheckedStateForView(group.checkedId, false);
			}
			group.protectFromCheckedChange = false;
			int id = buttonView.getId();
			group.setCheckedId(id);
		}
	}
}
