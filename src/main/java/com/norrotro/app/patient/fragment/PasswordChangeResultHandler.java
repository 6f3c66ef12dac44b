/*
 * On a status of "1", saves the new password for the account and returns to SettingActivity; any
 * other status does nothing here.
 */
package com.norrotro.app.patient.fragment;

import android.content.Intent;

import com.norrotro.app.patient.activitys.SettingActivity;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;

class PasswordChangeResultHandler implements ResponseInterceptor {
  final PasswordChangeRequestCallback parent;
  
  PasswordChangeResultHandler(PasswordChangeRequestCallback parent) {
    this.parent = parent;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator root) {
    if (source.getJson().equals("1")) {
      parent.fragment.savePassword(parent.account, parent.newPassword);

      Intent intent = new Intent(parent.fragment.getActivity(), SettingActivity.class);
      // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing SettingActivity in the
      // task, so the password screens drop off the back stack.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      parent.fragment.startActivity(intent);
    }
    
    return false;
  }
}
