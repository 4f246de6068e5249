/*
 * Asks for portfolio chart data for one security account, optionally with real-time quotes. Both
 * fields are written as they are by a plain Gson instance with no exclusions. The request goes to
 * the endpoint whose URL is looked up under PORTFOLIO_CHARTS_REQUEST.
 */
package com.brataza.cci.mobile.module.transaction.request.accounts;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

/**
 * Portfolio chart request providing the url and the json request object
 */

public class PortfolioChartsRequest implements JsonRequest {

  @SerializedName("securityAccountNumber")
  public final String securityAccountNumber;

  /**
   * Being a primitive, it is always present in the JSON, as false when quotes are not requested.
   */
  @SerializedName("realtimeQuotes")
  public final boolean realtimeQuotes;

  public PortfolioChartsRequest(String securityAccountNumber, boolean realtimeQuotes) {
    this.securityAccountNumber = securityAccountNumber;
    this.realtimeQuotes = realtimeQuotes;
  }

  @Override
  public String getJsonRequest() {
    return new GsonBuilder().create().toJson(this).toString();
  }

  public String getSecurityAccountNumber() {
    return securityAccountNumber;
  }

  @Override
  public String getUrl() {
    // The lookup result is cast to String, so a value of any other type raises ClassCastException
    // here.
    return (String) ServiceHelper.getWebservice("PORTFOLIO_CHARTS_REQUEST");
  }

  public boolean isRealtimeQuotes() {
    return realtimeQuotes;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("PortfolioChartsRequest{");
    sb.append("securityAccountNumber='").append(securityAccountNumber).append('\'');
    sb.append(", realtimeQuotes=").append(realtimeQuotes);
    sb.append('}');
    return sb.toString();
  }
}
