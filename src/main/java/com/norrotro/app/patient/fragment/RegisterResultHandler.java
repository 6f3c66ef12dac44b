/*
 * Handles the reply to a registration request. When the reply is "1" it stores the new credentials
 * and opens the main screen; any other reply is ignored without a message.
 */
package com.norrotro.app.patient.fragment;

import android.content.Intent;

import com.norrotro.app.patient.activitys.MainActivity;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;

class RegisterResultHandler implements ResponseInterceptor {
  final PasswordSettingFragment fragment;
  final String phoneNum;
  final String password;
  
  RegisterResultHandler(PasswordSettingFragment fragment, String phoneNum, String password) {
    this.fragment = fragment;
    this.phoneNum = phoneNum;
    this.password = password;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator root) {
    // The credentials are saved before MainActivity starts, so they are stored by the time the
    // next screen runs.
    if (source.getJson().equals("1")) {
      fragment.savePassword(phoneNum, password);
      Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
      fragment.startActivity(intent);
    }
    
    // Returns false for both outcomes.
    return false;
  }
}
