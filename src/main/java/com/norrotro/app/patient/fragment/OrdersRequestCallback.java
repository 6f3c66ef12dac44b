/*
 * Requests the order list once a logged-in user is available. It builds a GET URL from the user
 * key, user ID and the fragment's orderStatus, and routes the "regiList" part of the response to
 * OrdersResponseHandler.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

class OrdersRequestCallback extends LoginRequiredCallback {
  final OrdersFragment fragment;
  
  OrdersRequestCallback(OrdersFragment fragment, Activity activity) {
    super(activity);
    this.fragment = fragment;
  }
  
  @Override
  public void onSuccess(Person person, String userKey) {
    // Format arguments fill the api_order_list resource in order, so their sequence must match its
    // placeholders.
    String url = fragment.getString(R.string.api_order_list, "http://www.patient-app.example/app", userKey,
        "aa", "0", person.getUserID(), String.valueOf(fragment.orderStatus));
    
    HttpRequests.get(url, ResponseHandlers.createDefault(fragment)
        .addInterceptor(ResponseKey.pathOf("regiList"), new OrdersResponseHandler(this)));
  }
}
