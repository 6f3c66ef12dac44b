/*
 * Fetches the logged-in user's private profile before moving on from registration. The GET URL
 * carries the user key and user ID. The "userInfo" part of the response goes to
 * UserInfoResponseHandler, which forwards this object's bundle to the next screen.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

class UserInfoRequestCallback extends LoginRequiredCallback {
  final RegisterFragment fragment;
  /**
   * Extras for DoctorWorkTimeActivity or OrderDetailActivity, passed through unchanged.
   */
  final Bundle bundle;
  
  UserInfoRequestCallback(RegisterFragment fragment, Activity activity, Bundle bundle) {
    super(activity);
    this.fragment = fragment;
    this.bundle = bundle;
  }
  
  @Override
  public void onSuccess(Person person, String userKey) {
    String url = fragment.getString(R.string.api_person_info_private, "https://www.patient-app.example/app", userKey,
        "aaa", person.getUserID());
    
    HttpRequests.get(url, ResponseHandlers.createDefault(fragment)
      .addInterceptor(ResponseKey.pathOf("userInfo"), new UserInfoResponseHandler(this)));
  }
}
