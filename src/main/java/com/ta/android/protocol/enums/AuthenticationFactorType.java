package com.ta.android.protocol.enums;

/**
 * The authentication factors a seatoken enrolment can ask for; PIN is answered with an
 * AuthenticationFactorPINChallenge.
 */
public enum AuthenticationFactorType {
    PIN
}
