/*
 * Builds the body for the "GET_EBANKING_USERS" web service. The body carries smid, an
 * authentication factor id, a person id, a distributor id and a list of target activities. All
 * values come from the constructor and are serialized under the annotated keys.
 */
package com.brataza.cci.mobile.module.transaction.request.login;

import com.google.gson.annotations.SerializedName;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.GsonBuilder;

public class GetEBankingUsersRequest implements JsonRequest {


    @SerializedName("smid")
    public final String smid;

    @SerializedName("authenticationFactorId")
    public final String authenticationFactorId;

    @SerializedName("personId")
    public final String personId;

    @SerializedName("distributorId")
    public final String distributorId;


    /**
     * The constructor argument replaces the initial empty list. The list is written as a JSON
     * array, for example ["A","B"]. If the list is null, the default Gson instance drops the key
     * altogether.
     */
    @SerializedName("targetActivities")
    public List<String> targetActivities = new ArrayList<>();


    public GetEBankingUsersRequest(String smid, String authenticationFactorId, String personId, String distributorId, List<String> targetActivities) {

        this.smid = smid;
        this.authenticationFactorId = authenticationFactorId;
        this.personId = personId;
        this.distributorId = distributorId;
        this.targetActivities = targetActivities;

    }


    public String getAuthenticationFactorId() {
        return authenticationFactorId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    @Override
    public String getJsonRequest() {
        List<String> excludeFields = new ArrayList<>();
        // The default Gson instance skips null fields, so any of the four ids passed as null is
        // absent from the body rather than sent as null.
        return new GsonBuilder().create().toJson(this).toString();
    }

    public String getPersonId() {
        return personId;
    }

    public String getSmid() {
        return smid;
    }

    public List<String> getTargetActivities() {
        return targetActivities;
    }

    @Override
    public String getUrl() {
        return (String) ServiceHelper.getWebservice("GET_EBANKING_USERS");
    }
}
