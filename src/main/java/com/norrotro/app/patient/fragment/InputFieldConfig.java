/*
 * Configures one input dialog field according to its InputType. configure pre-fills the EditText,
 * limits its length and switches to a numeric keyboard where needed. validate tells the confirm
 * listener whether to stop, and showValue copies the accepted text into the target TextView. An ID
 * card is checked asynchronously, so InputCheckCallback calls showValue and closes the dialog
 * itself.
 */
package com.norrotro.app.patient.fragment;

import android.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import android.support.annotation.NonNull;

import com.norrotro.app.patient.R;

import util2.IdCardValidator;
import util2.ToastUtils;

public class InputFieldConfig implements InputFieldSpec {
    public InputFieldConfig(String title, TextView textView, String defaultText, @NonNull InputType inputType) {
        this.title = title;
        this.textView = textView;
        this.inputType = inputType;
        this.defaultText = defaultText;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void configure(EditText view) {
        // A null or empty default leaves the field blank.
        if (!TextUtils.isEmpty(defaultText)) {
            view.setText(defaultText);
        }
        // setFilters replaces any filters already on the view. LengthFilter counts characters, so
        // a NAME allows at most 10 characters of any script. ADDRESS, NULL and any other unlisted
        // type get no extra limit.
        switch (inputType) {
            case NAME:
                view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case ADDRESS:
                view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
                break;
            case ID_CARD:
                view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                break;
            case YB_CARD:
                view.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;

            case PHONE_NUM:
                view.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;

            case BYTE_20:
                view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            default:
                break;
        }

        // This runs after the pre-fill so the cursor sits after the default text rather than at
        // position 0.
        view.setSelection(view.length());
    }

    @Override
    public boolean validate(final DialogFragment fragment, String text) {
        switch (inputType) {
            case ID_CARD:
                IdCardValidator.validateIdCard(text, new InputCheckCallback(this, fragment, text));
                // True is returned at once because the result arrives later in InputCheckCallback,
                // which shows the value and dismisses the dialog only on success.
                return true;

            case PHONE_NUM:
                // Only the length is checked, so any 11 characters pass; the field's numeric input
                // type is what keeps them to digits.
                if (text.length() != 11) {
                    ToastUtils.showShort(R.string.phone_invalid_hint);
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    public void showValue(DialogFragment fragment, String text) {
        // A config without a target view accepts input but displays nothing.
        if (textView != null) {
            textView.setText(text);
        }
    }

    private final String title;

    private final InputType inputType;

    private final TextView textView;

    private final String defaultText;
}
