package com.norrotro.app.patient.activitys;

import android.content.DialogInterface;

class FamilyDialogClickListener implements DialogInterface.OnClickListener {

  FamilyDialogClickListener(FamilyNamesHandler handler) {
    outer = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Index which matches names because the dialog adapter was built on that same list.
    outer.outer.outer.patientNameView.setText((CharSequence)outer.outer.names.get(which));
  }

  final FamilyNamesHandler outer;
}
