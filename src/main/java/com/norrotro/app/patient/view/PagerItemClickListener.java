/*
 * Callback for a tapped carousel item, given its view and zero-based data index.
 */
package com.norrotro.app.patient.view;

import android.view.View;

public interface PagerItemClickListener {

	void onClick(View view, int position);
}
