package com.brataza.cci.mobile.module.transaction.request.accounts;

import com.brataza.cci.mobile.module.core.utils.Utils;

import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

/**
 * Request for the details of one order, identified by its reference and reference type.
 */

public class OrderDetailsDataRequest extends JsonRequestWithQos {

  @SerializedName("orderReference")
  public String orderReference;

  @SerializedName("orderReferenceType")
  public String orderReferenceType;

  /**
   * No Qos is applied here, so paging, sorting and filter stay unset and are excluded from the
   * JSON unless they are set later.
   */
  public OrderDetailsDataRequest(String orderReference, String orderReferenceType) {
    this.orderReference = orderReference;
    this.orderReferenceType = orderReferenceType;
  }

  @Override
  public String getJsonRequest() {
    // setting Exclusion strategy to exclude unset paging, sorting and filter fields
    // from the json String object
    List<String> exclusionFields = super.getFieldsToExclude();

    GsonBuilder gson = new GsonBuilder();
    // The exclusions must be registered before the serializer is built, or zero and null paging
    // fields would be serialized.
    gson.setExclusionStrategies(Utils.getExclusionForFields(exclusionFields));
    return gson.create().toJson(this).toString();
  }

  public String getOrderReference() {
    return orderReference;
  }

  public String getOrderReferenceType() {
    return orderReferenceType;
  }

  @Override
  public String getUrl() {
    // The URL is looked up under the ORDER_DETAIL key each time, so it is never cached here.
    String orderDetailUrl = (String) ServiceHelper.getWebservice("ORDER_DETAIL");
    return orderDetailUrl;
  }
}
