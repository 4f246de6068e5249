/*
 * Holds static state shared within the process: the string array for the isolated service, the
 * status values IsolatedService returns, and a stored status. The inner DevicePositionSensor
 * registers for proximity, accelerometer and magnetic field events on its own handler thread. It
 * forwards each event to the TRC instance obtained from BlackWhiteAPI. It stops listening once the
 * sensors it tracks have reported, or once the API is no longer initialized.
 */
package com.talnora.fpl.ita.secu.bw.client.trc;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;
import com.talnora.fpl.ita.secu.bw.client.TRCAPI;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NotInitializedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.PanickedBlackWhiteAPIException;

public class TRCUtils {

    /**
     * Null until setIsolatedServiceStrings is called. After that the same array is returned to
     * every caller until it is replaced.
     */
    public static String[] isolatedServiceStrings = null;

    public static String[] getIsolatedServiceStrings() {
        return isolatedServiceStrings;
    }

    public static void setIsolatedServiceStrings(String[] isolatedServiceStrings) {
        TRCUtils.isolatedServiceStrings = isolatedServiceStrings;
    }

    /**
     * MagiskHide detection status values
     */
    public static int BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__NOT_DETECTED = 336333107;
    public static int BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__DETECTED = 251250371;
    public static int BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__ERROR = 892052356;
    public static int BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__NOT_COMPLETE = 983528185;

    /**
     * Starts as NOT_COMPLETE and changes only through setMres, which stores any int without
     * checking that it is one of the four status values.
     */
    private static int mRes = BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__NOT_COMPLETE;

    public static void setMres(int newMres) {
        mRes = newMres;
    }

    /**
     * Listens to the position and proximity sensors on a dedicated thread
     * and forwards their events to the TRC instance.
     */
    public class DevicePositionSensor implements SensorEventListener {
        private Sensor accelerometer;
        private Sensor magneticField;
        private Sensor mProximity;
        private Handler mSensorHandler;

        private HandlerThread mSensorThread;
        private SensorManager mSensorManager;

        /**
         * Each flag turns true after the first event of its sensor type has been forwarded.
         * onSensorChanged reads the flags to decide when to stop.
         */
        public boolean accelerometerValueRetrieved = false;
        public boolean magneticFieldValueRetrieved = false;
        public boolean proximityValueRetrieved = false;

        private DevicePositionSensor() {
        }

        private void unregisterListener() {
            // The thread is created only when a sensor was registered, so this call does nothing
            // otherwise. quitSafely lets events already queued on that thread finish before its
            // looper stops.
            if (mSensorThread != null && mSensorManager != null) {
                mSensorThread.quitSafely();
                mSensorManager.unregisterListener(this);
            }
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            TRCAPI trc;

            // When the API is no longer initialized, the listener removes itself and drops the
            // event.
            if (!BlackWhiteAPI.isInitialized()) {
                unregisterListener();
                return;
            }
            // Stops in three cases: all three flags are set; accelerometer and magnetic field have
            // reported and there is no proximity sensor; or proximity has reported and neither
            // position sensor exists. The check runs before the current event is handled, so the
            // event that triggers unregistering is still forwarded.
            if ((this.accelerometerValueRetrieved && this.magneticFieldValueRetrieved && this.proximityValueRetrieved) || (this.accelerometerValueRetrieved && this.magneticFieldValueRetrieved && mProximity == null) || (this.proximityValueRetrieved && accelerometer == null && magneticField == null)) {
                unregisterListener();
            }
            int sensorType = sensorEvent.sensor.getType();
            try {
                trc = BlackWhiteAPI.getTrcInstance();
            } catch (PanickedBlackWhiteAPIException | NotInitializedBlackWhiteAPIException illegalException) {
                return;
            }
            if (sensorType == Sensor.TYPE_PROXIMITY && mProximity != null) {
                trc.onProximitySensorChanged(sensorEvent);
                this.proximityValueRetrieved = true;
            } else if (sensorType == Sensor.TYPE_ACCELEROMETER || (sensorType == Sensor.TYPE_MAGNETIC_FIELD && magneticField != null && accelerometer != null)) {
                trc.onDevicePositionSensorChanged(sensorEvent);
                if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                    this.accelerometerValueRetrieved = true;
                } else {
                    this.magneticFieldValueRetrieved = true;
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }


        public void registerSensorListeners(Context context) {
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (mSensorManager == null) {
                return;
            }
            mProximity = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (((magneticField != null && accelerometer != null) || mProximity != null)) {
                // The thread is started only when at least one sensor will be registered. Its
                // handler delivers the sensor callbacks on that thread.
                mSensorThread = new HandlerThread("Sensor Thread", Thread.NORM_PRIORITY);
                mSensorThread.start();
                mSensorHandler = new Handler(mSensorThread.getLooper());
                if (magneticField != null && accelerometer != null) {
                    // Position sensors are registered only as a pair, with SENSOR_DELAY_NORMAL as
                    // both the sampling period and the maximum report latency.
                    mSensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_NORMAL, mSensorHandler);
                    mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_NORMAL, mSensorHandler);
                }
                if (mProximity != null) {
                    mSensorManager.registerListener(this, mProximity, SensorManager.SENSOR_DELAY_NORMAL, mSensorHandler);
                }
            }
        }
    }

    /**
     * Every callback is empty, so any location update delivered to this listener is discarded.
     */
    private static LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle bundle) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
}
