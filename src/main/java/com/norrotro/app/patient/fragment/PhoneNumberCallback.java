/*
 * Handles the reply to a phone-number request. It calls fragment.hide() and reads the "status"
 * field of the reply. For originId 0 it reports the status through onCodeSent, and for originId 2
 * through onCodeFailed.
 */
package com.norrotro.app.patient.fragment;

import android.text.TextUtils;

import net.JsonUtils;
import net.ResultListener;

class PhoneNumberCallback implements ResultListener {
  final PhoneNumberFragment fragment;
  final int originId;
  final String phoneNum;

  PhoneNumberCallback(PhoneNumberFragment fragment, int originId, String phoneNum) {
    this.fragment = fragment;
    this.originId = originId;
    this.phoneNum = phoneNum;
  }

  @Override
  public void onSuccess(String source) {
    fragment.hide();
    String statusStr = JsonUtils.getStringField(source, "status");
    // An empty status, or an originId other than 0 or 2, ends here with nothing reported; a
    // non-numeric status makes Integer.valueOf throw.
    if (!TextUtils.isEmpty(statusStr)) {
      switch (originId) {
      case 0:
        fragment.onCodeSent(Integer.valueOf(statusStr).intValue(), phoneNum, originId);
        break;
      case 2:
        fragment.onCodeFailed(Integer.valueOf(statusStr), phoneNum, originId);
        break;
      }
    }
  }

  @Override
  public void onError(Exception e) {
    fragment.hide();
    e.printStackTrace();
  }
}
