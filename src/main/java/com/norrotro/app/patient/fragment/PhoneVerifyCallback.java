/*
 * Stores the result of a verification-code request in fragment.verifyCode after calling
 * fragment.hide(). An empty result keeps the previous code, and errors are only printed.
 */
package com.norrotro.app.patient.fragment;

import android.text.TextUtils;

import net.ResultListener;

class PhoneVerifyCallback implements ResultListener {
  final PhoneNumVerifyFragment fragment;
  
  PhoneVerifyCallback(PhoneNumVerifyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String result) {
    fragment.hide();
    if (!TextUtils.isEmpty(result)) {
      fragment.verifyCode = result;
    }
  }

  @Override
  public void onError(Exception e) {
    fragment.hide();
    e.printStackTrace();
  }
}
