package com.norrotro.app.patient.fragment;

import android.text.TextUtils;

import net.JsonUtils;
import net.ResultListener;

class PhoneNumberCallback implements ResultListener {
  final PhoneNumberFragment fragment;
  final int type;
  final String param;

  PhoneNumberCallback(PhoneNumberFragment fragment, int type, String param) {
    this.fragment = fragment;
    this.type = type;
    this.param = param;
  }

  @Override
  public void onSuccess(String source) {
    fragment.hide();
    String statusStr = JsonUtils.getStringField(source, "status");
    if (!TextUtils.isEmpty(statusStr)) {
      switch (type) {
      case 0:
        fragment.onCodeSent(Integer.valueOf(statusStr).intValue(), param, type);
        break;
      case 2:
        fragment.onCodeFailed(Integer.valueOf(statusStr), param, type);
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
