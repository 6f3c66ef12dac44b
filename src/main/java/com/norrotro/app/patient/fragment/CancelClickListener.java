/*
 * Shows a yes/no confirmation before an order is cancelled. Tapping a row's cancel button builds
 * the dialog here. "Yes" hands off to CancelConfirmListener, which calls the fragment's
 * cancelOrder with this order's ID. "No" goes to CancelDismissListener, which does nothing.
 */
package com.norrotro.app.patient.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.OrderInfo;

class CancelClickListener implements View.OnClickListener {
  /**
   * Reached through adapter.parent.parent.fragment to get the hosting OrdersFragment for the
   * dialog context and its strings.
   */
  final OrdersAdapter adapter;
  final OrderInfo info;
  
  CancelClickListener(OrdersAdapter adapter, OrderInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  @Override
  public void onClick(View view) {
    AlertDialog.Builder builder = new AlertDialog.Builder(
        adapter.parent.parent.fragment.getActivity());
    
    builder.setTitle(adapter.parent.parent.fragment.getString(R.string.order_cancel_title));
    builder.setMessage(adapter.parent.parent.fragment.getString(R.string.order_cancel_message));
    builder.setPositiveButton(adapter.parent.parent.fragment.getString(R.string.button_label_yes),
        new CancelConfirmListener(this));
    builder.setNegativeButton(adapter.parent.parent.fragment.getString(R.string.button_label_no),
        new CancelDismissListener(this));
    builder.show();
  }
}
