/*
 * Opens MyFamilyActivity once the login check passes. Neither the Person nor the token from the
 * callback is passed to the new activity.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;
import android.content.Intent;

import com.norrotro.app.patient.activitys.MyFamilyActivity;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

class MyFamilyClickHandler extends LoginRequiredCallback {
    MyFamilyClickHandler(MainFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Person person, String token) {
        fragment.startActivity(new Intent(fragment.getActivity(), MyFamilyActivity.class));
    }

    final MainFragment fragment;
}
