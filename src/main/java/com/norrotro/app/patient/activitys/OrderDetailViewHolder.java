/*
 * Caches the four views of an order row so OrderDetailAdapter looks them up once per inflated row.
 * An id missing from the layout leaves its field null.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;

class OrderDetailViewHolder {
	TextView nameText;
	TextView valueText;
	ImageView arrowImage;
	View divider;

	public OrderDetailViewHolder(View view) {
		nameText = (TextView) view.findViewById(R.id.textViewLeft);
		valueText = (TextView) view.findViewById(R.id.textViewRight);
		arrowImage = (ImageView) view.findViewById(R.id.imageViewArrow);
		divider = view.findViewById(R.id.divider);
	}
}
