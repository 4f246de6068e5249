/*
 * Describes one filter condition: a field name, an operator string and a list of parameter
 * strings, held in public fields with getters and setters that check none of them.
 */
package com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel;

import java.util.List;

public class FilterCriteriaBM {
    public String fieldName;
    public String filterOperator;
    public List<String> parameters;

    public String getFieldName() {
        return fieldName;
    }

    public String getFilterOperator() {
        return filterOperator;
    }

    public List<String> getParameters() {
        return parameters;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFilterOperator(String filterOperator) {
        this.filterOperator = filterOperator;
    }

    /**
     * Stores the caller's list itself, so later changes made to that list are seen here.
     */
    public void setParameters(List<String> parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return "FilterCriteriaBM{" +
                "fieldName='" + fieldName + '\'' +
                ", filterOperator='" + filterOperator + '\'' +
                ", parameters=" + parameters +
                '}';
    }
}
