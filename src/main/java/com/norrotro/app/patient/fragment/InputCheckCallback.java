/*
 * Receives the result of an asynchronous ID-card check. On success it closes the dialog and then
 * writes the checked text to the field's TextView. On failure it only shows the message, and the
 * dialog stays open for correction.
 */
package com.norrotro.app.patient.fragment;

import android.app.DialogFragment;

import util2.IdCardCallback;
import util2.IdCardInfo;
import util2.ToastUtils;

class InputCheckCallback implements IdCardCallback {
    InputCheckCallback(InputFieldConfig config, DialogFragment fragment, String text) {
        this.config = config;
        this.dialog = fragment;
        this.text = text;
    }

    @Override
    public void onSuccess(IdCardInfo info) {
        dialog.dismiss();

        config.showValue(dialog, text);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showShort(msg);
    }

    final InputFieldConfig config;

    final DialogFragment dialog;

    final String text;
}
