package com.norrotro.app.patient.view;

class AutoScrollThread extends Thread {

	private int interval = MyImageViewPager.DEFAULT_INTERVAL;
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
			try {
				// Each advance is posted to the pager's UI thread; paused or not, the loop then
				// waits interval milliseconds.
				if (!paused)
					pager.post(new PageAdvanceTask(this));
				sleep(interval);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
