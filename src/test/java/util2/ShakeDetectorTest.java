/*
 * Feeds synthetic accelerometer events into ShakeDetector and reads the step count it keeps in
 * static fields. strides sends a high and then a zero reading for each stride, and then sleeps, so
 * the gap between strides is real wall-clock time.
 */
package util2;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The step rules: a swing must be larger than 10, strides 200 ms to 2 s apart, five to start. */
@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    @Before
    public void setUp() {
        // value and shakeCount are static, shared by every detector, so without this reset counts
        // would carry over from earlier tests.
        ShakeDetector.value = 0;
        ShakeDetector.shakeCount = 0;
    }

    /** Strides whose mean reading swings between reading and 0, pauseMs apart. */
    private void strides(ShakeDetector detector, float reading, int count, long pauseMs) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            // Each stride is one peak followed by one trough.
            for (float v : new float[] {reading, 0}) {
                detector.onSensorChanged(SensorEventBuilder.newBuilder()
                        .setSensor(accelerometer).setValues(new float[] {v, v, v}).build());
            }
            Thread.sleep(pauseMs);
        }
    }

    @Test
    public void aSwingOfTenOrLessIsNoStep() throws Exception {
        // A reading r swings the scaled average by 4r: 9.6, then 10.4.
        strides(new ShakeDetector(), 2.4f, 8, 300);
        assertEquals(0, ShakeDetector.value);

        strides(new ShakeDetector(), 2.6f, 8, 300);
        // With 10.4 above the threshold, eight strides now count as steps.
        assertEquals(7, ShakeDetector.value);
    }

    @Test
    public void stridesUnder200MsApartAreNotCounted() throws Exception {
        // With no pause, the strides come closer than 200 ms and are not counted.
        strides(new ShakeDetector(), 10, 10, 0);
        assertEquals(0, ShakeDetector.value);
    }

    @Test
    public void aPauseOfTwoSecondsStartsTheFiveStridesAgain() throws Exception {
        ShakeDetector detector = new ShakeDetector();
        strides(detector, 10, 5, 300);
        // Waiting more than two seconds restarts the count, so the four strides after it fall
        // short of the five needed.
        Thread.sleep(2100);
        strides(detector, 10, 4, 300);
        assertEquals(0, ShakeDetector.value);
    }
}
