/*
 * Builds the JSON body for the web service registered under the "PROTECTION_DETAIL" key from three
 * security-related strings. An instance starts empty and is filled through the setters, or
 * directly because the fields are public, before getJsonRequest and getUrl are called. The
 * toString output lists all three values and is never used to build the request body.
 */
package com.brataza.cci.mobile.module.transaction.request.intelligentorder.servicemodel;

import com.google.gson.annotations.SerializedName;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.GsonBuilder;

public class IntelligentOrderDetailsRequest implements JsonRequest {

    @SerializedName("securityCode")
    public String securityCode;

    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;

    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;

    public IntelligentOrderDetailsRequest() {
    }

    @Override
    public String getJsonRequest() {
        // A default Gson instance leaves out null fields. So any of the three values that was
        // never set is missing from the body instead of being sent as null. For example, with only
        // securityCode set to "X", the body is {"securityCode":"X"}.
        return new GsonBuilder().create().toJson(this).toString();
    }

    @Override
    public String getUrl() {
        return (String) ServiceHelper.getWebservice("PROTECTION_DETAIL");
    }

    public void setAlternateSecurityCode(String alternateSecurityCode) {
        this.alternateSecurityCode = alternateSecurityCode;
    }

    public void setSecurityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    @Override
    public String toString() {
        return "IntelligentOrderDetailsRequest{" +
                "securityCode='" + securityCode + '\'' +
                ", securityAccountNumber='" + securityAccountNumber + '\'' +
                ", alternateSecurityCode='" + alternateSecurityCode + '\'' +
                '}';
    }

    }
