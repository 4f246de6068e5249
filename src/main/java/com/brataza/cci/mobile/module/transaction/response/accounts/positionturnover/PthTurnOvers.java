/*
 * Holds one entry of the pthTurnovers list in HistoryTurnOverDetails as Gson reads it, pairing
 * security identifiers with a single movement's operation, date, status, quantity and amount. Only
 * movementQuantity and movementAmount are BigDecimal and so are parsed as exact decimals. Every
 * other value, including the date and the current quote, is kept as the string the JSON carried.
 * Each field has a plain getter and setter with no checks, so null or empty values pass through
 * unchanged to whatever reads them.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PthTurnOvers {

    @SerializedName("securityCodeTypeLabel")
    public String securityCodeTypeLabel;
    @SerializedName("operationName")
    public String operationName;
    @SerializedName("movementQuantity")
    public BigDecimal movementQuantity;
    @SerializedName("quantityTypeLabel")
    public String quantityTypeLabel;
    @SerializedName("turnoverReferenceId")
    public String turnoverReferenceId;
    @SerializedName("movementDate")
    public String movementDate;
    @SerializedName("movementStatus")
    public String movementStatus;
    @SerializedName("movementStatusLabel")
    public String movementStatusLabel;
    @SerializedName("movementAmount")
    public BigDecimal movementAmount;
    @SerializedName("securityName")
    public String securityName;
    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;
    @SerializedName("securityCode")
    public String securityCode;
    @SerializedName("securityCodeType")
    public String securityCodeType;
    @SerializedName("currentQuote")
    public String currentQuote;
    
    /**
     * @return The securityCodeTypeLabel
     */
    public String getSecurityCodeTypeLabel() {
        return securityCodeTypeLabel;
    }
    
    /**
     * @param securityCodeTypeLabel The securityCodeTypeLabel
     */
    public void setSecurityCodeTypeLabel(String securityCodeTypeLabel) {
        this.securityCodeTypeLabel = securityCodeTypeLabel;
    }
    
    /**
     * @return The operationName
     */
    public String getOperationName() {
        return operationName;
    }
    
    /**
     * @param operationName The operationName
     */
    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }
    
    /**
     * @return The movementQuantity
     */
    public BigDecimal getMovementQuantity() {
        return movementQuantity;
    }
    
    /**
     * @param movementQuantity The movementQuantity
     */
    public void setMovementQuantity(BigDecimal movementQuantity) {
        // Stores the value as given, null included; nothing recalculates movementAmount from the
        // quantity or the quote.
        this.movementQuantity = movementQuantity;
    }
    
    /**
     * @return The quantityTypeLabel
     */
    public String getQuantityTypeLabel() {
        return quantityTypeLabel;
    }
    
    /**
     * @param quantityTypeLabel The quantityTypeLabel
     */
    public void setQuantityTypeLabel(String quantityTypeLabel) {
        this.quantityTypeLabel = quantityTypeLabel;
    }
    
    /**
     * @return The turnoverReferenceId
     */
    public String getTurnoverReferenceId() {
        return turnoverReferenceId;
    }
    
    /**
     * @param turnoverReferenceId The turnoverReferenceId
     */
    public void setTurnoverReferenceId(String turnoverReferenceId) {
        this.turnoverReferenceId = turnoverReferenceId;
    }
    
    /**
     * @return The movementDate
     */
    public String getMovementDate() {
        return movementDate;
    }
    
    /**
     * @param movementDate The movementDate
     */
    public void setMovementDate(String movementDate) {
        this.movementDate = movementDate;
    }
    
    /**
     * @return The movementStatus
     */
    public String getMovementStatus() {
        return movementStatus;
    }
    
    /**
     * @param movementStatus The movementStatus
     */
    public void setMovementStatus(String movementStatus) {
        this.movementStatus = movementStatus;
    }
    
    /**
     * @return The movementStatusLabel
     */
    public String getMovementStatusLabel() {
        return movementStatusLabel;
    }
    
    /**
     * @param movementStatusLabel The movementStatusLabel
     */
    public void setMovementStatusLabel(String movementStatusLabel) {
        this.movementStatusLabel = movementStatusLabel;
    }
    
    /**
     * @return The movementAmount
     */
    public BigDecimal getMovementAmount() {
        return movementAmount;
    }
    
    /**
     * @param movementAmount The movementAmount
     */
    public void setMovementAmount(BigDecimal movementAmount) {
        // Like the quantity setter, this accepts null and any scale without rounding, so
        // formatting for display is left to the caller.
        this.movementAmount = movementAmount;
    }
    
    /**
     * @return The securityName
     */
    public String getSecurityName() {
        return securityName;
    }
    
    /**
     * @param securityName The securityName
     */
    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }
    
    /**
     * @return The alternateSecurityCode
     */
    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }
    
    /**
     * @param alternateSecurityCode The alternateSecurityCode
     */
    public void setAlternateSecurityCode(String alternateSecurityCode) {
        this.alternateSecurityCode = alternateSecurityCode;
    }
    
    /**
     * @return The securityCode
     */
    public String getSecurityCode() {
        return securityCode;
    }
    
    /**
     * @param securityCode The securityCode
     */
    public void setSecurityCode(String securityCode) {
        // Changes only the code; alternateSecurityCode, securityCodeType and its label keep their
        // old values unless each is set too.
        this.securityCode = securityCode;
    }
    
    /**
     * @return The securityCodeType
     */
    public String getSecurityCodeType() {
        return securityCodeType;
    }
    
    /**
     * @param securityCodeType The securityCodeType
     */
    public void setSecurityCodeType(String securityCodeType) {
        this.securityCodeType = securityCodeType;
    }
    
    /**
     * @return The currentQuote
     */
    public String getCurrentQuote() {
        return currentQuote;
    }
    
    /**
     * @param currentQuote The currentQuote
     */
    public void setCurrentQuote(String currentQuote) {
        this.currentQuote = currentQuote;
    }
    
    @Override
    public String toString() {
        // Quotes the String fields but not the two BigDecimal ones, so a null string prints as
        // 'null' in quotes while a null amount prints as bare null.
        return "PthTurnOvers{" +
                "securityCodeTypeLabel='" + securityCodeTypeLabel + '\'' +
                ", operationName='" + operationName + '\'' +
                ", movementQuantity=" + movementQuantity +
                ", quantityTypeLabel='" + quantityTypeLabel + '\'' +
                ", turnoverReferenceId='" + turnoverReferenceId + '\'' +
                ", movementDate='" + movementDate + '\'' +
                ", movementStatus='" + movementStatus + '\'' +
                ", movementStatusLabel='" + movementStatusLabel + '\'' +
                ", movementAmount=" + movementAmount +
                ", securityName='" + securityName + '\'' +
                ", alternateSecurityCode='" + alternateSecurityCode + '\'' +
                ", securityCode='" + securityCode + '\'' +
                ", securityCodeType='" + securityCodeType + '\'' +
                ", currentQuote='" + currentQuote + '\'' +
                '}';
    }
}
