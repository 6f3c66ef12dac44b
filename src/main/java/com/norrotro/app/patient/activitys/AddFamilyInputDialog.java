/*
 * Input-field configuration that handles an entered value by passing it to
 * IdCardValidator.validateIdCard, along with a DateResultCallback that holds this object and the
 * same value.
 */
package com.norrotro.app.patient.activitys;

import android.app.DialogFragment;
import android.widget.TextView;

import com.norrotro.app.patient.fragment.InputFieldConfig;
import com.norrotro.app.patient.fragment.InputType;

import util2.IdCardValidator;

class AddFamilyInputDialog extends InputFieldConfig {

    /**
     * Owning screen, package-visible so other classes in this package can reach it through this
     * object.
     */
    final AddFamilyActivity activity;

    AddFamilyInputDialog(AddFamilyActivity activity, String title, TextView targetView, String previousValue, InputType inputType) {
        super(title, targetView, previousValue, inputType);
        this.activity = activity;
    }

    @Override
    public void showValue(DialogFragment dialog, final String value) {
        IdCardValidator.validateIdCard(value, new DateResultCallback(this, value));
    }
}
