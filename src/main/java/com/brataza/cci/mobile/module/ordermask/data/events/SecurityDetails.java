/*
 * Mutable holder for a security's values, all kept as strings: isin, securityType, currency,
 * buyValue, sellValue, price and idnotation. No constructor sets them, so each field starts null.
 * The getters and setters pass values through without parsing or checking them.
 */
package com.brataza.cci.mobile.module.ordermask.data.events;

public class SecurityDetails {
	public String isin;
	public String securityType;
	public String currency;
	public String buyValue;
	public String sellValue;
	public String price;
	public String idnotation;

	public String getBuyValue() {
		return buyValue;
	}

	public String getCurrency() {
		return currency;
	}

	public String getIdnotation() {
		return idnotation;
	}

	public String getIsin() {
		return isin;
	}

	public String getPrice() {
		return price;
	}

	public String getSecurityType() {
		return securityType;
	}

	public String getSellValue() {
		return sellValue;
	}

	/**
	 * Each setter stores its argument as given, null included. Nothing ties the buy, sell and
	 * price values to one another.
	 */
	public void setBuyValue(final String buyValue) {
		this.buyValue = buyValue;
	}

	public void setCurrency(final String currency) {
		this.currency = currency;
	}

	public void setIdnotation(final String idnotation) {
		this.idnotation = idnotation;
	}

	public void setIsin(final String isin) {
		this.isin = isin;
	}

	public void setPrice(final String price) {
		this.price = price;
	}

	public void setSecurityType(final String securityType) {
		this.securityType = securityType;
	}

	public void setSellValue(final String sellValue) {
		this.sellValue = sellValue;
	}

}
