/*
 * Shows the pedometer screen: onCreate starts PedometerService, creates a PedometerThread bound to
 * this activity, sets up the circle bar and its click listener, then starts the thread. The mode
 * field flips between 0 and 1 on each circle bar tap. onDestroy clears the thread's running flag,
 * while only the title bar's finish button stops the service.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.service.PedometerService;
import com.norrotro.app.patient.view.CircleBar;

/**
 * Pedometer screen: starts the pedometer service and a counting thread on create; tapping the
 * circle bar toggles the display mode.
 */
public class PedometerActivity extends CommonHintTitleBarFragmentActivity implements
		OnClickListener {

	/**
	 * Created in initCounter and set to null in onDestroy, which is why onDestroy checks it for
	 * null first.
	 */
	private PedometerThread stepCounter;
	/**
	 * Kept so the finish button can stop the same service that initCounter started.
	 */
	private Intent serviceIntent;

	CircleBar circleBar;
	int defaultOffset = 70;
	int defaultCount = 50;
	int mode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xmzs);
		initCounter();
		initViews();
		initExtras();
		bindListeners();
		// Starts the thread only after initCounter has created it and started the service.
		stepCounter.start();
	}

	private void initCounter() {
		// Mode starts at 0 on every create, so the toggle in onClick always begins from the first
		// display mode.
		mode = 0;
		stepCounter = new PedometerThread(this);
		serviceIntent = new Intent(this, PedometerService.class);
		startService(serviceIntent);
	}

	private void initViews() {
		getLeftButton().setVisibility(View.VISIBLE);
		getTitleText().setText(getString(R.string.PedometerActivity_title));
		getRightButton().setVisibility(View.VISIBLE);
		getRightButton().setText(getString(R.string.xmzs_finish));
		circleBar = (CircleBar) findViewById(R.id.circle_bar);
		circleBar.setMax(1000);
	}

	private void initExtras() {
		
	}

	private void bindListeners() {
		circleBar.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (stepCounter != null) {
			// Only the running flag is cleared here; the service is left running, so leaving by
			// Back keeps it alive.
			stepCounter.running = false;
			stepCounter = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_titleBar_back:
			finish();
			break;
		case R.id.btn_titleBar_next:
			// Stops the service before closing, unlike the Back case, which only finishes.
			stopService(serviceIntent);
			finish();
			break;
		case R.id.circle_bar:
			// Alternates between the two modes: 0 becomes 1, and 1 becomes 0.
			mode = 1 - mode;
			break;
		default:
			break;
		}
	}

}
