/*
 * Click listener that selects tab index 1 of MainActivity through the static
 * MainActivity.selectTab helper.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

class MainSecondTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainSecondTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.selectTab(activity, 1);
    }
}
