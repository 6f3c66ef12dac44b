/*
 * Drives the pedometer screen end to end under Robolectric. The activity starts the step service,
 * and the test creates that service by hand from the captured intent. Fake accelerometer readings
 * then go through the shadow sensor manager. The test checks the shared ShakeDetector.value count
 * against what the circle draws and what the foreground notification says. The service must be
 * created and registered before any stride is sent.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.service.PedometerService;
import com.norrotro.app.patient.view.CircleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSensor;

import util2.ShakeDetector;

@RunWith(RobolectricTestRunner.class)
public class PedometerActivityTest {

    /** One stride: the phone swings down and back up (mean reading 10, then 0). */
    static void stride(SensorManager sensors, Sensor accelerometer) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {10, 10, 10}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0, 0, 0}).build());
    }

    /** The value and the label the circle draws. */
    static String shown(CircleBar bar) {
        // The bitmap takes the view's laid-out size, and Bitmap.createBitmap throws on a zero
        // width or height, so the bar must already be measured.
        Canvas canvas = new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // The shadow canvas records drawText calls in order; events 0 and 2 are read, and the one
        // between them is skipped.
        return drawn.getDrawnTextEvent(0).text + " " + drawn.getDrawnTextEvent(2).text;
    }

    static String notified(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Inflates the RemoteViews of notification 1002 into a throwaway FrameLayout to read the
        // message text; it throws if that notification was never posted.
        return ((TextView) shadowOf(manager).getNotification(1002).contentView
                .apply(context, new FrameLayout(context)).findViewById(R.id.tv_pedometer_notificationMsg)).getText().toString();
    }

    @Test
    public void accelerometerStridesRaiseTheCountOnTheCircleAndInTheNotification() throws Exception {
        // The count is a static field, so a value left by an earlier run would spoil the expected
        // 7.
        ShakeDetector.value = 0; // the count of a fresh process
        ActivityController<PedometerActivity> screen = Robolectric.buildActivity(PedometerActivity.class).setup();
        PedometerActivity activity = screen.get();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the service is created, so the service finds it when
        // it registers its listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);

        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(PedometerService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services itself, so the service is built from the exact
        // intent the activity sent.
        ServiceController<PedometerService> service = Robolectric.buildService(PedometerService.class, started).create();
        // Strides sent before the listener and receiver are registered would be lost.
        idleUntil(() -> !shadowOf(sensors).getListeners().isEmpty()
                && !shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
        assertEquals("0", notified(activity));
        assertEquals(PedometerActivity.class.getName(), shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent)
                .getSavedIntent().getComponent().getClassName());

        // The first valid swing starts the count; the fifth adds the five and one more, then one a stride.
        for (int i = 0; i < 8; i++) {
            stride(sensors, accelerometer);
            // Thread.sleep lets real time pass between strides, not looper time.
            Thread.sleep(300);
        }
        assertEquals(7, ShakeDetector.value);
        assertEquals("7", notified(activity));
        idleUntil(() -> shown(activity.circleBar).equals("7 " + activity.getString(R.string.PedometerActivity_step)));

        // A tap shows the calories: 70 x 7 x 50 / 10000, truncated.
        activity.circleBar.performClick();
        // Traced: 70 × 7 × 50 = 24500, and 24500 / 10000 = 2.45, shown as 2.
        idleUntil(() -> shown(activity.circleBar).equals("2 " + activity.getString(R.string.PedometerActivity_calories)));

        activity.getRightButton().performClick();
        // The right button stops the same service component that was started and finishes the
        // screen.
        assertEquals(started.getComponent(), shadowOf(activity).getNextStoppedService().getComponent());
        assertTrue(activity.isFinishing());
        service.destroy();
        screen.destroy();
        // Destroying the service and the screen brings the shared count back to zero.
        assertEquals(0, ShakeDetector.value);
    }
}
