/*
 * Wraps a list of order records together with a list of error messages, both read by Gson from the
 * keys named in their annotations; either list is null when its key is absent.
 */
package com.brataza.cci.mobile.module.transaction.response.intelligentorder.servicemodel;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class IntelligentOrderDetailsResponse {
    @SerializedName("contentList")
    public List<IntelligentOrderData> contentList;
    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;

    public List<IntelligentOrderData> getContentList() {
        return contentList;
    }

    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Lists print element by element through each element's own toString.
        return "IntelligentOrderDetailsResponse{" +
                "contentList=" + contentList +
                ", errorMessage=" + errorMessage +
                '}';
    }
}
