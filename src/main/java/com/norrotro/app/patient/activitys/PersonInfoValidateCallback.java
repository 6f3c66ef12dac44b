/*
 * Checks an ID card lookup against the birthday and sex of the person being edited. It saves
 * through the activity only when both agree. A mismatch or a failed lookup ends in a toast and
 * saves nothing.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.Person;

import util2.IdCardCallback;
import util2.IdCardInfo;
import util2.ToastUtils;

/**
 * 修改联系人信息：身份证验证回调
 */
class PersonInfoValidateCallback implements IdCardCallback
{
	final PersonalInfoModifyActivity activity;
	final Person person;
	
	PersonInfoValidateCallback(final PersonalInfoModifyActivity activity, Person person) {
		this.activity = activity;
		this.person = person;
	}
	
	@Override
	public void onSuccess(IdCardInfo idCardInfo) {
		// The parts are joined with dashes exactly as returned, so person.getBirthday() must use
		// the same text form for the check to pass.
		String dobStr = idCardInfo.getBirthYear()+"-"+idCardInfo.getBirthMonth()+"-"+idCardInfo.getBirthDay();
		if(!dobStr.equals(person.getBirthday())){
			ToastUtils.showShort(R.string.signup_idcard_not_same_as_dob);
			return;
		}
		
		String genderStr = idCardInfo.getGender();
		if(!genderStr.equals(person.getSex())){
			ToastUtils.showShort(R.string.signup_idcard_not_same_as_gender);
			return;
		}
		
		activity.savePerson(person);
	}

	@Override
	public void onFailure(String errorMsg) {
		// Failure text is shown as a long toast here, unlike the mismatch messages above.
		ToastUtils.showLong(errorMsg);
	}
}
