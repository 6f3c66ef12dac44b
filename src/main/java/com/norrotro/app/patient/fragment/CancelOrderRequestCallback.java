/*
 * Sends the cancel-order request once a logged-in user is available. onSuccess receives the person
 * and session key and posts them as a form together with the order ID. It attaches
 * CancelOrderResponseHandler to the response's status field, so the list is updated or an error is
 * shown.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

class CancelOrderRequestCallback extends LoginRequiredCallback {
  final OrdersFragment fragment;
  final String orderId;
  
  CancelOrderRequestCallback(OrdersFragment fragment, Activity activity, String orderId) {
    super(activity);
    this.fragment = fragment;
    this.orderId = orderId;
  }

  @Override
  public void onSuccess(Person person, String userKey) {
    String url = fragment.getString(R.string.api_order_cancel, "http://www.patient-app.example/app");
    
    // Keys and values pair up by index, so both arrays must keep the same order and length.
    String[] keys = { "userKey", "checkParams", "userID", "orderID" };
    String[] values = { userKey, "aaa", person.getUserID(), orderId };
    
    HttpRequests.postForm(url, keys, values,
        ResponseHandlers.createDefault(fragment)
        .addInterceptor(ResponseKey.STATUS.path, new CancelOrderResponseHandler(this)));
  }
}
