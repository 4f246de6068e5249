/*
 * Holds three URLs that Gson reads from the JSON keys buyUrl, sellUrl and notificationUrl, exposed
 * by getters and printed by toString; PortFolio keeps a list of these. With no setters, other code
 * writes them only through the public fields.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.portfolio;

import com.google.gson.annotations.SerializedName;

public class PortfolioActions {
    @SerializedName("buyUrl")
    public String buyUrl;
    @SerializedName("sellUrl")
    public String sellUrl;
    @SerializedName("notificationUrl")
    public String notificationUrl;

    public String getBuyUrl() {
        return buyUrl;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public String getSellUrl() {
        return sellUrl;
    }

    @Override
    public String toString() {
        return "PortfolioActions{" +
                "buyUrl='" + buyUrl + '\'' +
                ", sellUrl='" + sellUrl + '\'' +
                ", notificationUrl='" + notificationUrl + '\'' +
                '}';
    }
}
