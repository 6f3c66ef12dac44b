package com.norrotro.app.patient.fragment;

import com.norrotro.app.patient.model.Person;

import app.signing.CaDefaultListener;

/**
 * After a CA person is selected, clears the web history, loads the medical list page in the
 * health-record web view and shows that view. The parent class's default success handling runs
 * last.
 */
class PersonSelectListener extends CaDefaultListener {
    PersonSelectListener(HealthRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Person person) {
        fragment.getHistory().clear();
        fragment.openUrl("https://192.168.250.14:8080/Platform/ehr/ehrapp/toGetMedicalList.html");
        fragment.showView(fragment.webView);

        super.onSuccess(person);
    }

    final HealthRecordFragment fragment;
}
