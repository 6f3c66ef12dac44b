/*
 * Handles the status value of a modify-family response: status "1" sets RESULT_OK, finishes the
 * screen and toasts success, while anything else toasts failure.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;
import com.norrotro.app.patient.R;

class AddFamilyUpdateHandler implements ResponseInterceptor {

  AddFamilyUpdateHandler(AddFamilyPersonCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator navigator) {
    if (source.getJson().equals("1")) {
      // Unlike the add path, no card number is sent back, so the caller gets only the OK result.
      callback.activity.setResult(Activity.RESULT_OK);
      callback.activity.finish();
      ToastUtils.showShort(R.string.AddFamilyActivity_updateSuccess);
    } else {
      ToastUtils.showShort(R.string.AddFamilyActivity_updateFailure);
    }
    return false;
  }

  final AddFamilyPersonCallback callback;
}
