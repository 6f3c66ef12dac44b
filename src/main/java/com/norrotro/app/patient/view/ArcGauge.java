/*
 * Paints a disc inside bounds, plus a half-ellipse whose height and shade follow an angle in
 * degrees. The upper half of the disc takes the parent gauge's start color and the lower half this
 * gauge's own start color. The half-ellipse flattens to nothing at 90 and moves from the upper
 * half to the lower half from 90 on. Up to 90 it is shaded from this gauge's colors, and beyond 90
 * from the parent's. Subclasses set colors and may rotate the canvas about the bounds' center.
 */
package com.norrotro.app.patient.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

class ArcGauge {

	/**
	 * Subclasses rotate the canvas about this rectangle's center before drawing.
	 */
	protected final RectF bounds;
	private final Paint endPaint;
	private final Paint startPaint;
	private final Paint overlayStartPaint;
	private final Paint overlayEndPaint;
	/**
	 * Reused every draw: left and right stay at the full width, and only top and bottom are
	 * rewritten.
	 */
	private final RectF needleBounds;
	private RgbColor startColor;
	private RgbColor endColor;

	/**
	 * Supplies the overlay colors and the shading for angles above 90.
	 */
	private ArcGauge parent;

	public ArcGauge(RectF bounds) {
		this.bounds = bounds;

		startColor = new RgbColor("#FFFFFF");
		startPaint = new Paint();
		startPaint.setAntiAlias(true);
		startPaint.setColor(startColor.toColorInt());

		endColor = new RgbColor("#BBBBBB");
		endPaint = new Paint();
		endPaint.setAntiAlias(true);
		endPaint.setColor(endColor.toColorInt());

		overlayStartPaint = createPaint();
		overlayEndPaint = createPaint();

		needleBounds = new RectF(bounds.left, bounds.centerY(), bounds.right, bounds.centerY());
	}

	public void draw(Canvas canvas, final int angle) {
		canvas.drawArc(bounds, -180, 180, true, overlayStartPaint);
		canvas.drawArc(bounds, 0, 180, true, startPaint);

		// Example: angle 60 and width 200 give 0.5 × 100 = 50, an ellipse 100 tall. abs keeps the
		// height positive past 90.
		final float needleHeight = Math.abs((float) (Math.cos(angle * Math.PI / 180.0) * bounds.width() / 2.0));
		needleBounds.top = bounds.centerY() - needleHeight;
		needleBounds.bottom = bounds.centerY() + needleHeight;
		// Angle 90 also takes the lower half, but with this gauge's colors and zero height.
		canvas.drawArc(needleBounds, angle >= 90 ? 0 : -180, 180, true,
				angle > 90 ? blendPaint(overlayEndPaint, angle, parent.getStartColor(), parent.getEndColor()) : blendPaint(endPaint, angle, getStartColor(), getEndColor()));
	}

	private Paint blendPaint(Paint paint, int angle, RgbColor startColor, RgbColor endColor) {
		// The fraction is |angle − 90| / 90, so 60 gives one third of the way from the end color
		// toward the start color.
		paint.setColor(endColor.blend(startColor, Math.abs(angle - 90) / 90f));
		return paint;
	}

	public Paint createPaint() {
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#888888"));
		return paint;
	}

	public void setStartColor(RgbColor startColor) {
		this.startColor = startColor;
		startPaint.setColor(startColor.toColorInt());
	}

	public RgbColor getStartColor() {
		return startColor;
	}

	public void setEndColor(RgbColor endColor) {
		this.endColor = endColor;
		endPaint.setColor(endColor.toColorInt());
	}

	public RgbColor getEndColor() {
		return endColor;
	}

	/**
	 * Overlay paints copy the parent's colors only now, while draw reads the parent's current
	 * colors for shading. Call this before any draw above 90, which dereferences parent.
	 */
	public void setParent(ArcGauge parent) {
		this.parent = parent;
		overlayStartPaint.setColor(parent.getStartColor().toColorInt());
		overlayEndPaint.setColor(parent.getEndColor().toColorInt());
	}

	public ArcGauge getParent() {
		return parent;
	}
}
