/*
 * Reacts to the status of a cancel-order request. On "1" it drops the cancelled order from the
 * fragment's orders list and refreshes it; any other status shows a failure toast.
 */
package com.norrotro.app.patient.fragment;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.OrderInfo;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;

class CancelOrderResponseHandler implements ResponseInterceptor {
  final CancelOrderRequestCallback parent;
  
  CancelOrderResponseHandler(CancelOrderRequestCallback parent) {
    this.parent = parent;
  }
  
  @Override
  public boolean intercept(JsonSource source, JsonNavigator root) {
    if (source.getJson().equals("1")) {
      // Stops at the first order with a matching ID, so only one entry is removed and the loop
      // never continues over the list it has just changed.
      for (OrderInfo info : parent.fragment.adapter.getItems()) {
        if (info.getOrderID().equals(parent.orderId)) {
          parent.fragment.adapter.getItems().remove(info);
          parent.fragment.adapter.notifyDataSetChanged();
          break;
        }
      }
    } else {
      ToastUtils.showShort(R.string.order_cancel_failure_toast);
    }
    
    return false;
  }
}
