package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

class MediRemindLoadCallback extends LoginRequiredCallback {

  MediRemindLoadCallback(AddMediRemindActivity addMediRemindActivity, Activity activity, String remindId) {
    super(activity);
    this.activity = addMediRemindActivity;
    this.remindId = remindId;
  }

  @Override
  public void onSuccess(Person person, String userKey) {
    // These are the URL template's arguments: base address, user key, check parameter, then the
    // reminder id. The order must match the template's placeholders.
    String args[] = new String[4];
    args[0] = "https://www.service.example/app";
    args[1] = userKey;
    args[2] = "aa";
    args[3] = remindId;
    HttpRequests.get(activity.getString(R.string.PatiApp_getMediReminder, args), ResponseHandlers.createDefault(activity).addInterceptor(ResponseKey.pathOf("mediRemindInfo"), new MediRemindLoadHandler(this)));
  }

  final AddMediRemindActivity activity;
  final String remindId;
}
