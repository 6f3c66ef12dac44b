/*
 * Callback receiving the zero-based index of a tapped indicator dot.
 */
package com.norrotro.app.patient.view;

public interface OnIndicatorClickListener {
	/**
	 * 当前项底部圆点的点击监听
	 */
	void onClick(int position);

}
