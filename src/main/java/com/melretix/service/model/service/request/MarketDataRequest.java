/*
 * Holds a query string and its parameters, given either as a positional list or as a name-to-value
 * map. Each constructor with arguments fills only one of the two forms, so the other stays null
 * until a setter fills it.
 */
package com.melretix.service.model.service.request;

import java.util.HashMap;
import java.util.List;

public class MarketDataRequest {
    public String query;

    public List<String> queryParameters;

    public HashMap<String, String> objectHashMap;

    public MarketDataRequest() {
    }

    public MarketDataRequest(String query, List<String> queryParameters) {
        this.query = query;
        this.queryParameters = queryParameters;
    }

    public MarketDataRequest(String query, HashMap<String, String> objectHashMap) {
        this.query = query;
        this.objectHashMap = objectHashMap;
    }

    /**
     * The getter and setter for the map use the name NamedParameter but read and write
     * objectHashMap; the map is kept by reference, so later changes by the caller show here.
     */
    public HashMap<String, String> getNamedParameter() {
        return objectHashMap;
    }

    public String getQuery() {
        return query;
    }

    public List<String> getQueryParameters() {
        return queryParameters;
    }

    public void setNamedParameter(HashMap<String, String> objectHashMap) {
        this.objectHashMap = objectHashMap;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setQueryParameters(List<String> queryParameters) {
        this.queryParameters = queryParameters;
    }

    @Override
    public String toString() {
        // Both parameter forms are printed, so the unused one appears as null.
        return "MarketDataRequest{" +
                "query='" + query + '\'' +
                ", queryParameters=" + queryParameters +
                ", objectHashMap=" + objectHashMap +
                '}';
    }
}
