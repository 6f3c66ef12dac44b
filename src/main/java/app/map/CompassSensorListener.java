/*
 * Tracks compass heading from the accelerometer and magnetometer. The constructor registers for
 * both sensors immediately. Each sensor event stores the latest reading for its type and
 * recomputes the azimuth from the newest gravity and geomagnetic vectors, and getAzimuth returns
 * that value. Call unregister to stop updates and register to resume them.
 */
package app.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class CompassSensorListener implements SensorEventListener{

	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Sensor magnetometer;

	private float[] gravity = new float[3];
	private float[] geomagnetic = new float[3];

	private float azimuth;

	public CompassSensorListener(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

		accelerometer  = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		magnetometer =   sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

		register();

		updateOrientation();
	}

	public void register() {
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void unregister() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Each event updates only the vector for its own sensor type, so the azimuth combines the
		// latest reading of each sensor.
		if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			geomagnetic = event.values;
		}

		if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			gravity = event.values;
		}

		updateOrientation();
	}

	private void updateOrientation() {
		float[] orientation = new float[3];
		float[] r = new float[9];

		SensorManager.getRotationMatrix(r, null, gravity, geomagnetic);
		SensorManager.getOrientation(r, orientation);

		orientation[0] = (float) Math.toDegrees(orientation[0]);    //角度换算
		// getOrientation yields the azimuth in radians within -π..π, so degrees fall in -180..180;
		// negatives are shifted by 360, e.g. -90 becomes 270, giving a 0..360 range.
		if (orientation[0] >= 0) {
			azimuth = orientation[0];                               //东 [0=北, 90=东, 180=南, 270=西]
		} else {
			azimuth = 360 + orientation[0];
		}
	}

	public float getAzimuth() {
		return azimuth;
	}


}
