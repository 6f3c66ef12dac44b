/*
 * Takes the parsed result of an ID card number and fills the dialog's activity with the card
 * number, a hyphen-joined birth date and the gender; on failure only the message is toasted and
 * the fields stay unchanged.
 */
package com.norrotro.app.patient.activitys;

import util2.IdCardCallback;
import util2.IdCardInfo;
import util2.ToastUtils;

class DateResultCallback implements IdCardCallback {
	private final AddFamilyInputDialog dialog;
	private final String cardNum;

	DateResultCallback(AddFamilyInputDialog dialog, String cardNum) {
		this.dialog = dialog;
		this.cardNum = cardNum;
	}

	@Override
	public void onSuccess(IdCardInfo info) {
		dialog.activity.cardNumView.setText(cardNum);
		dialog.activity.birthdayView.setText(String.format("%1$s-%2$s-%3$s",
				info.getBirthYear(), info.getBirthMonth(), info.getBirthDay()));
		dialog.activity.sexView.setText(info.getGender());
	}

	@Override
	public void onFailure(String message) {
		ToastUtils.showShort(message);
	}
}
