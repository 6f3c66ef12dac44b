/*
 * Builds a carousel page view for one string and index. Returning null makes MyImageViewPager fall
 * back to text.
 */
package com.norrotro.app.patient.view;

import android.view.View;
import android.view.ViewGroup;

public interface ViewInflater {
	 View createView(ViewGroup parent, String item, int position);
}
