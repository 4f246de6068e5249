/*
 * Shared base for account requests that carry optional paging, sorting and filter values into
 * their JSON body. Subclasses call initQos from their constructor to copy values from a Qos. They
 * then call getFieldsToExclude inside getJsonRequest so that fields left at their defaults are
 * dropped from the serialized output.
 */
package com.brataza.cci.mobile.module.transaction.request.accounts;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;
import com.brataza.cci.mobile.module.transaction.request.Qos;
import com.brataza.cci.mobile.module.transaction.request.filter.Filter;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Base class for account requests carrying paging, sorting and filter parameters.
 */
public abstract class JsonRequestWithQos implements JsonRequest {

  @SerializedName("linesPerPage")
  public int linesPerPage;

  @SerializedName("pageOffset")
  public int pageOffset;

  @SerializedName("sortColumn")
  public String sortColumn;

  @SerializedName("sortType")
  public String sortType;

  @SerializedName("filterCriteria")
  public Filter filterCriteria;

  /**
   * Works only from the current values, treating a zero int or a null or empty string as absent.
   * Example: linesPerPage 0, pageOffset 5, sortColumn empty, filterCriteria null gives
   * linesPerPage, pageNumber, sortColumn, sortType, filterCriteria, while pageOffset stays in the
   * JSON.
   */
  public List<String> getFieldsToExclude() {
    List<String> fields = new ArrayList<>();

    if (this.getLinesPerPage() == 0) {
      fields.add("linesPerPage");
      fields.add("pageNumber");
    }

    if (this.getPageOffset() == 0) {
      fields.add("pageOffset");
    }

    if (this.getSortColumn() == null || this.getSortColumn().isEmpty()) {
      fields.add("sortColumn");
      fields.add("sortType");
    }

    if (this.getFilterCriteria() == null) {
      fields.add("filterCriteria");
    }

    return fields;
  }

  public Filter getFilterCriteria() {
    return filterCriteria;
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

  public String getSortType() {
    return sortType;
  }

  /**
   * A null Qos leaves every field at its default, so all of them land in the exclusion list. The
   * sort type is unwrapped from its holder object only when that holder is not null.
   */
  public void initQos(Qos qOs) {
    if (qOs != null) {
      this.pageOffset = qOs.getLinesPerPage();
      this.sortColumn = qOs.getSortColumn();
      this.sortType = qOs.getSortType() == null ? null : qOs.getSortType().getSortType();
      this.filterCriteria = qOs.getFilterCriterias();
    }
  }

  public void setLinesPerPage(int linesPerPage) {
    this.linesPerPage = linesPerPage;
  }

  public void setPageOffset(int pageOffset) {
    this.pageOffset = pageOffset;
  }

  public void setSortColumn(String sortColumn) {
    this.sortColumn = sortColumn;
  }

  public void setSortType(String sortType) {
    this.sortType = sortType;
  }
}
