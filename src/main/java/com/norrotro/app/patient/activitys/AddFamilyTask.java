/*
 * Loads one family member's details once a login check succeeds. The inherited login flow calls
 * onSuccess with the person and token, and onSuccess sends a GET request. The familyInfo part of
 * the reply goes to a FamilyLoadCallback, which writes the result back into the AddFamilyActivity
 * held here.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

class AddFamilyTask extends LoginRequiredCallback {
    final AddFamilyActivity addFamilyActivity;

    AddFamilyTask(final AddFamilyActivity addFamilyActivity, Activity activity) {
        super(activity);
        this.addFamilyActivity = addFamilyActivity;
    }

    @Override
    public void onSuccess(final Person person, final String token) {
        // The URL is the get_family_info format string filled with the base address, the token,
        // the literal "a" and the activity's familyId, so familyId must be set before this runs.
        HttpRequests.get(
            addFamilyActivity.getString(R.string.get_family_info,
                "https://www.patient-service.example/app", token, "a", addFamilyActivity.familyId),
            ResponseHandlers.createDefault(addFamilyActivity).addInterceptor(
                ResponseKey.pathOf("familyInfo"), new FamilyLoadCallback(this)));
    }
}
