/*
 * Requests the paged list of orders for one user and security account, with paging, sorting and
 * filtering copied from a Qos. Its JSON omits the Qos fields left at their defaults. It is sent to
 * the endpoint whose URL is looked up under ORDER_DETAIL_LIST.
 */
package com.brataza.cci.mobile.module.transaction.request.accounts;

import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.Qos;

import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class OrderDetailsRequest extends JsonRequestWithQos {

  @SerializedName("securityAccountNumber")
  public final String securityAccountNumber;

  @SerializedName("userId")
  public final String userId;

  @SerializedName("pageOffSet")
  public String pageOffSet;

  public OrderDetailsRequest(String userId, String securityAccountNumber, String s, Qos qOs) {
    // Runs before this class's own fields are assigned. A null Qos simply leaves the inherited
    // paging, sorting and filter fields at their defaults.
    super.initQos(qOs);
    this.securityAccountNumber = securityAccountNumber;
    this.userId = userId;
  }

  @Override
  public String getJsonRequest() {
    // setting Exclusion strategy to exclude unset paging, sorting and filter fields from the json String object
    List<String> exclusionFields = super.getFieldsToExclude();

    // Gson also writes inherited fields, so this exclusion list is what keeps unset paging values
    // out.
    GsonBuilder gson = new GsonBuilder();
    gson.setExclusionStrategies(Utils.getExclusionForFields(exclusionFields));
    return gson.create().toJson(this).toString();
  }

  public String getPageOffSet() {
    return pageOffSet;
  }

  public String getSecurityAccountNumber() {
    return securityAccountNumber;
  }

  @Override
  public String getUrl() {
    String orderDetailsListUrl = (String) ServiceHelper.getWebservice("ORDER_DETAIL_LIST");
    return orderDetailsListUrl;
  }

  public String getUserId() {
    return userId;
  }

}
