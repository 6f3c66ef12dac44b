/*
 * Installs the orders from a "regiList" response. A non-empty list becomes a new OrdersAdapter,
 * stored in fragment.adapter and set on the list view. An empty one shows a popup and leaves any
 * earlier adapter in place.
 */
package com.norrotro.app.patient.fragment;

import com.norrotro.app.patient.model.OrderInfo;

import java.util.List;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.PopupUtils;

class OrdersResponseHandler implements ResponseInterceptor {
  final OrdersRequestCallback parent;
  
  OrdersResponseHandler(OrdersRequestCallback parent) {
    this.parent = parent;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator root) {
    List<OrderInfo> orders = source.getList(OrderInfo.class);
    
    if (orders.size() > 0) {
      // fragment.adapter is the adapter that CancelOrderResponseHandler later edits when an order
      // is cancelled.
      parent.fragment.adapter = new OrdersAdapter(this, parent.fragment.getActivity(), orders, orders);
      parent.fragment.listView.setAdapter(parent.fragment.adapter);
    } else {
      PopupUtils.showMessagePopup(parent.fragment.listView, "没有数据", null);
    }
    
    return false;
  }
}
