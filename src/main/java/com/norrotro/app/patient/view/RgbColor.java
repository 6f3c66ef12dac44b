/*
 * Mutable RGB triple taken from an int color, with alpha dropped. blend moves each channel
 * linearly toward another color and truncates to int.
 */
package com.norrotro.app.patient.view;

import android.graphics.Color;

class RgbColor {

	public int r;
	public int g;
	public int b;

	public RgbColor(int color) {
		this.r = (color >> 16) & 0xff;
		this.g = (color >> 8) & 0xff;
		this.b = (color >> 0) & 0xff;
	}

	public RgbColor(String hexColor) {
		this(Color.parseColor(hexColor));
	}

	/**
	 * alpha 0 returns this color and 1 returns second. For example, red 200 toward 100 at 0.25
	 * gives 175.
	 */
	public int blend(RgbColor second, float alpha) {
		return Color.rgb((int) (this.r + (second.r - this.r) * alpha),
				(int) (this.g + (second.g - this.g) * alpha),
				(int) (this.b + (second.b - this.b) * alpha));
	}

	public int toColorInt() {
		return Color.rgb(r, g, b);
	}
}
