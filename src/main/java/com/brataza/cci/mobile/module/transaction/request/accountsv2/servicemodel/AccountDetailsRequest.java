/*
 * Builds the account-details call. The endpoint comes from ServiceHelper under the key
 * ACCOUNT_DETAILS. The body is this object's two fields written as JSON by Gson, and the names of
 * any fields still null are first passed to Utils.getExclusionForFields.
 */
package com.brataza.cci.mobile.module.transaction.request.accountsv2.servicemodel;

import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class AccountDetailsRequest implements JsonRequest {
    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;

    @SerializedName("userId")
    public String userId;

    /**
     * The lookup result is cast to String, so a non-String value would throw ClassCastException
     * here.
     */
    @Override
    public String getUrl(){
        return (String) ServiceHelper.getWebservice("ACCOUNT_DETAILS");
    }



    public void setSecurityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public String toString() {
        return "AccountDetailsRequest{" +
                "securityAccountNumber='" + securityAccountNumber + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    /**
     * A fresh GsonBuilder is made on each call, so the exclusion list matches the field values at
     * that moment; for example, with only userId set the list is [securityAccountNumber].
     */
    @Override
    public String getJsonRequest() {
        GsonBuilder gson = new GsonBuilder();
        List<String> list = new ArrayList<>();

        if(securityAccountNumber == null)
            list.add("securityAccountNumber");
        if(userId == null)
            list.add("userId");

        gson.setExclusionStrategies(Utils.getExclusionForFields(list));
        return gson.create().toJson(this).toString();
    }
}
