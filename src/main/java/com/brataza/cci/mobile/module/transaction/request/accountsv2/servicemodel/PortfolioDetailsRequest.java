/*
 * Builds the portfolio-details call: getUrl looks up the endpoint under PORTFOLIO_DETAIL through
 * ServiceHelper, and getJsonRequest writes the object as JSON with Gson. Callers fill it through
 * either constructor or the setters. getJsonRequest then collects the names of paging, sort and
 * filter values that are unset (zero ints, a null or empty sort column, a null filter) and passes
 * them to Utils.getExclusionForFields for the builder's exclusion strategies.
 */
package com.brataza.cci.mobile.module.transaction.request.accountsv2.servicemodel;

import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.JsonRequest;
import com.brataza.cci.mobile.module.transaction.request.filter.Filter;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class PortfolioDetailsRequest implements JsonRequest {
    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;
    @SerializedName("userId")
    public String userId;
    @SerializedName("realtimeQuotes")
    public Boolean realtimeQuotes;
    /**
     * Zero here and in pageOffset means unset, because getJsonRequest treats 0 as absent rather
     * than as a value to send.
     */
    @SerializedName("linesPerPage")
    public int linesPerPage;
    @SerializedName("pageOffset")
    public int pageOffset;
    @SerializedName("sortColumn")
    public String sortColumn;
    @SerializedName("sortType")
    public String sortType;
    /**
     * A Filter is an ArrayList, so Gson writes it as a JSON array of criteria objects.
     */
    @SerializedName("filterCriteria")
    public Filter filterCriteria;

    public PortfolioDetailsRequest() {
    }
    public PortfolioDetailsRequest(String securityAccountNumber, String userId, Boolean realtimeQuotes,
                                   int linesPerPage, int pageOffset, String sortColumn, String sortType, Filter filterCriteria) {
        this.securityAccountNumber = securityAccountNumber;
        this.userId = userId;
        this.realtimeQuotes = realtimeQuotes;
        this.linesPerPage = linesPerPage;
        this.pageOffset = pageOffset;
        this.sortColumn = sortColumn;
        this.sortType = sortType;
        this.filterCriteria = filterCriteria;
    }

    @Override
    public String getUrl() {
        return (String) ServiceHelper.getWebservice("PORTFOLIO_DETAIL");
    }

    /**
     * Sets no paging or sort values, so linesPerPage and pageOffset stay 0 and sortColumn stays
     * null, and getJsonRequest puts all of them on the exclusion list.
     */
    public PortfolioDetailsRequest(String securityAccountNumber, String userId, Boolean realtimeQuotes, Filter filterCriteria) {
        this.securityAccountNumber = securityAccountNumber;
        this.userId = userId;
        this.realtimeQuotes = realtimeQuotes;
        this.filterCriteria = filterCriteria;
    }

    public String getUserId() {
        return userId;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public Boolean getRealtimeQuotes() {
        return realtimeQuotes;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public int getLinesPerPage() {
        return linesPerPage;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public String getSortType() {
        return sortType;
    }

    public Filter getFilterCriteria() {
        return filterCriteria;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSecurityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public void setRealtimeQuotes(Boolean realtimeQuotes) {
        this.realtimeQuotes = realtimeQuotes;
    }

    public void setPageOffset(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    public void setLinesPerPage(int linesPerPage) {
        this.linesPerPage = linesPerPage;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setFilterCriteria(Filter filterCriteria) {
        this.filterCriteria = filterCriteria;
    }

    @Override
    public String toString() {
        return "PortfolioDetailsRequestBM{" +
                "filterCriteria=" + filterCriteria +
                ", sortType='" + sortType + '\'' +
                ", sortColumn='" + sortColumn + '\'' +
                ", pageOffset=" + pageOffset +
                ", linesPerPage=" + linesPerPage +
                ", realtimeQuotes=" + realtimeQuotes +
                ", userId='" + userId + '\'' +
                ", securityAccountNumber='" + securityAccountNumber + '\'' +
                '}';
    }

    /**
     * Builds a new Gson on each call from the current field values, so set everything before
     * calling it; realtimeQuotes, userId and securityAccountNumber are never put on the list.
     */
    @Override
    public String getJsonRequest() {
        GsonBuilder gson = new GsonBuilder();
        List<String> list = new ArrayList<>();

        // A page size of 0 puts linesPerPage on the list, and also the name pageNumber.
        if (getLinesPerPage() == 0) {
            list.add("linesPerPage");
            list.add("pageNumber");
        }
        // An offset of 0 is listed too, so a first page with 20 lines yields linesPerPage 20 and
        // no pageOffset.
        if (getPageOffset() == 0)
            list.add("pageOffset");

        // The null test comes first so isEmpty is never called on null. Without a column the sort
        // type is listed even if it is set: sortType ASC with an empty sortColumn sends neither.
        if (getSortColumn() == null || getSortColumn().isEmpty()) {
            list.add("sortColumn");
            list.add("sortType");
        }
        // Only null is listed; an empty Filter is still sent, as [].
        if (getFilterCriteria() == null)
            list.add("filterCriteria");

        gson.setExclusionStrategies(Utils.getExclusionForFields(list));
        return gson.create().toJson(this).toString();
    }
}
