package com.norrotro.app.patient.fragment;

/**
 * Kinds of input field; InputFieldConfig picks length limits and validation from these.
 */
public enum InputType {
    NAME, ADDRESS, ID_CARD, YB_CARD, PHONE_NUM, BYTE_20, NULL
}
