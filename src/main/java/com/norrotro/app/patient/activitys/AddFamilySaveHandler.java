package com.norrotro.app.patient.activitys;

import android.content.Intent;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;

class AddFamilySaveHandler implements ResponseInterceptor {

  AddFamilySaveHandler(AddFamilyPersonCallback callback) {
    outer = callback;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator navigator) {
    // Only a body of exactly "1" counts as success. The new family's ID card number goes back to
    // the caller with RESULT_OK.
    if (source.getJson().equals("1")) {
      Intent intent = new Intent();
      intent.putExtra("new_family_idCardNum", outer.family.getCardNum());
      outer.outer.setResult(-1, intent);
      outer.outer.finish();
      ToastUtils.showShort(2131165198);
    } else {
      ToastUtils.showShort(2131165196);
    }
    return false;
  }

  final AddFamilyPersonCallback outer;
}
