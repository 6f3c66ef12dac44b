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
    outer = addMediRemindActivity;
  }

  @Override
  public void onSuccess(Person person, String userKey) {
    // The reminder is tied to the logged-in user before it is serialised into the body.
    outer.mediRemind.setUserID(person.getUserID());
    String body = JsonUtils.buildJsonBody(new String[] {
      "userKey", "checkParams"
    }, new String[] {
      userKey, "aaa"
    }, "mediRemindInfo", outer.mediRemind);
    // A reminder without an ID is new and is saved; one loaded by its ID is updated.
    if (outer.mediRemind.getMediRemindID() == null) {
      String url = outer.getString(R.string.PatiApp_addMediReminder, "http://www.service.example/app");
      HttpRequests.postJson(url, body, ResponseHandlers.createDefault(outer).addInterceptor(ResponseKey.STATUS.path, new AddMediRemindSaveHandler(this)));
    } else {
      String url = outer.getString(R.string.PatiApp_updateMediReminder, "http://www.service.example/app");
      HttpRequests.postJson(url, body, ResponseHandlers.createDefault(outer).addInterceptor(ResponseKey.STATUS.path, new AddMediRemindUpdateHandler(this)));
    }
  }

  final AddMediRemindActivity outer;
}
