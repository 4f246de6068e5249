package com.brataza.cci.mobile.module.transaction.request.login;

/**
 * Eligibility entry with no constructor or setters in the class, so its fields are filled only
 * from outside it. `status` is a boxed Boolean and may be null.
 */
public class AuthenticationMeanEligibility {

    @s0.n.d.a0.b("authenticationMeanId")
    public String authenticationMeanId;

    @s0.n.d.a0.b("activity")
    public String activity;

    @s0.n.d.a0.b("status")
    public Boolean status;

    @s0.n.d.a0.b("nonEligibilityReasonId")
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
