package com.norrotro.app.patient.view;

class AutoScrollThread extends Thread {

	private int interval = 2000;
	final MyImageViewPager pager;
	boolean running;
	boolean paused;
	AutoScrollThread(MyImageViewPager viewPager,boolean start,boolean pause) {
		pager = viewPager;
		running = start;
		paused = pause;
	}

	@Override
	public void run() {
		while (running) {
			if (!paused) {
				try {
					// Each advance is posted to the pager's UI thread, then the loop waits
					// interval milliseconds.
					pager.post(new PageAdvanceTask(this));
					sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
