package com.norrotro.app.patient.activitys;

import android.app.Activity;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;
import com.norrotro.app.patient.R;

class AddMediRemindUpdateHandler implements ResponseInterceptor {

  AddMediRemindUpdateHandler(AddMediRemindPersonCallback callback) {
    outer = callback;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator navigator) {
    // Same rule as saving: only "1" finishes with RESULT_OK. Other replies keep the screen open
    // with a different toast.
    if (source.getJson().equals("1")) {
      ToastUtils.showShort(outer.outer.getString(R.string.updateMediSuccess));
      outer.outer.setResult(Activity.RESULT_OK);
      outer.outer.finish();
    } else {
      ToastUtils.showShort(outer.outer.getString(R.string.updateMediFailure));
    }
    return false;
  }

  final AddMediRemindPersonCallback outer;
}
