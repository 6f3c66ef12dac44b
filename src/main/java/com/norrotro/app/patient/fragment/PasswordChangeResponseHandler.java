package com.norrotro.app.patient.fragment;

import android.content.Intent;

import com.norrotro.app.patient.activitys.MainActivity;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;

class PasswordChangeResponseHandler implements ResponseInterceptor {
  final PasswordSettingFragment fragment;
  final String newPassword;
  final String account;
  
  PasswordChangeResponseHandler(PasswordSettingFragment fragment, String newPassword, String account) {
    this.fragment = fragment;
    this.newPassword = newPassword;
    this.account = account;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator root) {
    if (source.getJson().equals("1")) {
      fragment.savePassword(newPassword, account);
      Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
      fragment.startActivity(intent);
    }
    
    return false;
  }
}
