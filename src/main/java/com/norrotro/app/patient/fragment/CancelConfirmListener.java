/*
 * Runs when the user confirms cancellation, passing the order ID held by the parent
 * CancelClickListener to the fragment's cancelOrder.
 */
package com.norrotro.app.patient.fragment;

import android.content.DialogInterface;

class CancelConfirmListener implements DialogInterface.OnClickListener {
  final CancelClickListener parent;
  
  CancelConfirmListener(CancelClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    parent.adapter.parent.parent.fragment.cancelOrder(parent.info.getOrderID());
  }
}
