/*
 * Maps the checked radio id in the pay screen's group to the activity's payType: WeChat, Alipay or
 * online bank. Any other id leaves payType at its previous value.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.view.MultiRadioGroup;
import com.norrotro.app.patient.view.RadioCheckedCallback;

import app.pay.PayType;

class PayTypeChangeListener implements RadioCheckedCallback {

	final PayActivity activity;

	PayTypeChangeListener(PayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRadioChecked(MultiRadioGroup group, int rdoId) {
		switch (rdoId) {
		case R.id.wechatpay_radio:
			activity.payType = PayType.WECHAT;
			break;
		case R.id.alipay_radio:
			activity.payType = PayType.ALI;
			break;
		case R.id.unionpay_radio:
			activity.payType = PayType.BANK_ONLINE;
			break;
		default:
			break;
		}
	}

}
