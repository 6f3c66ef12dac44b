/*
 * Click listener that closes its input dialog without validating anything and without writing any
 * value back.
 */
package com.norrotro.app.patient.fragment;

import android.view.View;

class InputDialogCancelListener implements View.OnClickListener {
    InputDialogCancelListener(InputDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    final InputDialogFragment dialog;
}
