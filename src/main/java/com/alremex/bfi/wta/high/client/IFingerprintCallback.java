package com.alremex.bfi.wta.high.client;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

/**
 * Told of the steps of a fingerprint authentication: the prompt shown, the finger recognised, and
 * the outcome of the operation it authorised.
 */
public interface IFingerprintCallback {

    void onAuthenticationStart();

    void onAuthenticationSucceeded(SdkCommonResponse response);

    void onAuthenticationFinish(SdkCommonResponse response);
}
