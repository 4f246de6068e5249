/*
 * Holds the inputs of a security information inquiry and turns them into a JSON body for the
 * service registered under ORDER_MASK. Every value comes in through the single constructor, and
 * getJsonRequest() serializes the object with Gson. It drops internalISIN under the same rule the
 * order validation request uses.
 */
package com.brataza.cci.mobile.module.transaction.request.order;

import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class SecurityInfoInquiryRequest implements JsonRequest {
    @SerializedName("securityCode")
    public String securityCode;

    @SerializedName("securityCodeType")
    public String securityCodeType;

    @SerializedName("orderNature")
    public String orderNature;

    @SerializedName("currency")
    public String currency;

    /**
     * limitPrice and quantity are Strings here, unlike the BigDecimal fields of
     * OrderValidateRequest, so Gson writes them as JSON strings with their text unchanged.
     */
    @SerializedName("limitPrice")
    public String limitPrice;

    @SerializedName("quantity")
    public String quantity;

    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;

    @SerializedName("ipoSwitchISIN")
    public boolean ipoSwitchISIN;

    @SerializedName("internalISIN")
    public String internalISIN;

    /**
     * Assigns every field directly, with no null or format checks; unlike
     * OrderValidateBuilder.build(), nothing is required here.
     */
    public SecurityInfoInquiryRequest(String securityCode, String securityCodeType, String orderNature, String currency, String limitPrice, String quantity, String securityAccountNumber,boolean ipoSwitchISIN, String internalISIN) {
        this.securityCode = securityCode;
        this.securityCodeType = securityCodeType;
        this.orderNature = orderNature;
        this.currency = currency;
        this.limitPrice = limitPrice;
        this.quantity = quantity;
        this.securityAccountNumber = securityAccountNumber;
        this.ipoSwitchISIN = ipoSwitchISIN;
        this.internalISIN = internalISIN;
    }

    @Override
    public String getJsonRequest() {
        List<String> excludedFiledsList = new ArrayList<>();

        // Excludes internalISIN only when ipoSwitchISIN is false and internalISIN is null; the
        // list is built again on each call.
        if (!ipoSwitchISIN  && this.internalISIN == null) {
            excludedFiledsList.add("internalISIN");
        }

        final GsonBuilder gson = new GsonBuilder();
        gson.setExclusionStrategies(Utils.getExclusionForFields(excludedFiledsList));
        return gson.create().toJson(this).toString();
    }

    @Override
    public String getUrl() {
        // The lookup result is cast to String, so a non-String result throws ClassCastException
        // here.
        return (String) ServiceHelper.getService("ORDER_MASK");
    }
}
