/*
 * Runs once the login check yields the current user and key. It stamps the family record with the
 * user's ID and wraps it, with the key, in a JSON body. It then posts the body to the add or
 * modify endpoint, or shows a no-change toast. The save and update handlers read this object's
 * activity and family fields when the status comes back.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.MyFamily;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.JsonUtils;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;
import util2.ToastUtils;

class AddFamilyPersonCallback extends LoginRequiredCallback {

  AddFamilyPersonCallback(AddFamilyActivity addFamilyActivity, Activity activity, MyFamily myFamily) {
    super(activity);
    this.activity = addFamilyActivity;
    family = myFamily;
  }

  /**
   * The family record is tied to the logged-in user's ID before it goes into the body with userKey.
   */
  @Override
  public void onSuccess(Person person, String userKey) {
    family.setPatiID(person.getUserID());
    String body = JsonUtils.buildJsonBody(new String[] {
      "userKey", "checkParams"
    }, new String[] {
      userKey, "aa"
    }, "familyInfo", family);
    // A new family always goes to the add endpoint, with no change check.
    if (activity.isNewFamily) {
      String url = activity.getString(R.string.PatiApp_addFamily, "https://www.service.example/app");
      HttpRequests.postJson(url, body, ResponseHandlers.createDefault(activity).addInterceptor(ResponseKey.STATUS.path, new AddFamilySaveHandler(this)));
    } else
    if (family.equals(activity.family)) {
      ToastUtils.showShort(R.string.AddFamilyActivity_data_noChange);
    } else {
      String url = activity.getString(R.string.PatiApp_modifyFamily, "https://www.service.example/app");
      HttpRequests.postJson(url, body, ResponseHandlers.createDefault(activity).addInterceptor(ResponseKey.STATUS.path, new AddFamilyUpdateHandler(this)));
    }
  }

  final AddFamilyActivity activity;
  final MyFamily family;
}
