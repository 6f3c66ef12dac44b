/*
 * Sends a password change once a logged-in user is available. It posts the user key, user ID, the
 * old password from the fragment's "oldPwd" argument and the new password. The status field goes
 * to PasswordChangeResultHandler, which also reads this object's account and newPassword.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

class PasswordChangeRequestCallback extends LoginRequiredCallback {
  final PasswordSettingFragment fragment;
  /**
   * Kept for the result handler, which saves it locally only after the server reports success.
   */
  final String newPassword;
  final String account;
  
  PasswordChangeRequestCallback(PasswordSettingFragment fragment, Activity activity,
                                String newPassword, String account) {
    super(activity);
    this.fragment = fragment;
    this.newPassword = newPassword;
    this.account = account;
  }

  @Override
  public void onSuccess(Person person, String userKey) {
    String url = fragment.getString(R.string.api_password_change, "http://www.patient-app.example/app");
    // Keys and values pair up by index, so reordering one array without the other sends the wrong
    // fields.
    String[] keys = { "userKey", "userID", "checkParams", "oldPwd", "newPwd" };
    String[] values = { userKey,
        person.getUserID(),
        "123",
        fragment.getArguments().getString("oldPwd"),
        newPassword
    };
    
    HttpRequests.postForm(url, keys, values,
        ResponseHandlers.createDefault(fragment)
        .addInterceptor(ResponseKey.STATUS.path, new PasswordChangeResultHandler(this))
    );
  }
}
