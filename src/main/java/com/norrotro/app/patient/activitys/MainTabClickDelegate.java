/*
 * Fixed click target for a tab that forwards clicks to a listener which can be set or replaced
 * later; with no listener set, clicks are ignored.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

class MainTabClickDelegate implements View.OnClickListener {

    View.OnClickListener listener;
    final MainTabItem tab;

    MainTabClickDelegate(MainTabItem tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
