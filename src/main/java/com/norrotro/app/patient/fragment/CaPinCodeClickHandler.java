/*
 * Once login succeeds, opens ChangeCaPinCodeActivity with the logged-in Person attached under the
 * "person" extra. The launch goes through the health-record fragment, not the activity, so the
 * result is delivered back to that fragment.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;
import android.content.Intent;

import com.norrotro.app.patient.activitys.ChangeCaPinCodeActivity;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

class CaPinCodeClickHandler extends LoginRequiredCallback {
    CaPinCodeClickHandler(HealthRecordFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Person person, String token) {
        Intent intent;

        intent = new Intent(fragment.getActivity(), ChangeCaPinCodeActivity.class);
        intent.putExtra("person", person);
        // The result comes back with request code REQUEST_CA_LOGIN, so the fragment's result
        // handling must match it.
        fragment.startActivityForResult(intent, HealthRecordFragment.REQUEST_CA_LOGIN);
    }

    /**
     * The fragment that launches the activity and receives its result.
     */
    final HealthRecordFragment fragment;
}
