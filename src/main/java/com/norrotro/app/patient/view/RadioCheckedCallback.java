/*
 * Callback given a MultiRadioGroup and a checked button id.
 */
package com.norrotro.app.patient.view;

public interface RadioCheckedCallback {
	void onRadioChecked(MultiRadioGroup group, int checkedId);
}
