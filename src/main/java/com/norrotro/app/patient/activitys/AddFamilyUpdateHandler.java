package com.norrotro.app.patient.activitys;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;

class AddFamilyUpdateHandler implements ResponseInterceptor {

  AddFamilyUpdateHandler(AddFamilyPersonCallback callback) {
    outer = callback;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator navigator) {
    // Only a body of exactly "1" counts as success. Unlike saving, RESULT_OK is returned without
    // extra data.
    if (source.getJson().equals("1")) {
      outer.outer.setResult(-1);
      outer.outer.finish();
      ToastUtils.showShort(2131165204);
    } else {
      ToastUtils.showShort(2131165202);
    }
    return false;
  }

  final AddFamilyPersonCallback outer;
}
