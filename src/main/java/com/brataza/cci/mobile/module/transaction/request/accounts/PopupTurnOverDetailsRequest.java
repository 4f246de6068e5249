package com.brataza.cci.mobile.module.transaction.request.accounts;

import com.brataza.cci.mobile.module.core.utils.Utils;

import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

/**
 * Account pop-up turnover details request, mapping its fields to the JSON request object.
 */

public class PopupTurnOverDetailsRequest extends JsonRequestWithQos {

  @SerializedName("turnoverReferenceId")
  public final String turnoverReferenceId;

  @SerializedName("securityAccountNumber")
  public final String securityAccountNumber;

  /**
   * No Qos is applied, so every inherited paging, sort and filter field is left out of the JSON
   * unless a setter gives it a value.
   */
  public PopupTurnOverDetailsRequest(String turnoverReferenceId, String securityAccountNumber) {
    this.securityAccountNumber = securityAccountNumber;
    this.turnoverReferenceId = turnoverReferenceId;
  }

  @Override
  public String getJsonRequest() {
    // setting Exclusion strategy to exclude unset paging, sorting and filter fields from the json String object
    List<String> exclusionFields = super.getFieldsToExclude();

    GsonBuilder gson = new GsonBuilder();
    // The exclusions are applied to the builder before it creates the serializer.
    gson.setExclusionStrategies(Utils.getExclusionForFields(exclusionFields));
    return gson.create().toJson(this).toString();
  }

  public String getSecurityAccountNumber() {
    return securityAccountNumber;
  }

  public String getTurnoverReferenceId() {
    return turnoverReferenceId;
  }

  @Override
  public String getUrl() {
    // The URL comes from the POPUP_TURN_OVER_DETAIL_LIST key.
    String popupTurnOverDetailsListUrl = (String) ServiceHelper.getWebservice("POPUP_TURN_OVER_DETAIL_LIST");
    return popupTurnOverDetailsListUrl;
  }
}
