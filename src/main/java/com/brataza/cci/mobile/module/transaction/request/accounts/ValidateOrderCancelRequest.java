/*
 * Builds the JSON body for a cancellation check on one order, identified by reference and
 * reference type. It sends this to the endpoint whose URL is looked up under VALIDATEORDERCANCEL.
 * Unlike the cancel request, it carries no PIN or one-time code.
 */
package com.brataza.cci.mobile.module.transaction.request.accounts;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class ValidateOrderCancelRequest implements JsonRequest {

  @SerializedName("orderReference")
  public final String orderReference;

  @SerializedName("orderReferenceType")
  public final String orderReferenceType;

  public ValidateOrderCancelRequest(String orderReference, String orderReferenceType) {

    this.orderReference = orderReference;
    this.orderReferenceType = orderReferenceType;
  }

  @Override
  public String getJsonRequest() {
    // A default Gson is used with no exclusions, so null reference fields are simply left out of
    // the JSON.
    return new GsonBuilder().create().toJson(this).toString();
  }

  @Override
  public String getUrl() {
    String validateOrderCancelUrl = (String) ServiceHelper.getWebservice("VALIDATEORDERCANCEL");
    return validateOrderCancelUrl;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("ValidateOrderCancelRequest{");
    sb.append("orderReference='").append(orderReference).append('\'');
    sb.append(", orderReferenceType='").append(orderReferenceType).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
