/*
 * Holds one page of a portfolio listing as Gson reads it from a JSON response: two lists of
 * PortFolio entries under separate keys, paging flags and counters, filter labels, code-to-label
 * filter maps and any error messages. Gson fills the public fields straight from the keys in the
 * annotations and does not call the setters. A key missing from the JSON leaves an object field
 * null and an int field at 0. The getters return the stored references, not copies, so a caller
 * that changes a returned list or map changes this object.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.portfolio;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class PortfolioDetails {

    @SerializedName("listofPortfolios")
    public List<PortFolio> portFolios;

    @SerializedName("isFullDataSet")
    public Boolean isFullDataSet;

    @SerializedName("currentPageNumber")
    public int currentPageNumber;

    @SerializedName("isMoreData")
    public Boolean isMoreData;

    @SerializedName("totalNumberOFData")
    public int totalNumberOFData;

    @SerializedName("categoryFilterLabels")
    public List<String> categoryFilterLabels;

    @SerializedName("categoryFilter")
    public HashMap<String,String> categoryFilter;

    @SerializedName("depositCompanyFilter")
    public HashMap<String,String> depositCompanyFilter;

    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;

    @SerializedName("contentList")
    public List<PortFolio> portFoliolist;

    public List<PortFolio> getPortFolios() {
        return portFolios;
    }

    public void setPortFoliolist(List<PortFolio> portFoliolist) {
        this.portFoliolist = portFoliolist;
    }

    public List<PortFolio> getPortFoliolist() {
        return portFoliolist;
    }

    public Boolean getIsFullDataSet() {
        return isFullDataSet;
    }

    public void setIsFullDataSet(Boolean isFullDataSet) {
        this.isFullDataSet = isFullDataSet;
    }

    public int getCurrentPageNumber() {
        return currentPageNumber;
    }

    public Boolean getIsMoreData() {
        return isMoreData;
    }

    public void setIsMoreData(Boolean isMoreData) {
        this.isMoreData = isMoreData;
    }

    public int getTotalNumberOFData() {
        return totalNumberOFData;
    }

    public List<String> getCategoryFilterLabels() {
        return categoryFilterLabels;
    }

    public void setCategoryFilterLabels(List<String> categoryFilterLabels) {
        this.categoryFilterLabels = categoryFilterLabels;
    }

    public HashMap<String, String> getCategoryFilter() {
        return categoryFilter;
    }

    public void setCategoryFilter(HashMap<String, String> categoryFilter) {
        this.categoryFilter = categoryFilter;
    }

    public HashMap<String, String> getDepositCompanyFilter() {
        return depositCompanyFilter;
    }

    public void setDepositCompanyFilter(HashMap<String, String> depositCompanyFilter) {
        this.depositCompanyFilter = depositCompanyFilter;
    }

    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "PortfolioDetails{" +
                "portFolios=" + portFolios +
                ", isFullDataSet=" + isFullDataSet +
                ", currentPageNumber=" + currentPageNumber +
                ", isMoreData=" + isMoreData +
                ", totalNumberOFData=" + totalNumberOFData +
                ", categoryFilterLabels=" + categoryFilterLabels +
                ", categoryFilter=" + categoryFilter +
                ", depositCompanyFilter=" + depositCompanyFilter +
                ", errorMessage=" + errorMessage +
                '}';
    }
}
