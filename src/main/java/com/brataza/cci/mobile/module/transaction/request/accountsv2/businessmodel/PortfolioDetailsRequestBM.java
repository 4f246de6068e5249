/*
 * Gathers the inputs for a portfolio query: the user and account, whether quotes are real-time,
 * paging by offset and lines per page, a list of filter criteria, and a sort column with its
 * direction. All fields are public and also reachable through getters and setters that do no
 * checking. The same names appear on PortfolioDetailsRequest, which holds a Filter where this
 * class holds a FilterBM.
 */
package com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel;

public class PortfolioDetailsRequestBM {

    public String userId;
    public String securityAccountNumber;
    /**
     * A boxed Boolean, so it can be left null as well as set to true or false.
     */
    public Boolean realtimeQuotes;
    /**
     * The int paging fields default to 0 when never set, unlike the object fields, which default
     * to null.
     */
    public int pageOffset;
    public int linesPerPage;
    public FilterBM filterCriteria;
    public String sortType;
    public String sortColumn;

    public FilterBM getFilterCriteria() {
        return filterCriteria;
    }

    public int getLinesPerPage() {
        return linesPerPage;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public Boolean getRealtimeQuotes() {
        return realtimeQuotes;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public String getSortType() {
        return sortType;
    }


    public String getUserId() {
        return userId;
    }

    public void setFilterCriteria(FilterBM filterCriteria) {
        this.filterCriteria = filterCriteria;
    }

    public void setLinesPerPage(int linesPerPage) {
        this.linesPerPage = linesPerPage;
    }

    public void setPageOffset(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    public void setRealtimeQuotes(Boolean realtimeQuotes) {
        this.realtimeQuotes = realtimeQuotes;
    }

    public void setSecurityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Lists every field; null ones print as the text null, and the filter list prints through its
     * own toString.
     */
    @Override
    public String toString() {
        return "PortfolioDetailsRequestBM{" +
                "userId='" + userId + '\'' +
                ", sortType='" + sortType + '\'' +
                ", pageOffset=" + pageOffset +
                ", sortColumn='" + sortColumn + '\'' +
                ", linesPerPage=" + linesPerPage +
                ", filterCriteria=" + filterCriteria +
                ", realtimeQuotes=" + realtimeQuotes +
                ", securityAccountNumber='" + securityAccountNumber + '\'' +
                '}';
    }
}
