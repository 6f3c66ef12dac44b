/*
 * Blue variant of ArcGauge that draws the gauge turned 90 degrees counterclockwise about its
 * center, restoring the canvas afterwards.
 */
package com.norrotro.app.patient.view;

import android.graphics.Canvas;
import android.graphics.RectF;

class BlueGaugeArc extends ArcGauge {

	public BlueGaugeArc(RectF bounds) {
		super(bounds);
		setStartColor(new RgbColor("#0000FF"));
		setEndColor(new RgbColor("#000088"));
	}

	@Override
	public void draw(Canvas canvas, final int angle) {
		canvas.save();
		canvas.rotate(-90, bounds.centerX(), bounds.centerY());
		super.draw(canvas, angle);
		canvas.restore();
	}
}
