/*
 * Handles the status of a password-reset request. "1" shows a success toast, opens LoginActivity
 * and finishes the current activity; anything else shows a failure toast and stays put.
 */
package com.norrotro.app.patient.fragment;

import android.content.Intent;

import com.norrotro.app.patient.activitys.LoginActivity;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;

class PasswordResetResultHandler implements ResponseInterceptor {
  final PasswordSettingFragment fragment;
  
  PasswordResetResultHandler(PasswordSettingFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public boolean intercept(JsonSource source, JsonNavigator root) {
    if (source.getJson().equals("1")) {
      ToastUtils.showLong("找回密码成功，请重新登录");
      fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
      // Finishing here keeps the reset screen out of the back stack once the login screen is open.
      fragment.getActivity().finish(); 
    } else {
      ToastUtils.showLong("找回密码失败，请重试");
    }

    return false;
  }
}
