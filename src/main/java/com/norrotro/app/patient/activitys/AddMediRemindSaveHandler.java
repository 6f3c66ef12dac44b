/*
 * Reacts to the status of an add-reminder response. The status string "1" toasts success, returns
 * RESULT_OK and finishes the screen. Any other value toasts failure and leaves the screen open for
 * another try.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;
import com.norrotro.app.patient.R;

class AddMediRemindSaveHandler implements ResponseInterceptor {

  AddMediRemindSaveHandler(AddMediRemindPersonCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator navigator) {
    // The raw status text must equal "1" exactly to count as success.
    if (source.getJson().equals("1")) {
      ToastUtils.showShort(callback.activity.getString(R.string.addMediSuccess));
      callback.activity.setResult(Activity.RESULT_OK);
      callback.activity.finish();
    } else {
      ToastUtils.showShort(callback.activity.getString(R.string.addMediFailure));
    }
    return false;
  }

  final AddMediRemindPersonCallback callback;
}
