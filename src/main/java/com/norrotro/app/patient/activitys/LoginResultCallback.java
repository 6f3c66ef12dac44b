/*
 * Finishes login for LoginActivity. On success the account is saved first. If the screen was
 * started with loginSuccessAndReturn set to true, it returns RESULT_OK to its caller; otherwise it
 * opens MainActivity. Either way the login screen finishes. Failure only shows a toast and keeps
 * the screen open.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;
import android.content.Intent;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginCallback;
import com.norrotro.app.patient.model.Person;

import util2.ToastUtils;

class LoginResultCallback implements LoginCallback {

    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Person person, String token) {
        activity.saveAccount();
        if (activity.getIntent().getBooleanExtra("loginSuccessAndReturn", false)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onFailure() {
        ToastUtils.showLong(activity.getString(R.string.login_failure));
    }
}
