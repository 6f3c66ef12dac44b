/*
 * Holds a CircleBar reference next to two state constants, idle and active.
 */
package com.norrotro.app.patient.view;

public class CircleBarHolder {
	
	public static final int STATE_IDLE = 0;
	public static final int STATE_ACTIVE = 1;
	
	final CircleBar bar;

	public CircleBarHolder(CircleBar bar) {
		this.bar = bar;
	}
}
