/*
 * Gson wrapper for the list of distributor authentication means, read from the
 * distributorAuthenticationMeanDtoList key; the element type is imported from the request login
 * package instead of being declared here.
 */
package com.brataza.cci.mobile.module.transaction.response.login.generatechanllenges;

import com.brataza.cci.mobile.module.transaction.request.login.DistributorAuthenticationMean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DistributedAuthenticationMeanListDto {
    @SerializedName("distributorAuthenticationMeanDtoList")
    public List<DistributorAuthenticationMean> distributorAuthenticationMeanDtoList;

    public List<DistributorAuthenticationMean> getDistributorAuthenticationMeanDtoList() {
        return distributorAuthenticationMeanDtoList;
    }
}
