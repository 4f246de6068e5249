/*
 * Wraps a portfolio chart reply: a total valorisation, lists of CategoryChart and SecurityChart
 * entries, and any ErrorMessage items. The type has only getters, so its content comes from Gson
 * binding or direct writes to the public fields.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.chart;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PortfolioChartResponse {

    @SerializedName("securityAccountValorisation")
    public BigDecimal securityAccountValorisation;
    @SerializedName("categoryChart")
    public List<CategoryChart> categoryChart;
    @SerializedName("securityChart")
    public List<SecurityChart> securityChart;
    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;

    /**
     * Returns the list object itself, not a copy, and null when the payload carried no such key.
     */
    public List<CategoryChart> getCategoryChart() {
        return categoryChart;
    }

    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    public BigDecimal getSecurityAccountValorisation() {
        return securityAccountValorisation;
    }

    public List<SecurityChart> getSecurityChart() {
        return securityChart;
    }

    /**
     * Each list prints through its elements' own toString, so this output nests the CategoryChart
     * and SecurityChart text inside it.
     */
    @Override
    public String toString() {
        return "PortfolioChartResponse{" +
                "securityAccountValorisation=" + securityAccountValorisation +
                ", securityChart=" + securityChart +
                ", categoryChart=" + categoryChart +
                ", errorMessage=" + errorMessage +
                '}';
    }
}
