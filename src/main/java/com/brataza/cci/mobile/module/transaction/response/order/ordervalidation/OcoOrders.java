package com.brataza.cci.mobile.module.transaction.response.order.ordervalidation;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the OCO order list in a confirmation response. Every field is a raw
 * string from the JSON.
 */
public class OcoOrders implements Serializable {
    @SerializedName("orderReference")
    public String orderReference;
    /**
     * The date is a string in whatever format the server sends, and it is not parsed here.
     */
    @SerializedName("orderDate")
    public String orderDate;
    /**
     * The status code and its display label are separate fields. Only the label is meant for
     * display.
     */
    @SerializedName("orderStatus")
    public String orderStatus;
    @SerializedName("orderStatusLabel")
    public String orderStatusLabel;
    @SerializedName("operationNumber")
    public String operationNumber;

    /**
     * Instantiates a new Oco orders.
     */
    public OcoOrders() {
    }

    /**
     * Gets operation number.
     *
     * @return the operation number
     */
    public String getOperationNumber() {
        return this.operationNumber;
    }

    /**
     * Gets order date.
     *
     * @return the order date
     */
    public String getOrderDate() {
        return this.orderDate;
    }

    /**
     * Gets order reference.
     *
     * @return the order reference
     */
    public String getOrderReference() {
        return this.orderReference;
    }

    /**
     * Gets order status.
     *
     * @return the order status
     */
    public String getOrderStatus() {
        return this.orderStatus;
    }

    /**
     * Gets order status label.
     *
     * @return the order status label
     */
    public String getOrderStatusLabel() {
        return this.orderStatusLabel;
    }

    @Override
    public String toString() {
        return "OcoOrders{" +
                "orderReference='" + this.orderReference + '\'' +
                ", orderDate='" + this.orderDate + '\'' +
                ", orderStatus='" + this.orderStatus + '\'' +
                ", orderStatusLabel='" + this.orderStatusLabel + '\'' +
                ", operationNumber='" + this.operationNumber + '\'' +
                '}';
    }
}
