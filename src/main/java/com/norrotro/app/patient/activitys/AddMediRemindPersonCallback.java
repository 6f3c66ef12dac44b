/*
 * Once the login check supplies the user and key, this callback assigns the user's ID to the
 * activity's reminder and builds a JSON body around it. It then posts the body to the add or
 * update endpoint. The matching save or update handler reacts to the response status through this
 * object's activity field.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.JsonUtils;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

class AddMediRemindPersonCallback extends LoginRequiredCallback {

  AddMediRemindPersonCallback(AddMediRemindActivity addMediRemindActivity, Activity activity) {
    super(activity);
    this.activity = addMediRemindActivity;
  }

  @Override
  public void onSuccess(Person person, String userKey) {
    // The reminder is changed in place on the activity, so the ID stays set even if the request
    // fails.
    activity.mediRemind.setUserID(person.getUserID());
    String body = JsonUtils.buildJsonBody(new String[] {
      "userKey", "checkParams"
    }, new String[] {
      userKey, "aaa"
    }, "mediRemindInfo", activity.mediRemind);
    // A reminder without an ID is new and is saved; one loaded by its ID is updated.
    if (activity.mediRemind.getMediRemindID() == null) {
      String url = activity.getString(R.string.PatiApp_addMediReminder, "http://www.service.example/app");
      HttpRequests.postJson(url, body, ResponseHandlers.createDefault(activity).addInterceptor(ResponseKey.STATUS.path, new AddMediRemindSaveHandler(this)));
    } else {
      String url = activity.getString(R.string.PatiApp_updateMediReminder, "http://www.service.example/app");
      HttpRequests.postJson(url, body, ResponseHandlers.createDefault(activity).addInterceptor(ResponseKey.STATUS.path, new AddMediRemindUpdateHandler(this)));
    }
  }

  final AddMediRemindActivity activity;
}
