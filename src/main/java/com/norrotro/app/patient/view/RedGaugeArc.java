/*
 * Red variant of ArcGauge, drawn unrotated with red start and dark-red end colors.
 */
package com.norrotro.app.patient.view;

import android.graphics.RectF;

class RedGaugeArc extends ArcGauge {

	public RedGaugeArc(RectF bounds) {
		super(bounds);
		setStartColor(new RgbColor("#FF0000"));
		setEndColor(new RgbColor("#880000"));
	}
}
