/*
 * Tracks how the device is held, using the accelerometer and magnetometer. It turns each pair of
 * readings into pitch and roll in whole degrees and an ExifInterface orientation constant. start
 * registers one listener for both sensors and stop unregisters it. Both use the listener of the
 * static instance, not of this object, so instance must be assigned before start, and stop needs
 * start to have set sensorManager. The new orientation depends on the current one, so the same
 * reading can give different results.
 */
package com.jalrilor.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.ExifInterface;

public final class OrientationTracker {
    public static OrientationTracker instance;
    public Sensor magnetometer;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public float pitch;
    public float roll;
    /**
     * Always one of the ExifInterface orientation constants, starting at ROTATE_90.
     */
    public int orientation;

    public final SensorEventListener listener;
    /**
     * One-element buffers holding the latest rounded pitch and roll, which are then copied into
     * the public fields.
     */
    public final float[] pitchBuffer;
    public final float[] rollBuffer;

    public OrientationTracker() {
        this.pitch = 0;
        this.roll = 0;
        this.orientation = ExifInterface.ORIENTATION_ROTATE_90;
        this.listener = new SensorEventListener() {

            float[] gravity;
            float[] geomagnetic;

            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    gravity = event.values;
                }
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    geomagnetic = event.values;
                }
                // Nothing is computed until both sensors have delivered at least one reading.
                if (gravity != null && geomagnetic != null) {
                    final float[] orientationMatrix = new float[9];
                    // getRotationMatrix returns false when it cannot compute a matrix from the
                    // readings; nothing is updated then.
                    if (SensorManager.getRotationMatrix(orientationMatrix, new float[9], gravity, geomagnetic)) {
                        final float[] orientation = new float[3];
                        // getOrientation fills azimuth, pitch and roll in radians. Only pitch
                        // (index 1) and roll (index 2) are used, converted to degrees and rounded.
                        SensorManager.getOrientation(orientationMatrix, orientation);
                        pitchBuffer[0] = Math.round(Math.toDegrees(orientation[1]));
                        pitch = pitchBuffer[0];
                        rollBuffer[0] = Math.round(Math.toDegrees(orientation[2]));
                        roll = rollBuffer[0];
                        // Consider the same reading, pitch 10 and roll 20. From ROTATE_90, roll is
                        // within ±30, so positive pitch gives ROTATE_270. From NORMAL, |pitch| is
                        // under 30, so positive roll gives ROTATE_180.
                        switch (OrientationTracker.this.orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                // In a sideways orientation, a roll between -30 and 30 keeps the
                                // device sideways, with the side chosen by the sign of pitch.
                                if (roll > -30 && roll < 30) {
                                    OrientationTracker.this.orientation = pitch > 0
                                            ? ExifInterface.ORIENTATION_ROTATE_270
                                            : ExifInterface.ORIENTATION_ROTATE_90;
                                } else if (Math.abs(pitch) < 30) {
                                    OrientationTracker.this.orientation = roll > 0
                                            ? ExifInterface.ORIENTATION_ROTATE_180
                                            : ExifInterface.ORIENTATION_NORMAL;
                                } else {
                                    OrientationTracker.this.orientation = pitch > 0
                                            ? ExifInterface.ORIENTATION_ROTATE_270
                                            : ExifInterface.ORIENTATION_ROTATE_90;
                                }
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                if (Math.abs(pitch) < 30) {
                                    OrientationTracker.this.orientation = roll > 0
                                            ? ExifInterface.ORIENTATION_ROTATE_180
                                            : ExifInterface.ORIENTATION_NORMAL;
                                } else {
                                    OrientationTracker.this.orientation = pitch > 0
                                            ? ExifInterface.ORIENTATION_ROTATE_270
                                            : ExifInterface.ORIENTATION_ROTATE_90;
                                }
                                break;
                            case ExifInterface.ORIENTATION_NORMAL:
                            default:
                                // From NORMAL or any other value, a small pitch chooses upright or
                                // upside down by the sign of roll; a large pitch chooses a
                                // sideways orientation.
                                if (Math.abs(pitch) < 30) {
                                    OrientationTracker.this.orientation = roll > 0
                                            ? ExifInterface.ORIENTATION_ROTATE_180
                                            : ExifInterface.ORIENTATION_NORMAL;
                                } else {
                                    OrientationTracker.this.orientation = pitch > 0
                                            ? ExifInterface.ORIENTATION_ROTATE_270
                                            : ExifInterface.ORIENTATION_ROTATE_90;
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                // Unused
            }
        };
        this.pitchBuffer = new float[1];
        this.rollBuffer = new float[1];
    }

    public final void start(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // SENSOR_DELAY_FASTEST delivers readings as fast as the sensor allows, so the listener
        // runs very often.
        sensorManager.registerListener(instance.listener, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        sensorManager.registerListener(instance.listener, magnetometer, SensorManager.SENSOR_DELAY_FASTEST);
    }

    public final void stop() {
        sensorManager.unregisterListener(instance.listener);
    }
}
