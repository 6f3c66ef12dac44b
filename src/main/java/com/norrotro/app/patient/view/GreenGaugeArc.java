/*
 * Green variant of ArcGauge drawn turned 180 degrees about its center, so its halves swap top and
 * bottom. The canvas is restored afterwards.
 */
package com.norrotro.app.patient.view;

import android.graphics.Canvas;
import android.graphics.RectF;

class GreenGaugeArc extends ArcGauge {

	public GreenGaugeArc(RectF bounds) {
		super(bounds);
		setStartColor(new RgbColor("#00FF00"));
		setEndColor(new RgbColor("#008800"));
	}

	@Override
	public void draw(Canvas canvas, final int angle) {
		canvas.save();
		canvas.rotate(180, bounds.centerX(), bounds.centerY());
		super.draw(canvas, angle);
		canvas.restore();
	}
}
