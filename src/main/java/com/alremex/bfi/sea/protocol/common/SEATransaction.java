/*
 * Holds one transaction as Gson maps it from JSON, each field bound to the key named in its
 * annotation, so Java names can change without changing the wire format. Plain getters and setters
 * let callers read or fill the object, and no method checks or converts any value.
 */
package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class represents some common properties of SEA feature.
 */

public class SEATransaction {
    @SerializedName("logo")
    private String logo;

    /**
     * The setter stores the caller's list itself and the getter hands back that same list, so
     * changes made through either reference show in the other.
     */
    @SerializedName("seaMetaContextList")
    private List<SEAMetaContext> seaMetaContextList;

    /**
     * Kept as the raw JSON string; nothing here parses or checks its format.
     */
    @SerializedName("transactionDate")
    private String transactionDate;

    @SerializedName("transactionId")
    private String transactionId;

    /**
     * Status and type are free strings; no set of allowed values is enforced here.
     */
    @SerializedName("transactionStatus")
    private String transactionStatus;

    @SerializedName("transactionTitle")
    private String transactionTitle;

    @SerializedName("transactionType")
    private String transactionType;


    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<SEAMetaContext> getSeaMetaContextList() {
        return seaMetaContextList;
    }

    public void setSeaMetaContextList(List<SEAMetaContext> seaMetaContextList) {
        this.seaMetaContextList = seaMetaContextList;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionTitle() {
        return transactionTitle;
    }

    public void setTransactionTitle(String transactionTitle) {
        this.transactionTitle = transactionTitle;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
