/*
 * A base LoginCallback for screens whose work needs a logged-in user; subclasses supply only
 * onSuccess.
 */
package com.norrotro.app.patient.application;

import android.app.Activity;
import android.content.Intent;

/**
 * A task that needs the logged-in user. When nobody is logged in it opens the login screen.
 */
public abstract class LoginRequiredCallback implements LoginCallback {

    private final Activity activity;

    protected LoginRequiredCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        // The login screen is named by a string, so renaming LoginActivity is not caught by the
        // compiler. The extra loginSuccessAndReturn is set to true for that screen.
        activity.startActivity(new Intent().setClassName(activity, "com.norrotro.app.patient.activitys.LoginActivity")
                .putExtra("loginSuccessAndReturn", true));
    }
}
