/*
 * Handles the confirm button of an input dialog. The trimmed text, for example " abc " becoming
 * "abc", is passed to the spec's validate method.
 */
package com.norrotro.app.patient.fragment;

import android.view.View;

class InputDialogConfirmListener implements View.OnClickListener {
    InputDialogConfirmListener(InputDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A false result means the text was accepted: it is shown and the dialog is closed. A true
        // result leaves the dialog to the spec, which either rejected the text or will finish
        // asynchronously.
        if (!dialog.spec.validate(dialog, dialog.inputView.getText().toString().trim())) {
            dialog.spec.showValue(dialog, dialog.inputView.getText().toString().trim());
            dialog.dismiss();
        }
    }

    final InputDialogFragment dialog;
}
