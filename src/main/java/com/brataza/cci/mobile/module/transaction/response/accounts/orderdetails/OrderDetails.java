/*
 * Wraps one order-list response. Gson fills the public fields, putting the order records from the
 * JSON key oinOrders into orderDetails. For each of five filter kinds (order status, security
 * class, order nature, stock exchange, order channel) the response carries a list of codes and a
 * String-to-String map. The accessors for those maps end in Label even though the fields and keys
 * do not. isMoreData and isFullDataSet stay as strings, errorMessage holds a list of ErrorMessage
 * entries, and nothing here checks or combines these values.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.orderdetails;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderDetails {
    @SerializedName("securityAccountOwner")
    public String securityAccountOwner;

    /**
     * This is kept as a String, not a boolean, so callers compare text. It is null if the key is
     * absent, and no value is parsed or validated here.
     */
    @SerializedName("isMoreData")
    public String isMoreData;

    @SerializedName("isFullDataSet")
    public String isFullDataSet;

    /**
     * The Java name differs from the JSON key oinOrders. Renaming the field leaves the mapping
     * intact, but editing the annotation breaks it. The field is null when the key is absent, so
     * check it before iterating.
     */
    @SerializedName("oinOrders")
    public List<OrderDetail> orderDetails;

    @SerializedName("orderStatusFilterCodes")
    public List<String> orderStatusFilterCodes;

    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;

    /**
     * The declared type is HashMap, so Gson builds a HashMap. Its iteration order need not follow
     * the order of entries in the JSON. This applies to all five filter maps.
     */
    @SerializedName("orderStatusFilter")
    public HashMap<String, String> orderStatusFilter;

    @SerializedName("securityClassFilter")
    public HashMap<String, String> securityClassFilter;

    @SerializedName("orderNatureFilter")
    public HashMap<String, String> orderNatureFilter;

    /**
     * This date belongs to the whole response and is separate from the orderDateTransmission on
     * each OrderDetail. It is kept as an unparsed string.
     */
    @SerializedName("orderDateTransmission")
    public String orderDateTransmission;

    @SerializedName("stockExchangeFilter")
    public HashMap<String, String> stockExchangeFilter;

    @SerializedName("orderChannelFilter")
    public HashMap<String, String> orderChannelFilter;

    @SerializedName("stockExchangeFilterCodes")
    public List<String> stockExchangeFilterCodes;

    @SerializedName("orderChannelFilterCodes")
    public List<String> orderChannelFilterCodes;

    @SerializedName("securityClassFilterCodes")
    public List<String> securityClassFilterCodes;

    @SerializedName("orderNatureFilterCodes")
    public List<String> orderNatureFilterCodes;

    public String getIsFullDataSet() {
        return isFullDataSet;
    }

    public void setIsFullDataSet(String isFullDataSet) {
        this.isFullDataSet = isFullDataSet;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove orders change this
     * object. There is no setter, but the public field can be assigned directly.
     */
    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public String getIsMoreData() {
        return isMoreData;
    }

    public void setIsMoreData(String isMoreData) {
        this.isMoreData = isMoreData;
    }

    public List<String> getOrderStatusFilterCodes() {
        return orderStatusFilterCodes;
    }

    /**
     * Returns null, not an empty list, when the response has no errorMessage key.
     */
    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    /**
     * The getter and setter names end in Label while the field and JSON key are orderStatusFilter.
     * The same holds for the security class, order nature, stock exchange and order channel maps.
     */
    public HashMap<String, String> getOrderStatusFilterLabel() {
        return orderStatusFilter;
    }

    /**
     * Stores the passed map reference as is. Later changes the caller makes to that map show up
     * here too.
     */
    public void setOrderStatusFilterLabel(HashMap<String, String> orderStatusFilter) {
        this.orderStatusFilter = orderStatusFilter;
    }

    public HashMap<String, String> getSecurityClassFilterLabel() {
        return securityClassFilter;
    }

    public HashMap<String, String> getOrderNatureFilterLabel() {
        return orderNatureFilter;
    }
    public void setOrderNatureFilterLabel(HashMap<String, String> orderNatureFilterLabel) {
        this.orderNatureFilter = orderNatureFilterLabel;
    }
    public String getOrderDateTransmission() {
        return orderDateTransmission;
    }

    public void setOrderDateTransmission(String orderDateTransmission) {
        this.orderDateTransmission = orderDateTransmission;
    }

    /**
     * Replaces the list reference. Nothing here keeps the code lists in step with the matching
     * filter maps, so callers must update both when they change one.
     */
    public void setOrderStatusFilterCodes(List<String> orderStatusFilterCodes) {
        this.orderStatusFilterCodes = orderStatusFilterCodes;
    }

    public String getSecurityAccountOwner() {
        return securityAccountOwner;
    }

    public HashMap<String, String> getStockExchangeFilterLabel() {
        return stockExchangeFilter;
    }

    public void setStockExchangeFilterLabel(HashMap<String, String> stockExchangeFilterLabel) {
        this.stockExchangeFilter = stockExchangeFilterLabel;
    }

    public HashMap<String, String> getOrderChannelFilterLabel() {
        return orderChannelFilter;
    }

    public void setOrderChannelFilterLabel(HashMap<String, String> orderChannelFilterLabel) {
        this.orderChannelFilter = orderChannelFilterLabel;
    }

    public List<String> getStockExchangeFilterCodes() {
        return stockExchangeFilterCodes;
    }

    public void setStockExchangeFilterCodes(List<String> stockExchangeFilterCodes) {
        this.stockExchangeFilterCodes = stockExchangeFilterCodes;
    }

    public List<String> getOrderChannelFilterCodes() {
        return orderChannelFilterCodes;
    }

    public void setOrderChannelFilterCodes(List<String> orderChannelFilterCodes) {
        this.orderChannelFilterCodes = orderChannelFilterCodes;
    }

    public List<String> getSecurityClassFilterCodes() {
        return securityClassFilterCodes;
    }

    public void setSecurityClassFilterCodes(List<String> securityClassFilterCodes) {
        this.securityClassFilterCodes = securityClassFilterCodes;
    }

    public void setSecurityClassFilterLabel(HashMap<String, String> securityClassFilterLabel) {
        this.securityClassFilter = securityClassFilterLabel;
    }

    public List<String> getOrderNatureFilterCodes() {
        return orderNatureFilterCodes;
    }

    public void setOrderNatureFilterCodes(List<String> orderNatureFilterCodes) {
        this.orderNatureFilterCodes = orderNatureFilterCodes;
    }

    @Override
    public String toString() {
        // Each nested OrderDetail is printed through its own toString, so one call prints every
        // order. The text grows with the number of orders.
        return "OrderDetails{" +
                "securityAccountOwner='" + securityAccountOwner + '\'' +
                "isMoreData='" + isMoreData + '\'' +
                ", orderDetails=" + orderDetails +
                ", orderStatusFilterCodes=" + orderStatusFilterCodes +
                ", orderStatusFilter=" + orderStatusFilter +
                ", securityClassFilter=" + securityClassFilter +
                ", orderNatureFilter=" + orderNatureFilter +
                ", orderDateTransmission='" + orderDateTransmission + '\'' +
                ", stockExchangeFilter=" + stockExchangeFilter +
                ", orderChannelFilter=" + orderChannelFilter +
                ", stockExchangeFilterCodes=" + stockExchangeFilterCodes +
                ", orderChannelFilterCodes=" + orderChannelFilterCodes +
                ", securityClassFilterCodes=" + securityClassFilterCodes +
                ", orderNatureFilterCodes=" + orderNatureFilterCodes +
                ", isFullDataSet=" + isFullDataSet +
                ", errorMessage=" + errorMessage +
                '}';
    }
}
