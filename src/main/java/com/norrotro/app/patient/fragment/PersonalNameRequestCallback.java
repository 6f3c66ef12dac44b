/*
 * Shows the logged-in user's name in PersonalFragment's header; failures are left to
 * LoginRequiredCallback.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;

import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

class PersonalNameRequestCallback extends LoginRequiredCallback {
  final PersonalFragment fragment;
  
  PersonalNameRequestCallback(PersonalFragment fragment, Activity activity) {
    super(activity);
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Person person, String userKey) {
    // Only the name changes; the avatar and edit button are left as they are.
    fragment.nameView.setText(person.getUserName());
  }
}
