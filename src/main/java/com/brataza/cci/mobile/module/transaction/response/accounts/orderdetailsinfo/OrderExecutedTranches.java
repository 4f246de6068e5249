/*
 * Describes one executed tranche of an order as Gson maps it from JSON: five public String fields,
 * each bound to the key in its @SerializedName, with a plain getter and setter apiece. Date, price
 * and quantity are kept as the text received, so no rounding or locale handling happens here and a
 * missing key leaves null.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo;

import com.google.gson.annotations.SerializedName;

public class OrderExecutedTranches {
    @SerializedName("trancheDate")
    public String trancheDate;
    @SerializedName("trancheId")
    public String trancheId;
    @SerializedName("tranchePrice")
    public String tranchePrice;
    @SerializedName("trancheQuantity")
    public String trancheQuantity;
    @SerializedName("trancheStockexchangeName")
    public String trancheStockexchangeName;

    public String getTrancheDate() {
        return trancheDate;
    }

    public String getTrancheId() {
        return trancheId;
    }

    public String getTranchePrice() {
        return tranchePrice;
    }

    public String getTrancheQuantity() {
        return trancheQuantity;
    }

    public String getTrancheStockexchangeName() {
        return trancheStockexchangeName;
    }

    public void setTrancheDate(String trancheDate) {
        this.trancheDate = trancheDate;
    }

    public void setTrancheId(String trancheId) {
        this.trancheId = trancheId;
    }

    public void setTranchePrice(String tranchePrice) {
        this.tranchePrice = tranchePrice;
    }

    public void setTrancheQuantity(String trancheQuantity) {
        this.trancheQuantity = trancheQuantity;
    }

    public void setTrancheStockexchangeName(String trancheStockexchangeName) {
        this.trancheStockexchangeName = trancheStockexchangeName;
    }

    @Override
    public String toString() {
        // Prints tranchePrice last, after the exchange name, rather than in declaration order.
        return "OrderExecutedTranches{" +
                "trancheDate='" + trancheDate + '\'' +
                ", trancheId='" + trancheId + '\'' +
                ", trancheQuantity='" + trancheQuantity + '\'' +
                ", trancheStockexchangeName='" + trancheStockexchangeName + '\'' +
                ", tranchePrice='" + tranchePrice + '\'' +
                '}';
    }
}
