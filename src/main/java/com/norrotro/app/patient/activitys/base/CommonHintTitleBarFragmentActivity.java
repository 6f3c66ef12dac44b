/*
 * Title-bar activity that also acts as a LoadingIndicator: onCreate builds a spinner view and
 * hands it to a CenteredFadeController, and show() and hide() forward to it.
 */
package com.norrotro.app.patient.activitys.base;

import android.os.Bundle;
import android.view.View;
import com.norrotro.app.patient.R;

public class CommonHintTitleBarFragmentActivity extends TitleBarFragmentActivity implements LoadingIndicator {

    private LoadingIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View spinner = new View(this);
        spinner.setBackgroundResource(R.drawable.spinner_background);
        indicator = new CenteredFadeController(spinner);
    }

    @Override
    public void show() {
        // indicator is set in onCreate, so show() and hide() work only after it has run.
        indicator.show();
    }

    @Override
    public void hide() {
        indicator.hide();
    }
}
