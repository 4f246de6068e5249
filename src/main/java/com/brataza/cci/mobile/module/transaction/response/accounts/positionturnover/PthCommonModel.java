/*
 * Holds the security and movement values of one turnover entry, parsed by Gson from the object
 * under the pthCommonModel key of TurnOverHistoryDetails. Amounts, quantities, quote and reference
 * are BigDecimal, so Gson turns them into exact decimals and fails the whole parse if one of them
 * holds text that is not a number. movementDate is a Long. Only movementAmount has a setter; every
 * other field is set by Gson or by direct assignment to the public field.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PthCommonModel {

    @SerializedName("movementDate")
    public Long movementDate;
    @SerializedName("turnoverReferenceId")
    public String turnoverReferenceId;
    @SerializedName("securityName")
    public String securityName;
    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;
    @SerializedName("securityCode")
    public String securityCode;
    @SerializedName("securityCodeType")
    public String securityCodeType;
    @SerializedName("currentQuote")
    public BigDecimal currentQuote;

    public String getSecurityName() {
        return securityName;
    }

    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSecurityCodeType() {
        return securityCodeType;
    }

    public BigDecimal getCurrentQuote() {
        return currentQuote;
    }

    public Long getMovementDate() {
        return movementDate;
    }

    public void setMovementAmount(BigDecimal movementAmount) {
        this.movementAmount = movementAmount;
    }

    public BigDecimal getMovementAmount() {
        return movementAmount;
    }

    @SerializedName("movementAmount")
    public BigDecimal movementAmount;
    @SerializedName("movementQuantity")
    public BigDecimal movementQuantity;
    @SerializedName("quantity")
    public BigDecimal quantity;
    @SerializedName("movementStatusLabel")
    public String movementStatus;

    public String getMovementStatus() {
        return movementStatus;
    }

    public String getTurnoverReferenceId() {
        return turnoverReferenceId;
    }

    public BigDecimal getMovementQuantity() {
        return movementQuantity;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getReference() {
        return reference;
    }

    @SerializedName("reference")
    public BigDecimal reference;

    @Override
    public String toString() {
        return "PthCommonModel{" +
                "movementDate=" + movementDate +
                ", turnoverReferenceId='" + turnoverReferenceId + '\'' +
                ", securityName='" + securityName + '\'' +
                ", alternateSecurityCode='" + alternateSecurityCode + '\'' +
                ", securityCode='" + securityCode + '\'' +
                ", securityCodeType='" + securityCodeType + '\'' +
                ", currentQuote=" + currentQuote +
                ", movementQuantity=" + movementQuantity +
                ", movementStatus='" + movementStatus + '\'' +
                ", movementAmount=" + movementAmount +
                ", quantity=" + quantity +
                ", reference=" + reference +
                '}';
    }
}
