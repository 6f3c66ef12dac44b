/*
 * Switches activity.usernameIcon to phone_2 when the watched view gains focus and back to phone_1
 * when it loses focus.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

import com.norrotro.app.patient.R;

class LoginAccountFocusListener implements View.OnFocusChangeListener {

    final LoginActivity activity;

    LoginAccountFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.usernameIcon.setImageResource(R.drawable.phone_2);
        } else {
            activity.usernameIcon.setImageResource(R.drawable.phone_1);
        }
    }
}
