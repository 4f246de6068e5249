/*
 * Holds an OTP part and a token part under the JSON keys otp and wtaToken. An unset part stays
 * null, and Gson leaves it out unless serializeNulls is enabled.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.google.gson.annotations.SerializedName;

public class ActivationByTokenAndCodeRequestObject {

    @SerializedName("otp")
    private OTPRequestData otp;

    @SerializedName("wtaToken")
    private WTATokenRequestData wtaToken;

    public OTPRequestData getOtp() {
        return otp;
    }

    public WTATokenRequestData getWtaToken() {
        return wtaToken;
    }

    public void setOtp(OTPRequestData otp) {
        this.otp = otp;
    }

    public void setWtaToken(WTATokenRequestData wtaToken) {
        this.wtaToken = wtaToken;
    }
}
