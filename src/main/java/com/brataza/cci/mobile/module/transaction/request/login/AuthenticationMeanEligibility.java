/*
 * Holds one eligibility record whose values Gson fills from the annotated JSON keys through the
 * default constructor. The class exposes read-only getters.
 */
package com.brataza.cci.mobile.module.transaction.request.login;

import com.google.gson.annotations.SerializedName;

public class AuthenticationMeanEligibility {

    @SerializedName("authenticationMeanId")
    public String authenticationMeanId;

    @SerializedName("activity")
    public String activity;

    /**
     * Because status is a boxed Boolean, it stays null when the key is absent. Unboxing it to a
     * primitive would then throw.
     */
    @SerializedName("status")
    public Boolean status;

    @SerializedName("nonEligibilityReasonId")
    public String nonEligibilityReasonId;

    public String getActivity() {
        return activity;
    }

    public String getAuthenticationMeanId() {
        return authenticationMeanId;
    }

    public String getNonEligibilityReasonId() {
        return nonEligibilityReasonId;
    }

    public Boolean getStatus() {
        return status;
    }
}
