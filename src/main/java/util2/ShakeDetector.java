/*
 * Counts shakes from accelerometer events and publishes a running total through ValueListener.
 * Each event's three axes are scaled, offset by a baseline and averaged. A turn in the average's
 * direction marks a minimum or maximum. A swing between opposite extremes counts as a shake when
 * it exceeds minPeakDelta, is sized relative to the previous swing, and falls 200 to 2000 ms after
 * the last shake. shakeCount and value are static and shared by every instance.
 */
package util2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeDetector implements SensorEventListener {
    private static final int ACTIVATE_COUNT = 5;

    /**
     * Scale factors fixed in the constructor; onSensorChanged reads index 1.
     */
    private float[] axisScale = new float[2];

    private long lastShakeTime;

    private int lastSide;
    private long now;

    private float[] lastAvg = new float[6];

    private float[] lastDirection = new float[6];

    /**
     * Row 0 holds the latest minimum and row 1 the latest maximum, following the extType choice.
     */
    private float[][] peakHistory = new float[][]{new float[6], new float[6]};

    /**
     * The smallest peak-to-peak swing of the averaged signal that is considered at all.
     */
    private float minPeakDelta = 10;
    private float[] lastAmplitude = new float[6];
    private float baseline = 480 * 0.5f;
    private boolean active;
    /**
     * Static, so every detector adds to one run; it restarts at 1 after a gap of 2000 ms or more.
     */
    public static int shakeCount;

    private ValueListener listener;

    /**
     * Running total sent to the listener; setValue never lets it become negative.
     */
    public static int value;

    public ShakeDetector() {
        axisScale[0] = -baseline * (0.05098581f);
        axisScale[1] = -baseline * (1f / 60f);
        active = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // Serializes handling per instance, since the history arrays are updated in place.
        synchronized (this) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                final int scaleIndex = 1;

                float sum = 0;
                for (int i = 0; i < 3; i++) {
                    // Each axis is mapped to baseline + reading * scale, and the three results are
                    // averaged.
                    sum += baseline + event.values[i] * this.axisScale[scaleIndex];
                }
                float avg = sum / 3;

                // +1 when rising, -1 when falling and 0 when flat, relative to the previous
                // average.
                float direction = (avg > this.lastAvg[0] ? 1 : (avg < this.lastAvg[0] ? -1 : 0));

                // Check for direction change...
                if (direction == -this.lastDirection[0]) {
                    // Direction changed
                    int extType = (direction > 0 ? 0 : 1); // minimum or maximum?

                    this.peakHistory[extType][0] = this.lastAvg[0];

                    float peakDiff = Math.abs(this.peakHistory[extType][0] - this.peakHistory[(1 - extType)][0]);

                    if (peakDiff > this.minPeakDelta) {

                        // The swing must lie between two thirds and three times the previous
                        // swing. With a previous swing of 30, a swing of 20 fails, 25 passes and
                        // 90 fails.
                        boolean aboveTwoThirds = (peakDiff > (this.lastAmplitude[0] * 2 / 3));
                        boolean belowThreeTimes = (this.lastAmplitude[0] > (peakDiff / 3));
                        // Rejects an extreme whose type is opposite to the last counted one; the
                        // -1 set after an invalid swing never blocks.
                        boolean notTooClose = (this.lastSide != 1 - extType);
                        if (aboveTwoThirds && belowThreeTimes && notTooClose) {
                            now = System.currentTimeMillis();
                            // Swings less than 200 ms after the last shake change no timing or
                            // count.
                            if (now - lastShakeTime > 200 && now - lastShakeTime < 2000) {
                                shakeCount++;
                                // On reaching five, the bonus of five and the regular one are both
                                // added, so the total rises by six.
                                if (shakeCount == ACTIVATE_COUNT) {
                                    addValue(ACTIVATE_COUNT);
                                    active = true;
                                }
                                if (active) {
                                    addValue(1);
                                }
                                lastSide = extType;
                                lastShakeTime = now;
                            } else if (now - lastShakeTime >= 2000) {
                                // A gap of 2000 ms or more starts a new run at count 1 without
                                // adding to the total. The first shake always lands here because
                                // lastShakeTime starts at 0.
                                this.lastSide = extType;
                                this.active = false;
                                shakeCount = 1;
                                lastShakeTime = now;
                            }
                        } else {
                            // Not a valid shake
                            this.lastSide = -1;
                        }
                    }

                    // Updated at every extreme, even small ones. It starts at 0, so the first
                    // large swing fails belowThreeTimes.
                    this.lastAmplitude[0] = peakDiff;

                }

                // Record current direction
                this.lastDirection[0] = direction;

                this.lastAvg[0] = avg;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void addValue(int delta) {
        // Reads the static total, so increments from any instance accumulate.
        setValue(value + delta);
    }

    public void setValue(int value) {
        // Negative values are ignored; the listener fires on every accepted value, even an
        // unchanged one.
        if (value >= 0) {
            ShakeDetector.value = value;
            if (listener != null) {
                listener.onValueChanged(ShakeDetector.value);
            }
        }
    }

    public void setListener(ValueListener listener) {
        this.listener = listener;
    }
}
