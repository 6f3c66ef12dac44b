/*
 * Runnable posted by AutoScrollThread that moves the pager's ViewPager one page forward, animated.
 */
package com.norrotro.app.patient.view;

class PageAdvanceTask implements Runnable {
	final AutoScrollThread thread;
	PageAdvanceTask(AutoScrollThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.pager.viewPager.setCurrentItem(thread.pager.viewPager.getCurrentItem() + 1, true);
	}
}
