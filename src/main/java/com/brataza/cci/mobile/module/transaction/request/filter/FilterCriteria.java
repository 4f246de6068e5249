/*
 * One filter condition for a request body: a field name, an operator and a list of parameter
 * strings, each mapped by @SerializedName to a JSON key of the same name.
 */
package com.brataza.cci.mobile.module.transaction.request.filter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FilterCriteria {
    @SerializedName("fieldName")
    public String fieldName;
    @SerializedName("filterOperator")
    public String filterOperator;
    @SerializedName("parameters")
    public List<String> parameters;

    /**
     * Stores the given list itself; with no setters, any later change goes through the public
     * fields or through that list.
     */
    public FilterCriteria(String fieldName, String filterOperator, List<String> parameters) {
        this.fieldName = fieldName;
        this.filterOperator = filterOperator;
        this.parameters = parameters;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFilterOperator() {
        return filterOperator;
    }

    public List<String> getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return "FilterCriteria{" +
                "fieldName='" + fieldName + '\'' +
                ", filterOperator='" + filterOperator + '\'' +
                ", parameters=" + parameters +
                '}';
    }
}
