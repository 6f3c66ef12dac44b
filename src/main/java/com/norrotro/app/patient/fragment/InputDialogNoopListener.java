/*
 * Click listener holding an input dialog; its onClick does nothing, so a click changes no state.
 */
package com.norrotro.app.patient.fragment;

import android.view.View;

class InputDialogNoopListener implements View.OnClickListener {
    InputDialogNoopListener(InputDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

    }

    final InputDialogFragment dialog;
}
