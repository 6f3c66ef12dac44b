package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

class MediRemindLoadCallback extends LoginRequiredCallback {

  MediRemindLoadCallback(AddMediRemindActivity addMediRemindActivity, Activity activity, String s) {
    super(activity);
    outer = addMediRemindActivity;
    familyName = s;
  }

  @Override
  public void onSuccess(Person person, String s) {
    // These are the URL template's arguments: base address, user key, check parameter, then the
    // family name. The order must match the template's placeholders.
    String args[] = new String[4];
    args[0] = "https://www.service.example/app";
    args[1] = s;
    args[2] = "aa";
    args[3] = familyName;
    HttpRequests.get(outer.getString(R.string.PatiApp_getMediReminder, args), ResponseHandlers.createDefault(outer).addInterceptor(ResponseKey.pathOf("mediRemindInfo"), new MediRemindLoadHandler(this)));
  }

  final AddMediRemindActivity outer;
  final String familyName;
}
