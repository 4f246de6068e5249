package com.ta.android.business.trc.detector;

/**
 * A tamper detector: gives the value it observes on the device.
 */
public interface IDetector {

    String getValue();
}
