package com.norrotro.app.patient.activitys;

import android.content.DialogInterface;

class FamilyDialogClickListener implements DialogInterface.OnClickListener {

  FamilyDialogClickListener(FamilyNamesHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Index which matches names because the dialog adapter was built on that same list.
    handler.collector.activity.patientNameView.setText((CharSequence)handler.collector.names.get(which));
  }

  final FamilyNamesHandler handler;
}
