/*
 * Re-runs the activity's search with the full input text each time the text changes.
 */
package com.norrotro.app.patient.activitys;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches again with the input's text on each change.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Fires once per edit after the text is updated, so typing three letters searches three times.
     * Clearing the field searches with the empty string.
     */
    @Override
    public void afterTextChanged(Editable s) {
        activity.search(s.toString());
    }
}
