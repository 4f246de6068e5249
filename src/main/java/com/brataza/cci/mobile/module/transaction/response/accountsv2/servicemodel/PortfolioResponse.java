/*
 * Carries one portfolio listing reply as Gson maps it from JSON: each public field is bound to a
 * JSON key by @SerializedName, and the getters hand those values back unchanged. Keys missing from
 * the JSON leave a field at its Java default, so lists, maps and strings stay null, booleans stay
 * false and counts stay 0. Getters return the stored list and map references themselves, so a
 * caller that edits them edits this response. No setters exist, so the fields are filled by
 * deserialization or by direct assignment.
 */
package com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Service Model for PortfolioResponse
 */

public class PortfolioResponse {

    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;

    /**
     * A single String, unlike the label list below it; nothing here splits it, so any pairing of
     * codes with labels is left to callers.
     */
    @SerializedName("categoryFilterCodes")
    public String categoryFilterCodes;

    @SerializedName("categoryFilterLabels")
    public List<String> categoryFilterLabels;

    @SerializedName("depositCompanyFilterCodes")
    public String depositCompanyFilterCodes;

    @SerializedName("depositCompanyFilterLabels")
    public List<String> depositCompanyFilterLabels;

    /**
     * The JSON key "listofPortfolios" differs from the field name; renaming the field is harmless,
     * but editing the annotation value breaks the mapping.
     */
    @SerializedName("listofPortfolios")
    public List<Portfolio> portFolioDetailsList;

    /**
     * Filled from the separate "contentList" key with the same Portfolio element type, so both
     * lists can be present in one reply.
     */
    @SerializedName("contentList")
    public List<Portfolio> portfolioDetailsContentList;

    @SerializedName("filteredCategory")
    public String filteredCategory;

    @SerializedName("filteredDepositCompany")
    public String filteredDepositCompany;

    /**
     * Declared as HashMap rather than Map, so Gson builds a HashMap and the key order from the
     * JSON is not kept.
     */
    @SerializedName("categoryFilter")
    public HashMap<String, String> categoryFilter;

    @SerializedName("depositCompanyFilter")
    public HashMap<String, String> depositCompanyFilter;


    @SerializedName("isFullDataSet")
    public boolean isFullDataSet;

    /**
     * Gson matches keys case-sensitively, so the lower-case l in "isloadMoreEnabled" has to match
     * the JSON exactly.
     */
    @SerializedName("isloadMoreEnabled")
    public boolean isloadMoreEnabled;

    @SerializedName("isMoreData")
    public boolean isMoreData;

    /**
     * A long rather than an int, and 0 when the key is absent, which cannot be told apart from a
     * real zero.
     */
    @SerializedName("totalNumberOfData")
    public long totalNumberOfData;


    @SerializedName("totalRowsCount")
    public long totalRowsCount;

    public HashMap<String, String> getCategoryFilter() {
        return categoryFilter;
    }

    public String getCategoryFilterCodes() {
        return categoryFilterCodes;
    }

    public List<String> getCategoryFilterLabels() {
        return categoryFilterLabels;
    }

    public HashMap<String, String> getDepositCompanyFilter() {
        return depositCompanyFilter;
    }

    public String getDepositCompanyFilterCodes() {
        return depositCompanyFilterCodes;
    }

    public List<String> getDepositCompanyFilterLabels() {
        return depositCompanyFilterLabels;
    }

    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    public String getFilteredCategory() {
        return filteredCategory;
    }

    public String getFilteredDepositCompany() {
        return filteredDepositCompany;
    }

    public List<Portfolio> getPortFolioDetailsList() {
        return portFolioDetailsList;
    }

    public boolean isloadMoreEnabled() {
        return isloadMoreEnabled;
    }


    public boolean isMoreData() {
        return isMoreData;
    }

    public long getTotalNumberOfData() {
        return totalNumberOfData;
    }

    public long getTotalRowsCount() {
        return totalRowsCount;
    }

    public boolean isFullDataSet() {
        return isFullDataSet;
    }

    public List<Portfolio> getPortfolioDetailsContentList() {
        return portfolioDetailsContentList;
    }

    @Override
    public String toString() {
        // Lists, maps and ErrorMessage entries print through their own toString, and null fields
        // print as the text null.
        return "PortfolioResponse{" +
                "portFolioDetailsList=" + portFolioDetailsList +
                ", portfolioDetailsContentList=" + portfolioDetailsContentList +
                ", categoryFilterCodes='" + categoryFilterCodes + '\'' +
                ", categoryFilterLabels=" + categoryFilterLabels +
                ", depositCompanyFilterCodes='" + depositCompanyFilterCodes + '\'' +
                ", depositCompanyFilterLabels=" + depositCompanyFilterLabels +
                ", filteredCategory='" + filteredCategory + '\'' +
                ", filteredDepositCompany='" + filteredDepositCompany + '\'' +
                ", categoryFilter=" + categoryFilter +
                ", depositCompanyFilter=" + depositCompanyFilter +
                ", isFullDataSet=" + isFullDataSet +
                ", isloadMoreEnabled=" + isloadMoreEnabled +
                ", isMoreData=" + isMoreData +
                ", totalNumberOfData=" + totalNumberOfData +
                ", totalRowsCount=" + totalRowsCount +
                ", errorMessage=" + errorMessage +
                '}';
    }
}
