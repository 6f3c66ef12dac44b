/*
 * Handles the status value of an add-family response. On success it returns the new member's card
 * number to the caller and closes the screen; otherwise it shows a failure toast.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;
import android.content.Intent;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;
import com.norrotro.app.patient.R;

class AddFamilySaveHandler implements ResponseInterceptor {

  AddFamilySaveHandler(AddFamilyPersonCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator navigator) {
    // Only the status string "1" counts as success; any other value is a failure.
    if (source.getJson().equals("1")) {
      Intent intent = new Intent();
      intent.putExtra(AddFamilyActivity.EXTRA_NEW_ID_CARD, callback.family.getCardNum());
      callback.activity.setResult(Activity.RESULT_OK, intent);
      callback.activity.finish();
      ToastUtils.showShort(R.string.AddFamilyActivity_addSuccess);
    } else {
      ToastUtils.showShort(R.string.AddFamilyActivity_addFailure);
    }
    return false;
  }

  final AddFamilyPersonCallback callback;
}
