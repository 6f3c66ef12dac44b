/*
 * Reacts to the status of an update-reminder response. Status "1" toasts success, returns
 * RESULT_OK and closes the screen. Any other value toasts failure and keeps the form open.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;
import com.norrotro.app.patient.R;

class AddMediRemindUpdateHandler implements ResponseInterceptor {

  AddMediRemindUpdateHandler(AddMediRemindPersonCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator navigator) {
    // Only the exact status string "1" is treated as success.
    if (source.getJson().equals("1")) {
      ToastUtils.showShort(callback.activity.getString(R.string.updateMediSuccess));
      callback.activity.setResult(Activity.RESULT_OK);
      callback.activity.finish();
    } else {
      ToastUtils.showShort(callback.activity.getString(R.string.updateMediFailure));
    }
    return false;
  }

  final AddMediRemindPersonCallback callback;
}
