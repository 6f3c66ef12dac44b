/*
 * Shows settings: it reads the stored push preference, which defaults to on, and the installed
 * version name, then fills the version text and the notification switch. Switch changes go to
 * SettingSwitchListener, and setPushEnabled turns the push agent on or off and saves the choice.
 * Taps start a password change through ensureLogin, open About, run an update check, or log out
 * and return to MainActivity.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.umeng.message.PushAgent;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.application.MyApplication;
import com.norrotro.app.patient.application.UserSession;

import util2.SharedPrefsUtils;

public class SettingActivity extends CommonHintTitleBarFragmentActivity {

	private Switch notifySwitch;
	private boolean pushEnabled;
	private String versionName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		loadSettings();
		initViews();
		bindListeners();
	}

	private void loadSettings() {
		// When the key has never been saved, push counts as enabled.
		pushEnabled = SharedPrefsUtils.getBoolean(getString(R.string.key_enable_push), true);
		versionName = readVersionName();
	}

	private void initViews() {
		getLeftButton().setVisibility(View.VISIBLE);
		getTitleText().setText(getString(R.string.setting_title));
		TextView versionView = (TextView) findViewById(R.id.tv_version);
		// versionName is null if the package lookup failed.
		versionView.setText(getString(R.string.setting_tv_version,versionName));
		notifySwitch = (Switch) findViewById(R.id.notification_switch);

		// Set before bindListeners runs, so setting the initial state does not reach the switch
		// listener.
		notifySwitch.setChecked(pushEnabled);
	}

	private void bindListeners() {
		notifySwitch.setOnCheckedChangeListener(new SettingSwitchListener(this));
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_titleBar_back:
				finish();
				break;
			case R.id.rl_updatePassword:
				UserSession.getInstance().ensureLogin( new ChangePasswordCallback(this, this));
				break;
			case R.id.rl_about:
				Intent intent = new Intent(this, AboutActivity.class);
				startActivity(intent);
				break;
			case R.id.rl_versionCheck:
				// The listener is set before update is called so the check reports through the
				// application's listener.
				com.umeng.update.UmengUpdateAgent.setUpdateListener(MyApplication.getUpdateListener());
				com.umeng.update.UmengUpdateAgent.update(this);
				break;
			case R.id.btn_logout:
				UserSession.getInstance().logout();
				intent = new Intent(this, MainActivity.class);
				// If MainActivity is already in the task, the activities above it are removed and
				// it comes to the front.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Returns null when the package manager can't find this package.
	 */
	private String readVersionName() {
		PackageManager packageManager = getPackageManager();
		String name = null;
		try {
			name = packageManager.getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}

	void setPushEnabled(boolean enable) {
		PushAgent pushAgent = PushAgent.getInstance(this
				.getApplicationContext());
		if (enable) {
			pushAgent.enable();
		} else {
			pushAgent.disable();
		}
		// Saves the choice after toggling, so the next start reads the same state into the switch.
		SharedPrefsUtils.putBoolean(getString(R.string.key_enable_push), enable);
	}
}
