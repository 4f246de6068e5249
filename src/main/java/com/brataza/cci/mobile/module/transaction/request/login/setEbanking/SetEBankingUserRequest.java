/*
 * Builds the body for the "SET_EBANKING_USER" web service from a distributor id, an authentication
 * process id and a nested EBankingUserId. The values are serialized by a default Gson instance
 * under the annotated keys.
 */
package com.brataza.cci.mobile.module.transaction.request.login.setEbanking;

import com.google.gson.annotations.SerializedName;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;
import com.brataza.cci.mobile.module.transaction.request.login.createauth.EBankingUserId;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.GsonBuilder;

public class SetEBankingUserRequest implements JsonRequest {

    @SerializedName("distributorId")
    public final String distributorId;

    @SerializedName("authenticationProcessId")
    public final String authenticationProcessId;


    /**
     * The JSON key here is "eBankingUserDto", not the key that CreateAuthenticationProcessRequest
     * uses for the same type. This field is not final, so it can be reassigned after construction.
     */
    @SerializedName("eBankingUserDto")
    public EBankingUserId eBankingUserId;

    public SetEBankingUserRequest(String distributorId, String authenticationProcessId, EBankingUserId eBankingUserId) {
        this.distributorId = distributorId;
        this.authenticationProcessId = authenticationProcessId;
        this.eBankingUserId = eBankingUserId;
    }

    public String getAuthenticationProcessId() {
        return authenticationProcessId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public EBankingUserId getEBankingUserId() {
        return eBankingUserId;
    }

    @Override
    public String getJsonRequest() {
        List<String> excludeFields = new ArrayList<>();
        // With the default Gson instance, a null eBankingUserId simply drops the "eBankingUserDto"
        // key, as it does for either null id.
        return new GsonBuilder().create().toJson(this).toString();
    }

    @Override
    public String getUrl() {
        return (String) ServiceHelper.getWebservice("SET_EBANKING_USER");
    }
}
