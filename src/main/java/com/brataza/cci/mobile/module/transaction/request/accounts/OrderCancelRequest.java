/*
 * Carries an order cancellation with its reference, reference type, and the one-time code and PIN
 * that confirm it. It is serialized with Gson and sent to the endpoint whose URL is looked up
 * under ORDER_CANCEL. Whether the pinOtp flag appears in the body depends on a global
 * configuration switch.
 */
package com.brataza.cci.mobile.module.transaction.request.accounts;

import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.JsonRequest;
import com.brataza.cci.tx.service.utilities.Config;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class OrderCancelRequest implements JsonRequest {

    @SerializedName("orderReference")
    public final String orderReference;

    @SerializedName("orderReferenceType")
    public final String orderReferenceType;

    @SerializedName("otp")
    public final String otp;

    @SerializedName("pin")
    public final String pin;

    @SerializedName("pinOtp")
    public final boolean pinOtp;

    public OrderCancelRequest(String orderReference, String orderReferenceType, String otp, String pin, boolean pinOtp) {

        this.orderReference = orderReference;
        this.orderReferenceType = orderReferenceType;
        this.otp = otp;
        this.pin = pin;
        this.pinOtp = pinOtp;
    }

    @Override
    public String getJsonRequest() {
        // leave pinOtp out of the json unless the config asks for it
        List<String> exclusionFields = new ArrayList<>();

        // The switch is read on each call, so a configuration change takes effect the next time
        // the JSON is built. With the switch on, the exclusion list stays empty and every non-null
        // field is written.
        if(!Config.getInstance().isSetPinOtpInRequest()) {
            exclusionFields.add("pinOtp");
        }

        GsonBuilder gson = new GsonBuilder();
        gson.setExclusionStrategies(Utils.getExclusionForFields(exclusionFields));
        return gson.create().toJson(this).toString();
    }

    @Override
    public String getUrl() {
        String orderCancelUrl = (String) ServiceHelper.getWebservice("ORDER_CANCEL");
        return orderCancelUrl;
    }
}
