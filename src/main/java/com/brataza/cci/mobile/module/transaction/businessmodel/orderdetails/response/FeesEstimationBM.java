/*
 * Plain data holder for a fee estimate. It covers service and security fees, each with a currency,
 * a percentage and a detail list, plus a retrocession label and value, an exchange amount,
 * currency and date, and a flag for showing a fee explanation. Fields are public and also have
 * matching accessors, so both routes read and write the same storage. No accessor validates or
 * converts anything.
 */
package com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response;

import java.math.BigDecimal;
import java.util.List;

public class FeesEstimationBM {

    /**
     * Monetary amounts and percentages use BigDecimal, so decimal values keep their exact scale.
     * Unset ones are null, not zero.
     */
    public BigDecimal serviceFees;
    public String serviceFeesCurrency;
    public BigDecimal serviceFeesPercentage;
    public String retrocessionLabel;
    /**
     * Unlike the fee amounts, the retrocession value is kept as a String, so any numeric use needs
     * parsing by the caller.
     */
    public String retrocessionValue;
    public BigDecimal securityFees;
    public String securityFeesCurrency;
    public BigDecimal securityFeesPercentage;
    public BigDecimal exchangeAmount;
    public String exchangeCurrency;
    /**
     * The date is stored as text with no parsing or format check.
     */
    public String exchangeDate;
    /**
     * Defaults to false until set.
     */
    public boolean showFeesExplanation;

    /**
     * Each list holds per-item fee breakdowns and is null when never set.
     */
    public List<FeesDetailsBM> serviceFeesDetails;
    public List<FeesDetailsBM> securityFeesDetails;

    public BigDecimal getExchangeAmount() {
        return this.exchangeAmount;
    }

    public void setExchangeAmount(BigDecimal exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public String getExchangeCurrency() {
        return this.exchangeCurrency;
    }

    public void setExchangeCurrency(String exchangeCurrency) {
        this.exchangeCurrency = exchangeCurrency;
    }

    public String getExchangeDate() {
        return this.exchangeDate;
    }

    public void setExchangeDate(String exchangeDate) {
        this.exchangeDate = exchangeDate;
    }

    public String getRetrocessionLabel() {
        return this.retrocessionLabel;
    }

    public void setRetrocessionLabel(String retrocessionLabel) {
        this.retrocessionLabel = retrocessionLabel;
    }

    public String getRetrocessionValue() {
        return this.retrocessionValue;
    }

    public void setRetrocessionValue(String retrocessionValue) {
        this.retrocessionValue = retrocessionValue;
    }

    public BigDecimal getSecurityFees() {
        return this.securityFees;
    }

    public void setSecurityFees(BigDecimal securityFees) {
        this.securityFees = securityFees;
    }

    public String getSecurityFeesCurrency() {
        return this.securityFeesCurrency;
    }

    public void setSecurityFeesCurrency(String securityFeesCurrency) {
        this.securityFeesCurrency = securityFeesCurrency;
    }

    public BigDecimal getSecurityFeesPercentage() {
        return this.securityFeesPercentage;
    }

    public void setSecurityFeesPercentage(BigDecimal securityFeesPercentage) {
        this.securityFeesPercentage = securityFeesPercentage;
    }

    public BigDecimal getServiceFees() {
        return this.serviceFees;
    }

    /**
     * BigDecimal is immutable, so holding the passed value directly cannot be changed by the
     * caller afterwards.
     */
    public void setServiceFees(BigDecimal serviceFees) {
        this.serviceFees = serviceFees;
    }

    public String getServiceFeesCurrency() {
        return this.serviceFeesCurrency;
    }

    public void setServiceFeesCurrency(String serviceFeesCurrency) {
        this.serviceFeesCurrency = serviceFeesCurrency;
    }

    public BigDecimal getServiceFeesPercentage() {
        return this.serviceFeesPercentage;
    }

    public void setServiceFeesPercentage(BigDecimal serviceFeesPercentage) {
        this.serviceFeesPercentage = serviceFeesPercentage;
    }

    /**
     * Returns the stored flag, which is false for a fresh instance.
     */
    public boolean getShowFeesExplanation() {
        return this.showFeesExplanation;
    }

    public void setShowFeesExplanation(boolean showFeesExplanation) {
        this.showFeesExplanation = showFeesExplanation;
    }

    public List<FeesDetailsBM> getServiceFeesDetails() {
        return this.serviceFeesDetails;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object.
     */
    public void setServiceFeesDetails(List<FeesDetailsBM> serviceFeesDetails) {
        this.serviceFeesDetails = serviceFeesDetails;
    }

    public List<FeesDetailsBM> getSecurityFeesDetails() {
        return this.securityFeesDetails;
    }

    public void setSecurityFeesDetails(List<FeesDetailsBM> securityFeesDetails) {
        this.securityFeesDetails = securityFeesDetails;
    }

    /**
     * Prints every field. Strings are quoted except exchangeDate, null values print as null, and
     * the detail lists print through their own toString. A serviceFees of 1.50 appears as
     * serviceFees=1.50.
     */
    @Override
    public String toString() {
        return "FeesEstimationBM{" +
                "serviceFees=" + serviceFees +
                ", serviceFeesCurrency='" + serviceFeesCurrency + '\'' +
                ", serviceFeesPercentage=" + serviceFeesPercentage +
                ", retrocessionLabel='" + retrocessionLabel + '\'' +
                ", retrocessionValue='" + retrocessionValue + '\'' +
                ", securityFees=" + securityFees +
                ", securityFeesCurrency='" + securityFeesCurrency + '\'' +
                ", securityFeesPercentage=" + securityFeesPercentage +
                ", exchangeAmount=" + exchangeAmount +
                ", exchangeCurrency='" + exchangeCurrency + '\'' +
                ", exchangeDate=" + exchangeDate +
                ", showFeesExplanation=" + showFeesExplanation +
                ", serviceFeesDetails=" + serviceFeesDetails +
                ", securityFeesDetails=" + securityFeesDetails +
                '}';
    }
}
