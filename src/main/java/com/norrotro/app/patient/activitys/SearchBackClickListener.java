/*
 * Closes the search screen when its back control is clicked, by finishing the activity.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener
{
	final SearchActivity activity;
	
	SearchBackClickListener(final SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
