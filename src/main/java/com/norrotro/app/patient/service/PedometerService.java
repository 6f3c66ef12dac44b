/*
 * Runs step counting as a foreground service. onCreate posts a notification showing 0 that opens
 * the pedometer screen when tapped, then starts a thread that runs startStepCounting. That method
 * feeds accelerometer readings to a ShakeDetector, and StepNotifier writes the detector's count
 * into the notification. A receiver zeroes the count on each date change and sends this service a
 * start command on each time tick. onDestroy removes the registrations and clears the detector's
 * static value.
 */
package com.norrotro.app.patient.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.PedometerActivity;

import util2.ShakeDetector;
import util2.ToastUtils;

import java.util.Calendar;

/**
 * @类描述：计步器后台运行服务
 */
public class PedometerService extends Service {

	private boolean running = false;
	/**
	 * StepNotifier reposts under this same id, so each update replaces the foreground notification
	 * instead of adding one.
	 */
	static int notificationId = 1002;

	private SensorManager sensorManager;
	/**
	 * Assigned on the starter thread, so it stays null until startStepCounting has run.
	 */
	ShakeDetector stepCounter;
	private StepNotifier notifier;

	Notification notification;
	RemoteViews remoteViews;
	String today;

	private TimeChangeReceiver receiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

		today = currentDate();

		Intent stepIntent = new Intent(this, PedometerActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				stepIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification = new Notification(R.mipmap.ic_pedometer_notification,
				getString(R.string.app_name) + getString(R.string.PedometerActivity_title),
				System.currentTimeMillis());
		notification.icon = R.mipmap.ic_pedometer_notification;
		notification.contentIntent = pendingIntent;

		remoteViews = new RemoteViews(this.getPackageName(),
				R.layout.notification_pedometer);
		remoteViews.setTextViewText(R.id.tv_pedometer_notificationMsg, "0");
		notification.contentView = remoteViews;
		notification.when = System.currentTimeMillis();
		startForeground(notificationId, notification);

		super.onCreate();
		new Thread(new SensorStarter(this)).start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The real startId is swapped for 2. Service's default passes it on to onStart and returns
		// a sticky restart mode.
		return super.onStartCommand(intent, flags, 2);
	}

	/**
	 * Runs on the SensorStarter thread. The receiver is registered only after stepCounter is set,
	 * so onReceive can use stepCounter without a null check.
	 */
	final void startStepCounting() {
		running = true;
		stepCounter = new ShakeDetector();
		notifier = new StepNotifier(this);
		stepCounter.setListener(notifier);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(stepCounter, sensor,
				SensorManager.SENSOR_DELAY_FASTEST);

		// 注册时间改变广播接收者
		receiver = new TimeChangeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_DATE_CHANGED);
		filter.addAction(Intent.ACTION_TIME_TICK);
		// With no handler given, onReceive is delivered on the main thread even though
		// registration happens on this worker thread.
		registerReceiver(receiver, filter);

	}

	@Override
	public void onDestroy() {

		stopForeground(true);

		if (receiver != null)
			unregisterReceiver(receiver);

		running = false;
		// stepCounter and receiver are still null if the service is destroyed before the starter
		// thread ran.
		if (stepCounter != null)
			sensorManager.unregisterListener(stepCounter);
		// value is static on ShakeDetector, so it outlives this instance unless cleared here.
		ShakeDetector.value = 0;
		super.onDestroy();
	}

	public class TimeChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			switch (intent.getAction()) {

			case Intent.ACTION_DATE_CHANGED:

				onDayChanged();
				// today is refreshed before the toast below, so the toast shows the new date.
				today = currentDate();
				stepCounter.setValue(0);
				ToastUtils.showShort(today);
				break;

			case Intent.ACTION_TIME_TICK:

				// ACTION_TIME_TICK arrives once a minute; on a running service this only calls
				// onStartCommand again.
				startService(new Intent(PedometerService.this,
						PedometerService.class));

				break;

			}
		}
	}

	final String currentDate() {
		Calendar calendar = Calendar.getInstance();
		// MONTH is zero-based, hence the + 1; parts are not zero-padded, so month 3, day 5 ends in
		// -3-5.
		return calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DATE);
	}

	final void onDayChanged() {

	}

}
