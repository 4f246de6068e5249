/*
 * A mutable holder for one row of the active alert list. It carries the security and listing
 * identifiers, the alert's type, threshold and target, and the expiry as both display text and a
 * numeric value. Fields are public and also reachable through getters and setters, so both ways
 * read the same value, and no validation or conversion happens here. toString writes out every
 * field, which is useful for logging.
 */
package com.brataza.cci.mobile.module.alert.model;

public class ActiveAlertListVM {

    /**
     * These are the expected alertType values; AlertFormatHelper.formatPrice checks for the same
     * literal "PRICE".
     */
    public static final String ALERT_TYPE_PRICE = "PRICE";
    public static final String ALERT_TYPE_UPWARD_VARIATION = "VARIATION_UPWARD";
    public static final String ALERT_TYPE_DOWNWARD_VARIATION = "VARIATION_DOWNWARD";

    /**
     * An int here, while AlertHistoryVM stores alertId as a String, so moving between the two
     * needs parsing.
     */
    public int alertId;
    /**
     * A nullable numeric expiry kept beside the expiryDate text; each is set on its own, and
     * nothing here keeps them in step.
     */
    public Long longExpiryDate;
    public String securityShortName;
    public String isin;
    public String exchangeName;
    public String countryCode;
    public String alertType;
    /**
     * threshold, percentageVariation and targetValue stay as raw text, and formatting is left to
     * helpers such as AlertFormatHelper.
     */
    public String threshold;
    public String expiryDate;
    public String percentageVariation;
    public String targetValue;
    public String currency;
    public String marketCode;
    /**
     * An int here, but a String in AlertHistoryVM.
     */
    public int securityCodeType;
    public String idNotation;

    /**
     * Leaves every reference field null and the int fields at 0, so callers fill the object
     * through setters or by writing fields directly.
     */
    public ActiveAlertListVM() {
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getPercentageVariation() {
        return percentageVariation;
    }

    public void setPercentageVariation(String percentageVariation) {
        this.percentageVariation = percentageVariation;
    }

    public int getAlertId() {
        return alertId;
    }

    public void setAlertId(int alertId) {
        this.alertId = alertId;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    /**
     * Returns the boxed value, so a caller unboxing it to long must first check for null.
     */
    public Long getLongExpiryDate() {
        return longExpiryDate;
    }

    public void setLongExpiryDate(Long longExpiryDate) {
        this.longExpiryDate = longExpiryDate;
    }

    public void setSecurityShortName(String securityShortName) {
        this.securityShortName = securityShortName;
    }

    public String getSecurityShortName() {
        return securityShortName;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public int getSecurityCodeType() {
        return securityCodeType;
    }

    public void setSecurityCodeType(int securityCodeType) {
        this.securityCodeType = securityCodeType;
    }

    public String getIdNotation() {
        return idNotation;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and null fields print as null.
        return "ActiveAlertListVM{" +
                "alertId=" + alertId +
                ", securityShortName='" + securityShortName + '\'' +
                ", isin='" + isin + '\'' +
                ", exchangeName='" + exchangeName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", alertType='" + alertType + '\'' +
                ", threshold='" + threshold + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", longExpiryDate=" + longExpiryDate +
                ", percentageVariation='" + percentageVariation + '\'' +
                ", targetValue='" + targetValue + '\'' +
                ", currency='" + currency + '\'' +
                ", marketCode='" + marketCode + '\'' +
                ", securityCodeType=" + securityCodeType +
                ", idNotation='" + idNotation + '\'' +
                '}';
    }
}
