/*
 * Opens PayActivity for one order, passing its OrderInfo as the "orderInfo" extra; OrdersAdapter
 * creates one of these for each row whose payStatue is "1".
 */
package com.norrotro.app.patient.fragment;

import android.content.Intent;
import android.view.View;

import com.norrotro.app.patient.activitys.PayActivity;
import com.norrotro.app.patient.model.OrderInfo;

class PayClickListener implements View.OnClickListener {
  final OrdersAdapter adapter;
  final OrderInfo info;
  
  PayClickListener(OrdersAdapter adapter, OrderInfo info) {
    this.adapter = adapter;
    this.info = info;
  }
  @Override
  public void onClick(View v) {
    Intent intent=new Intent(adapter.parent.parent.fragment.getActivity(), PayActivity.class);
    // PayActivity must read the same "orderInfo" key, and OrderInfo must be Parcelable or
    // Serializable for this putExtra to apply.
    intent.putExtra("orderInfo", info);
    adapter.parent.parent.fragment.startActivity(intent);
  }

}
