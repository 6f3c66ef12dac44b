/*
 * Click listener that selects tab index 2 of MainActivity through the static
 * MainActivity.selectTab helper.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

class MainThirdTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainThirdTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.selectTab(activity, 2);
    }
}
