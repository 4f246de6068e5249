package com.landalio;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Collector class for Gyroscope, invoking super constructor with tag and sensor type.
 */
public class GyroscopeCollector extends SensorCollector {

    public GyroscopeCollector(SensorManager sensorManager) {
        super(sensorManager, StringDecoder.fromThreeChars("", (char) (Xoroshiro128.nextInt() ^ 0x41e6beb4), (char) (ClassicKeys.nextInt() ^ 0xcd889ce7), (char) (Xoroshiro128.nextInt() ^ 0x41e6be25)), Sensor.TYPE_GYROSCOPE);
    }
}
