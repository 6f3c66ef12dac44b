/*
 * Handles the dialog's "no" button; the body is empty, so the dialog just closes and the order is
 * left untouched.
 */
package com.norrotro.app.patient.fragment;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {
  final CancelClickListener parent;
  
  CancelDismissListener(CancelClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
