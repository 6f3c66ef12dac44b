/*
 * Contract for a field edited in an input dialog: its title, EditText setup, validation and how
 * the result is shown. It extends Serializable.
 */
package com.norrotro.app.patient.fragment;

import android.app.DialogFragment;
import android.widget.EditText;

import java.io.Serializable;

public interface InputFieldSpec extends Serializable {
    public String getTitle();

    public void configure(EditText view);

    public boolean validate(DialogFragment fragment, String text);

    public void showValue(DialogFragment fragment, String text);
}
