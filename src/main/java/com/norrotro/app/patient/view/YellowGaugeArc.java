/*
 * Yellow variant of ArcGauge drawn turned 90 degrees clockwise about its center. save and restore
 * keep the rotation out of later drawing.
 */
package com.norrotro.app.patient.view;

import android.graphics.Canvas;
import android.graphics.RectF;

class YellowGaugeArc extends ArcGauge {

	public YellowGaugeArc(RectF bounds) {
		super(bounds);
		setStartColor(new RgbColor("#FFFF00"));
		setEndColor(new RgbColor("#888800"));
	}

	@Override
	public void draw(Canvas canvas, final int angle) {
		canvas.save();
		canvas.rotate(90, bounds.centerX(), bounds.centerY());
		super.draw(canvas, angle);
		canvas.restore();
	}
}
