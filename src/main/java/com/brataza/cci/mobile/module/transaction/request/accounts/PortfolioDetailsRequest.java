/*
 * Requests the portfolio positions of one security account for a user, with optional paging,
 * sorting and filtering from a Qos and an optional real-time quotes flag. Setters let the account,
 * user and flag change after construction. The JSON is built fresh on each getJsonRequest call, so
 * it reflects the values at that moment. It is sent to the endpoint whose URL is looked up under
 * PORTFOLIO_DETAIL.
 */
package com.brataza.cci.mobile.module.transaction.request.accounts;

import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.Qos;

import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

/**
 * Account details request with portfolio list
 */

public class PortfolioDetailsRequest extends JsonRequestWithQos {

  @SerializedName("securityAccountNumber")
  public String securityAccountNumber;

  @SerializedName("userId")
  public String userId;

  /**
   * Boxed rather than primitive, so null means not specified. Gson in its default setup leaves
   * null fields out of the JSON instead of writing false.
   */
  @SerializedName("realtimeQuotes")
  public Boolean realtimeQuotes;

  /**
   * The Qos is applied first, and the second argument is stored as userId.
   */
  public PortfolioDetailsRequest(String securityNumber, String s, Qos qOs, Boolean realtimeQuotes) {

    super.initQos(qOs);
    securityAccountNumber = securityNumber;
    userId = s;
    this.realtimeQuotes = realtimeQuotes;

  }

  @Override
  public String getJsonRequest() {
    // setting Exclusion strategy to exclude unset paging, sorting and filter fields from the json String object
    List<String> exclusionFields = super.getFieldsToExclude();

    GsonBuilder gson = new GsonBuilder();
    gson.setExclusionStrategies(Utils.getExclusionForFields(exclusionFields));
    return gson.create().toJson(this).toString();
  }

  public Boolean getRealtimeQuotes() {
    return realtimeQuotes;
  }

  public String getSecurityAccountNumber() {
    return securityAccountNumber;
  }

  @Override
  public String getUrl() {
    String portfolioDetailsUrl = (String) ServiceHelper.getWebservice("PORTFOLIO_DETAIL");
    return portfolioDetailsUrl;
  }

  public String getUserId() {
    return userId;
  }

  public void setRealtimeQuotes(Boolean realtimeQuotes) {
    this.realtimeQuotes = realtimeQuotes;
  }

  public void setSecurityAccountNumber(String securityAccountNumber) {
    this.securityAccountNumber = securityAccountNumber;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    // Shows only this class's own fields, not the inherited paging, sorting and filter values.
    final StringBuilder sb = new StringBuilder("PortfolioDetailsRequest{");
    sb.append("securityAccountNumber='").append(securityAccountNumber).append('\'');
    sb.append(", userId='").append(userId).append('\'');
    sb.append(", realtimeQuotes=").append(realtimeQuotes);
    sb.append('}');
    return sb.toString();
  }
}
