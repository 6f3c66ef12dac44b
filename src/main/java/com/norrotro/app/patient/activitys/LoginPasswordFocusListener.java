/*
 * Switches activity.passwordIcon to password_2 when the watched view gains focus and back to
 * password_1 when it loses focus.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

import com.norrotro.app.patient.R;

class LoginPasswordFocusListener implements View.OnFocusChangeListener {

    final LoginActivity activity;

    LoginPasswordFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.passwordIcon.setImageResource(R.drawable.password_2);
        } else {
            activity.passwordIcon.setImageResource(R.drawable.password_1);
        }
    }
}
