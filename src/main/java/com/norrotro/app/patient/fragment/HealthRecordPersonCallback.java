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
      fragment.setStatus(fragment.healthLayout);
    } else {
      if (!VerificationCache.getInstance().isRecentlyVerified(person.getCaId())) {
        fragment.setStatus(fragment.recordLayout);
      } else {
        fragment.getHistory().clear();
        fragment.openUrl("http://192.168.250.14:8080/Platform/ehr/ehrapp/toGetMedicalList.html");
        fragment.setStatus(fragment.webView2);
      }
    }
  }

  @Override
  public void onFailure() {
    fragment.setStatus(fragment.loginLayout);
  }
}
