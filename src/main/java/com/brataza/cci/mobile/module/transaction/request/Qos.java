/*
 * An immutable set of paging, sort and filter choices for a list request. The constructor fixes
 * every value and the getters only read them back. SortType pairs each constant with the
 * upper-case text that is sent.
 */
package com.brataza.cci.mobile.module.transaction.request;

import com.brataza.cci.mobile.module.transaction.request.filter.Filter;

/**
 * Paging, sorting and filtering asked for by a list request (see JsonRequestWithQos.initQos).
 */
public class Qos {

    /**
     * Sort order, sent as the request's "sortType".
     */
    public enum SortType {
        Asc("ASC"),
        Desc("DESC");

        private final String sortType;

        /**
         * getSortType() returns this text. For example, Desc gives "DESC", while name() would give
         * "Desc".
         */
        SortType(String sortType) {
            this.sortType = sortType;
        }

        public String getSortType() {
            return sortType;
        }
    }

    private final int linesPerPage;
    private final int pageOffset;
    private final String sortColumn;
    private final SortType sortType;
    private final Filter filterCriterias;

    /**
     * No argument is checked. Nulls are kept as given, and no range is enforced on linesPerPage or
     * pageOffset.
     */
    public Qos(int linesPerPage, int pageOffset, String sortColumn, SortType sortType, Filter filterCriterias) {
        this.linesPerPage = linesPerPage;
        this.pageOffset = pageOffset;
        this.sortColumn = sortColumn;
        this.sortType = sortType;
        this.filterCriterias = filterCriterias;
    }

    public int getLinesPerPage() {
        return linesPerPage;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public SortType getSortType() {
        return sortType;
    }

    public Filter getFilterCriterias() {
        return filterCriterias;
    }
}
