package com.ta.android.protocol.response;

/**
 * Reply to a credential check or a reactivation, with the device count of a reactivation.
 */
public class SeaTokenCredentialResponse extends SeaTokenReactivationResponse {
}
