/*
 * Item click listener for the services list that returns at once while the fragment's isLoaded
 * flag is false.
 */
package com.norrotro.app.patient.fragment;

import android.view.View;
import android.widget.AdapterView;

class ServicesItemClickListener implements AdapterView.OnItemClickListener {
    ServicesItemClickListener(ServicesFragment servicesFragment) {
        this.fragment = servicesFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!fragment.isLoaded) {
            return;
        }
    }

    final ServicesFragment fragment;
}
