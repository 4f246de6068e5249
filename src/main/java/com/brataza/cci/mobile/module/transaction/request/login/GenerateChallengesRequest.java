/*
 * Builds the JSON body for the "GENERATE_CHALLENGES" web service from a distributor id and an
 * authentication process id. Both ids are fixed at construction and serialized under their
 * annotated keys.
 */
package com.brataza.cci.mobile.module.transaction.request.login;

import com.google.gson.annotations.SerializedName;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.GsonBuilder;

public class GenerateChallengesRequest implements JsonRequest {

    @SerializedName("authenticationProcessId")
    public final String authenticationProcessId;
    @SerializedName("distributorId")
    public final String distributorId;

    /**
     * The constructor takes distributorId first, which is the reverse of the field declaration
     * order. Both parameters are Strings, so swapping them still compiles.
     */
    public GenerateChallengesRequest(String distributorId, String authenticationProcessId) {
        this.distributorId = distributorId;
        this.authenticationProcessId = authenticationProcessId;
    }

    public String getAuthenticationProcessId() {
        return authenticationProcessId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    @Override
    public String getJsonRequest() {
        List<String> excludeFields = new ArrayList<>();
        // The default Gson instance omits null fields, so a null id produces a body without that
        // key.
        return new GsonBuilder().create().toJson(this).toString();
    }

    @Override
    public String getUrl() {
        return (String) ServiceHelper.getWebservice("GENERATE_CHALLENGES");
    }
}
