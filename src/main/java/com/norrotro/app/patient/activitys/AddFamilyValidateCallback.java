/*
 * Checks an ID card lookup result against the birthday and sex entered for a family member. It
 * saves the member through the activity only when both match. A mismatch or a failed lookup only
 * shows a toast and saves nothing.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.MyFamily;

import util2.IdCardCallback;
import util2.IdCardInfo;
import util2.ToastUtils;

/**
 * 添加家庭成员：身份证验证回调
 */
class AddFamilyValidateCallback implements IdCardCallback
{
	final AddFamilyActivity activity;
	final MyFamily family;
	
	AddFamilyValidateCallback(final AddFamilyActivity activity, MyFamily family) {
		this.activity = activity;
		this.family = family;
	}
	
	@Override
	public void onSuccess(IdCardInfo idCardInfo) {
		// The birth parts are joined with dashes exactly as returned, so family.getBirthday() must
		// use the same text form for this check to pass.
		String dobStr = idCardInfo.getBirthYear()+"-"+idCardInfo.getBirthMonth()+"-"+idCardInfo.getBirthDay();
		if(!dobStr.equals(family.getBirthday())){
			ToastUtils.showShort(R.string.signup_idcard_not_same_as_dob);
			return;
		}
		
		String genderStr = idCardInfo.getGender();
		// Gender is compared as exact text, and the birthday check runs first, so at most one
		// mismatch toast appears per lookup.
		if(!genderStr.equals(family.getSex())){
			ToastUtils.showShort(R.string.signup_idcard_not_same_as_gender);
			return;
		}
		
		activity.saveFamily(family);
	}

	@Override
	public void onFailure(String errorMsg) {
		ToastUtils.showShort(errorMsg);
	}
}
