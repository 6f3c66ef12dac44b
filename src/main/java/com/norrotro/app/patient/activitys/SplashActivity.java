package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.BaseActivity;
import com.norrotro.app.patient.service.RegisterUmengService;
import com.norrotro.app.patient.view.MyIndicatorView;

import util2.SharedPrefsUtils;

public class SplashActivity extends BaseActivity {

	private int[] pageImages;

	private ViewPager pager;
	MyIndicatorView indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		launchMainAndInitPages();
		initViews();
		initAdapter();
		bindListeners();
		startPushService();
	}

	/**
	 * The guide shows on the first start only; later starts go straight on. finish() does not end
	 * onCreate, and the setup below still runs. pageImages must still be set here because
	 * initViews reads its length.
	 */
	private void launchMainAndInitPages() {
		if (!SharedPrefsUtils.getBoolean(getString(R.string.isFirstStart), true)) {
			startActivity(new Intent(this,MainActivity.class));
			finish();
		}
		pageImages = new int[] { R.drawable.wizard_1, R.drawable.wizard_3 };
	}

	private void initViews() {
		pager = (ViewPager) findViewById(R.id.pager);
		indicator = (MyIndicatorView) findViewById(R.id.indicator);
		// The indicator count follows the number of page images, which is two here.
		indicator.setIndicatorCount(pageImages.length);
		indicator.setPositionOffset(0, 0f);
		pager.setPageTransformer(true, new SplashPageTransformer(this));
	}

	private void initAdapter() {
		pager.setAdapter(new GuidePagerAdapter(this, pageImages));
	}

	private void bindListeners() {
		pager.setOnPageChangeListener(new SplashPageChangeListener(this));
	}

	private void startPushService() {
		// Started on every creation of this screen.
		startService(new Intent(this, RegisterUmengService.class));
	}
}
