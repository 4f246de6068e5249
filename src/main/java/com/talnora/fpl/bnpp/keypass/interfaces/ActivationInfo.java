package com.talnora.fpl.bnpp.keypass.interfaces;

/**
 * Provide enrolment information
 */
public interface ActivationInfo {
    /**
     * Phone number used to activate
     * @return String
     */
    String getPhoneNumber();

    /**
     * Device identifier used to activate
     *
     * @return String
     */
    String getDeviceId();
}
