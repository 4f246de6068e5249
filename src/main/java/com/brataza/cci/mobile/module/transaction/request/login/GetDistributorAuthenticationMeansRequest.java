/*
 * Builds the body for the "GET_DISTRIBUTOR_AUTHENTICATION_MEANS" web service from four strings
 * fixed at construction. Unlike the other request builders here, it serializes nulls, so every key
 * is always present in the body.
 */
package com.brataza.cci.mobile.module.transaction.request.login;

import com.google.gson.annotations.SerializedName;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.GsonBuilder;

public class GetDistributorAuthenticationMeansRequest implements JsonRequest {

    @SerializedName("minimumDacLevel")
    public final String minimumDacLevel;

    @SerializedName("distributorId")
    public final String distributorId;

    @SerializedName("distributionChannelId")
    public final String distributionChannelId;

    @SerializedName("targetActivity")
    public final String targetActivity;

    /**
     * All four parameters are Strings, minimumDacLevel included, so the level is passed as text.
     * Because the types are identical, argument order is not checked by the compiler.
     */
    public GetDistributorAuthenticationMeansRequest(String minimumDacLevel, String distributorId, String distributionChannelId, String targetActivity) {
        this.minimumDacLevel = minimumDacLevel;
        this.distributorId = distributorId;
        this.distributionChannelId = distributionChannelId;
        this.targetActivity = targetActivity;
    }

    public String getDistributionChannelId() {
        return distributionChannelId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    @Override
    public String getJsonRequest() {
        List<String> excludeFields = new ArrayList<>();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // serializeNulls must be set before create() so that absent values appear as explicit
        // nulls. For example, a null distributionChannelId yields "distributionChannelId":null
        // instead of dropping the key.
        gsonBuilder.serializeNulls();

        return gsonBuilder.create().toJson(this).toString();
    }


    public String getMinimumDacLevel() {
        return minimumDacLevel;
    }

    /**
     * Returns the single targetActivity value that was given to the constructor.
     */
    public String getTargetActivities() {
        return targetActivity;
    }

    @Override
    public String getUrl() {
        return (String) ServiceHelper.getWebservice("GET_DISTRIBUTOR_AUTHENTICATION_MEANS");
    }
}
