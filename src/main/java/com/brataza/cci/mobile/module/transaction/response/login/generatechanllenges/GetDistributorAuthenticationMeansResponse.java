/*
 * Envelope around one value object; the field is final and set in the constructor, so code that
 * builds it cannot reassign it later.
 */
package com.brataza.cci.mobile.module.transaction.response.login.generatechanllenges;

import com.google.gson.annotations.SerializedName;

public class GetDistributorAuthenticationMeansResponse {
    @SerializedName("value")
    public final Value value;

    public GetDistributorAuthenticationMeansResponse(Value value) {
        this.value = value;
    }

    public Value getValue() {
        return value;
    }
}
