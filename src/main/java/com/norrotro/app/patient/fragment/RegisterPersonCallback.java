/*
 * Starts the appointment task with the fragment's pageArgs once the login check succeeds; the
 * person and user key are not used.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;

import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

class RegisterPersonCallback extends LoginRequiredCallback {
  final RegisterFragment fragment;

  RegisterPersonCallback(RegisterFragment fragment, Activity activity) {
    super(activity);
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Person person, String userKey) {
    fragment.startAppointmentTask(fragment.pageArgs);
  }
}
