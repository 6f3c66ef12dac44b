/*
 * Receives the outcome of validating an ID number. On success it fills rows 4, 9 and 2 of the
 * personal info list and refreshes it; on failure it shows the validator's message as a toast.
 */
package com.norrotro.app.patient.activitys;

import util2.IdCardCallback;
import util2.IdCardInfo;
import util2.ToastUtils;

class IdCardResultListener implements IdCardCallback {

	final IdCardInputDialog owner;
	final String value;

	IdCardResultListener(IdCardInputDialog owner, String value) {
		super();
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void onSuccess(IdCardInfo info) {
		owner.owner.activity.infoItems.get(4).text = value;
		// The date is joined as year-month-day; for example, parts 1990, 5 and 3 give "1990-5-3".
		owner.owner.activity.infoItems.get(9).text = String.format(
				"%1$s-%2$s-%3$s", info.getBirthYear(), info.getBirthMonth(),
				info.getBirthDay());
		owner.owner.activity.infoItems.get(2).text = info.getGender();
		owner.owner.activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(String desc) {
		ToastUtils.showShort(desc);
	}

}
