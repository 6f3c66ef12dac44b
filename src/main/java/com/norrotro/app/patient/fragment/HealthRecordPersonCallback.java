/*
 * Picks which health-record view to show after the login check. A user with no CA ID gets the
 * certificate chooser, and one whose CA ID was not recently verified gets the PIN input. A
 * recently verified user gets the record list loaded in the web view, and a failed login shows the
 * CA start layout.
 */
package com.norrotro.app.patient.fragment;

import android.text.TextUtils;

import com.norrotro.app.patient.application.LoginCallback;
import com.norrotro.app.patient.model.Person;

import app.signing.VerificationCache;

class HealthRecordPersonCallback implements LoginCallback {
  final HealthRecordFragment fragment;
  
  HealthRecordPersonCallback(HealthRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Person person, String userKey) {
    if (TextUtils.isEmpty(person.getCaId())) {
      fragment.showView(fragment.certificateChooseLayout);
    } else {
      if (!VerificationCache.getInstance().isRecentlyVerified(person.getCaId())) {
        fragment.showView(fragment.pinInputLayout);
      } else {
        fragment.getHistory().clear();
        fragment.openUrl("https://192.168.250.14:8080/Platform/ehr/ehrapp/toGetMedicalList.html");
        fragment.showView(fragment.webView);
      }
    }
  }

  @Override
  public void onFailure() {
    fragment.showView(fragment.caStartLayout);
  }
}
