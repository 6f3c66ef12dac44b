/*
 * Loop that reads ShakeDetector.value every 100 ms and pushes a value to the activity's circle bar
 * until running turns false. Mode 0 passes the raw count. Mode 1 scales it by defaultOffset times
 * defaultCount divided by 10000. Any other mode repeats the last value.
 */
package com.norrotro.app.patient.activitys;

import util2.ShakeDetector;

class PedometerThread extends Thread {

	final PedometerActivity activity;
	boolean running = true;
	private int steps;

	PedometerThread(PedometerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		while (running) {
			if (activity.mode == 0) {
				steps = ShakeDetector.value;
			} else if (activity.mode == 1) {
				steps = (int) (activity.defaultOffset * ShakeDetector.value
						* activity.defaultCount * 0.01 * 0.01);
			}

			activity.circleBar.setValue(steps, activity.mode);

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
