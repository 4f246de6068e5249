/*
 * Mutable holder for a portfolio response on the business-model side. It carries two lists of
 * PortfolioBM entries, category and deposit-company filter data in three forms each (a code
 * string, a label list and a string-to-string map), the currently filtered value of each, three
 * boolean flags, two long counts and a list of ErrorMessageBM entries. Every field is public and
 * has a getter and a setter that read or write it directly, with no checks, copies or derived
 * values. Nothing in the class ties the fields to one another, so keeping the counts in line with
 * the lists is up to the code that fills it.
 */
package com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel;

import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;

import java.util.HashMap;
import java.util.List;

public class PortfolioResponseBM {
    /**
     * Both PortfolioBM lists start as null and stay null until a setter or a direct write fills
     * them. The class never creates an empty list, so readers must handle null.
     */
    public List<PortfolioBM> portFolioDetailsList;
    public List<PortfolioBM> portfolioDetailsContentList;
    /**
     * The codes are held as one String while the matching labels are a List; nothing here splits
     * the code string or checks it against the labels.
     */
    public String categoryFilterCodes;
    public List<String> categoryFilterLabels;
    public String depositCompanyFilterCodes;
    public List<String> depositCompanyFilterLabels;
    public String filteredCategory;
    public String filteredDepositCompany;
    /**
     * Declared as HashMap rather than Map, so the setter and any direct write accept only a
     * HashMap or a subclass. HashMap keeps no key order, so iterating it need not follow the order
     * of the label list.
     */
    public HashMap<String, String> categoryFilter;
    public HashMap<String, String> depositCompanyFilter;
    /**
     * Primitive booleans default to false and the two longs below default to 0, so an unset flag
     * or count looks the same as one explicitly set to false or 0.
     */
    public boolean isFullDataSet;
    public boolean isloadMoreEnabled;
    public boolean isMoreData;
    public long totalNumberOfData;
    public long totalRowsCount;
    public List<ErrorMessageBM> errorMessage;

    public List<PortfolioBM> getPortFolioDetailsList() {
        return portFolioDetailsList;
    }

    /**
     * Stores the caller's list reference, not a copy, as every collection setter here does. Later
     * changes the caller makes to that list show up in this object, and changes made through the
     * getter's result show up for the caller.
     */
    public void setPortFolioDetailsList(List<PortfolioBM> portFolioDetailsList) {
        this.portFolioDetailsList = portFolioDetailsList;
    }

    public List<PortfolioBM> getPortfolioDetailsContentList() {
        return portfolioDetailsContentList;
    }

    public void setPortfolioDetailsContentList(List<PortfolioBM> portfolioDetailsContentList) {
        this.portfolioDetailsContentList = portfolioDetailsContentList;
    }

    public String getCategoryFilterCodes() {
        return categoryFilterCodes;
    }

    public void setCategoryFilterCodes(String categoryFilterCodes) {
        this.categoryFilterCodes = categoryFilterCodes;
    }

    public List<String> getCategoryFilterLabels() {
        return categoryFilterLabels;
    }

    public void setCategoryFilterLabels(List<String> categoryFilterLabels) {
        this.categoryFilterLabels = categoryFilterLabels;
    }

    public String getDepositCompanyFilterCodes() {
        return depositCompanyFilterCodes;
    }

    public void setDepositCompanyFilterCodes(String depositCompanyFilterCodes) {
        this.depositCompanyFilterCodes = depositCompanyFilterCodes;
    }

    public List<String> getDepositCompanyFilterLabels() {
        return depositCompanyFilterLabels;
    }

    public void setDepositCompanyFilterLabels(List<String> depositCompanyFilterLabels) {
        this.depositCompanyFilterLabels = depositCompanyFilterLabels;
    }

    public String getFilteredCategory() {
        return filteredCategory;
    }

    public void setFilteredCategory(String filteredCategory) {
        this.filteredCategory = filteredCategory;
    }

    public String getFilteredDepositCompany() {
        return filteredDepositCompany;
    }

    public void setFilteredDepositCompany(String filteredDepositCompany) {
        this.filteredDepositCompany = filteredDepositCompany;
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

    /**
     * With both the field and the getter named isFullDataSet, bean introspection reads the getter
     * as a property called fullDataSet, the same name setFullDataSet gives.
     */
    public boolean isFullDataSet() {
        return isFullDataSet;
    }

    public void setFullDataSet(boolean fullDataSet) {
        isFullDataSet = fullDataSet;
    }

    public boolean isloadMoreEnabled() {
        return isloadMoreEnabled;
    }

    public void setIsloadMoreEnabled(boolean loadMoreEnabled) {
        isloadMoreEnabled = loadMoreEnabled;
    }

    public boolean isMoreData() {
        return isMoreData;
    }

    public void setMoreData(boolean moreData) {
        isMoreData = moreData;
    }

    public long getTotalNumberOfData() {
        return totalNumberOfData;
    }

    public void setTotalNumberOfData(long totalNumberOfData) {
        this.totalNumberOfData = totalNumberOfData;
    }

    public long getTotalRowsCount() {
        return totalRowsCount;
    }

    public void setTotalRowsCount(long totalRowsCount) {
        this.totalRowsCount = totalRowsCount;
    }

    public List<ErrorMessageBM> getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(List<ErrorMessageBM> errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Concatenates every field; String fields are wrapped in single quotes and a null prints as
     * null, so an unset filteredCategory shows as filteredCategory='null'. Lists and maps use
     * their own toString, so a one-entry map prints as {A=B}.
     */
    @Override
    public String toString() {
        return "PortfolioResponseBM{" +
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
