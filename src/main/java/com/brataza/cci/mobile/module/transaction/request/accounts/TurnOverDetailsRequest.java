/*
 * Requests turnover details for one turnover reference within a security account, with paging,
 * sorting and filtering taken from a Qos. Serialization drops Qos fields left at their defaults.
 * The request goes to the endpoint whose URL is looked up under TURN_OVER_DETAIL_LIST.
 */
package com.brataza.cci.mobile.module.transaction.request.accounts;

import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.Qos;

import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

/**
 * Account details request with turnover details
 */

public class TurnOverDetailsRequest extends JsonRequestWithQos {

  @SerializedName("turnoverReferenceId")
  public final String turnoverReferenceId;
  @SerializedName("securityAccountNumber")
  public final String securityAccountNumber;

  public TurnOverDetailsRequest(String refId, String securityNumber,String s, Qos qOs) {

    // A null Qos leaves the inherited paging, sorting and filter fields at their defaults, so all
    // of them are excluded and the JSON then carries only the reference and the account.
    super.initQos(qOs);
    this.securityAccountNumber = securityNumber;
    this.turnoverReferenceId = refId;
  }

  @Override
  public String getJsonRequest() {
    // setting Exclusion strategy to exclude unset paging, sorting and filter fields from the json String object
    List<String> exclusionFields = super.getFieldsToExclude();

    GsonBuilder gson = new GsonBuilder();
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
    String turnOverDetailsListUrl = (String) ServiceHelper.getWebservice("TURN_OVER_DETAIL_LIST");
    return turnOverDetailsListUrl;
  }

}
