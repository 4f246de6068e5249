/*
 * A mutable record of a past alert. It holds security identifiers, the alert type and status,
 * threshold and target, and separate date and time text for the triggered and expired outcomes.
 * Every field is a public String, also reachable through a getter and setter, with no checks or
 * conversion. toString writes out the fields for logging.
 */
package com.brataza.cci.mobile.module.alert.model;

public class AlertHistoryVM {

	/**
	 * The possible alertStatus values; this class does not enforce them.
	 */
	public static final String ALERT_STATUS_EXPIRED = "EXPIRED";
	public static final String ALERT_STATUS_TRIGGERED = "TRIGGERED";
	/**
	 * Repeats the type constants of ActiveAlertListVM, so a change to one set must be copied to
	 * the other.
	 */
	public static final String ALERT_TYPE_PRICE = "PRICE";
	public static final String ALERT_TYPE_UPWARD_VARIATION = "VARIATION_UPWARD";
	public static final String ALERT_TYPE_DOWNWARD_VARIATION = "VARIATION_DOWNWARD";

	/**
	 * A String here, while ActiveAlertListVM uses an int for the same id.
	 */
	public String alertId;
	public String securityShortName;
	public String isin;
	public String exchangeName;
	public String countryCode;
	public String alertType;
	public String alertStatus;
	public String threshold;
	/**
	 * Date and time are stored as separate text for each outcome, and nothing here joins or parses
	 * them.
	 */
	public String triggeredDate;
	public String triggeredTime;
	public String expiredDate;
	public String expiredTime;
	public String percentageVariation;
	public String targetValue;
	public String currency;
	/**
	 * A String, unlike the int securityCodeType in ActiveAlertListVM.
	 */
	public String securityCodeType;
	public String marketCode;


	/**
	 * Every field starts as null until it is set.
	 */
	public AlertHistoryVM() {
	}

	public String getAlertId() {
		return alertId;
	}

	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

	public String getSecurityShortName() {
		return securityShortName;
	}

	public void setSecurityShortName(String securityShortName) {
		this.securityShortName = securityShortName;
	}

	public String getIsin() {
		return isin;
	}

	public void setIsin(String isin) {
		this.isin = isin;
	}

	public String getExchangeName() {
		return exchangeName;
	}

	public void setExchangeName(String exchangeName) {
		this.exchangeName = exchangeName;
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

	public String getAlertStatus() {
		return alertStatus;
	}

	public void setAlertStatus(String alertStatus) {
		this.alertStatus = alertStatus;
	}

	public String getThreshold() {
		return threshold;
	}

	public void setThreshold(String threshold) {
		this.threshold = threshold;
	}

	public String getTriggeredDate() {
		return triggeredDate;
	}

	public void setTriggeredDate(String triggeredDate) {
		this.triggeredDate = triggeredDate;
	}

	public String getTriggeredTime() {
		return triggeredTime;
	}

	public void setTriggeredTime(String triggeredTime) {
		this.triggeredTime = triggeredTime;
	}

	public String getPercentageVariation() {
		return percentageVariation;
	}

	public void setPercentageVariation(String percentageVariation) {
		this.percentageVariation = percentageVariation;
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

	public String getExpiredDate() {
		return expiredDate;
	}

	public void setExpiredDate(String expiredDate) {
		this.expiredDate = expiredDate;
	}

	public String getExpiredTime() {
		return expiredTime;
	}

	public void setExpiredTime(String expiredTime) {
		this.expiredTime = expiredTime;
	}

	public String getSecurityCodeType() {
		return securityCodeType;
	}

	public void setSecurityCodeType(String securityCodeType) {
		this.securityCodeType = securityCodeType;
	}

	public String getMarketCode() {
		return marketCode;
	}

	public void setMarketCode(String marketCode) {
		this.marketCode = marketCode;
	}

	@Override
	public String toString() {
		return "AlertHistoryVM{" +
				"alertId='" + alertId + '\'' +
				", securityShortName='" + securityShortName + '\'' +
				", isin='" + isin + '\'' +
				", exchangeName='" + exchangeName + '\'' +
				", countryCode='" + countryCode + '\'' +
				", alertType='" + alertType + '\'' +
				", alertStatus='" + alertStatus + '\'' +
				", threshold='" + threshold + '\'' +
				", triggeredDate='" + triggeredDate + '\'' +
				", triggeredTime='" + triggeredTime + '\'' +
				", percentageVariation='" + percentageVariation + '\'' +
				", targetValue='" + targetValue + '\'' +
				", currency='" + currency + '\'' +
				", securityCodeType='" + securityCodeType + '\'' +
				", marketCode='" + marketCode + '\'' +
				'}';
	}
}
