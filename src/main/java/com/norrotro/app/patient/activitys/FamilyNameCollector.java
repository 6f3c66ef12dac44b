/*
 * Collects names for the patient picker. Once the login check gives the user and key, it adds the
 * user's own name to the shared list. It then requests the family list, whose handler uses this
 * object's names and activity fields.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import java.util.List;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

class FamilyNameCollector extends LoginRequiredCallback {

  FamilyNameCollector(AddMediRemindActivity addMediRemindActivity, Activity activity, List list) {
    super(activity);
    this.activity = addMediRemindActivity;
    names = list;
  }

  @Override
  public void onSuccess(Person person, String userKey) {
    // The user's own name is added before the request, so it comes first in the list.
    names.add(person.getUserName());
    Object args[] = new Object[4];
    args[0] = "http://www.service.example/app";
    args[1] = userKey;
    args[2] = "aaa";
    args[3] = person.getUserID();
    HttpRequests.get(activity.getString(R.string.PatiApp_familyList, args), ResponseHandlers.createDefault(activity).addInterceptor(ResponseKey.pathOf("familyList"), new FamilyNamesHandler(this)));
  }

  final AddMediRemindActivity activity;
  final List names;
}
