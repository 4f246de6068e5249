/*
 * Value object of the distributor authentication means response, combining a business message
 * bulk, the wrapped list of distributed means and a list of eligibility entries, each read by Gson
 * from its annotated key.
 */
package com.brataza.cci.mobile.module.transaction.response.login.generatechanllenges;

import com.brataza.cci.mobile.module.transaction.request.login.AuthenticationMeanEligibility;
import com.brataza.cci.mobile.module.transaction.request.login.BusinessMessageBulk;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Value {
    @SerializedName("businessMessageBulk")
    public BusinessMessageBulk businessMessageBulk;
    @SerializedName("distributedAuthenticationMeanListDto")
    public DistributedAuthenticationMeanListDto distributedAuthenticationMeanListDto;
    @SerializedName("authenticateMeanEligibilityListDto")
    public List<AuthenticationMeanEligibility> authenticationMeanEligibilities = new ArrayList<>();

    public List<AuthenticationMeanEligibility> getAuthenticationMeanEligibilities() {
        return authenticationMeanEligibilities;
    }

    public BusinessMessageBulk getBusinessMessageBulk() {
        return businessMessageBulk;
    }

    public DistributedAuthenticationMeanListDto getDistributorAuthenticationMeans() {
        return distributedAuthenticationMeanListDto;
    }
}
