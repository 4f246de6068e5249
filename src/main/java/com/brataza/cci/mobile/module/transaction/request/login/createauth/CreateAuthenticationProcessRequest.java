/*
 * Builds the body for the "CREATE_AUTHENTICATION_PROCESS" web service from a distributor id, an
 * authentication mean id and an optional nested EBankingUserId. getJsonRequest decides whether the
 * nested user object appears in the body, then serializes the rest under the annotated keys.
 */
package com.brataza.cci.mobile.module.transaction.request.login.createauth;

import com.google.gson.annotations.SerializedName;

import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.GsonBuilder;

public class CreateAuthenticationProcessRequest implements JsonRequest {

    @SerializedName("distributorId")
    public final String distributorId;

    @SerializedName("authenticationMeanId")
    public final String authenticationMeanId;


    @SerializedName("eBankingUserId")
    public final EBankingUserId eBankingUserId;

    public CreateAuthenticationProcessRequest(String distributorId, String authenticationMeanId, EBankingUserId eBankingUserId) {
        this.distributorId = distributorId;
        this.authenticationMeanId = authenticationMeanId;
        this.eBankingUserId = eBankingUserId;
    }

    public String getAuthenticationMeanId() {
        return authenticationMeanId;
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
        // Only a null eBankingUserId adds its name to the exclusion list, so the key is left out
        // entirely. Otherwise it is written as a nested object, for example
        // "eBankingUserId":{"personId":"P","smid":"S","agreementId":"A"}.
        if(eBankingUserId == null){
            excludeFields.add("eBankingUserId");
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The exclusion must be registered before `create()` builds, or it does not apply to this body.
        gsonBuilder.setExclusionStrategies(Utils.getExclusionForFields(excludeFields));
        return gsonBuilder.create().toJson(this).toString();
    }

    @Override
    public String getUrl() {
        return (String) ServiceHelper.getWebservice("CREATE_AUTHENTICATION_PROCESS");
    }
}
