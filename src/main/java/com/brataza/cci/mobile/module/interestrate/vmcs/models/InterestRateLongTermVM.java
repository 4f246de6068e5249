/*
 * Holds one long-term interest rate row as display strings: identifiers (ISIN, notation,
 * instrument), name, last-day date, previous and last-day prices, change, profile and quality
 * code. The fields are public and are also reached through plain getters and setters. toString
 * lists them in declaration order through ServiceHelper builder calls.
 */
package com.brataza.cci.mobile.module.interestrate.vmcs.models;

import com.melretix.service.helper.ServiceHelper;

public class InterestRateLongTermVM {

	/**
	 * Every field is a String, so any number or date arrives here already formatted, and nothing
	 * in this class parses or checks it.
	 */
	public String isin;
	public String idNotation;
	public String idInstrument;
	public String name;
	public String dateLastDay;
	public String pricePreviousDay;
	public String priceLastDay;
	public String change;
	public String profile;
	/**
	 * Per-row quality code; InterestRateFragmentVMC works out the screen's quote quality label
	 * from the business models' codes, not from this field.
	 */
	public String codeQuality;
	
	public String getChange() {
		return change;
	}
	public String getCodeQuality() {
		return codeQuality;
	}
	public String getDateLastDay() {
		return dateLastDay;
	}
	public String getIdInstrument() {
		return idInstrument;
	}
	public String getIdNotation() {
		return idNotation;
	}
	public String getIsin() {
		return isin;
	}
	public String getName() {
		return name;
	}
	public String getPriceLastDay() {
		return priceLastDay;
	}
	public String getPricePreviousDay() {
		return pricePreviousDay;
	}
	public String getProfile() {
		return profile;
	}
	public void setChange(String change) {
		this.change = change;
	}
	public void setCodeQuality(String codeQuality) {
		this.codeQuality = codeQuality;
	}
	public void setDateLastDay(String dateLastDay) {
		this.dateLastDay = dateLastDay;
	}
	public void setIdInstrument(String idInstrument) {
		this.idInstrument = idInstrument;
	}
	public void setIdNotation(String idNotation) {
		this.idNotation = idNotation;
	}
	public void setIsin(String isin) {
		this.isin = isin;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPriceLastDay(String priceLastDay) {
		this.priceLastDay = priceLastDay;
	}
	public void setPricePreviousDay(String pricePreviousDay) {
		this.pricePreviousDay = pricePreviousDay;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	@Override
	public String toString() {
		// The builder starts with the label for isin. Each appendField call gets a value, the
		// quote character and the label for the following field, so labels and values pair up
		// across neighbouring calls. Adding or reordering a field means editing two adjacent
		// calls, and the last one goes through appendLastField with the closing brace.
		StringBuilder stringBuilder = ServiceHelper.createBuilder("InterestRateLongTermVM{isin='");
		ServiceHelper.appendField(stringBuilder, isin, '\'', ", idNotation='");
		ServiceHelper.appendField(stringBuilder, idNotation, '\'', ", idInstrument='");
		ServiceHelper.appendField(stringBuilder, idInstrument, '\'', ", name='");
		ServiceHelper.appendField(stringBuilder, name, '\'', ", dateLastDay='");
		ServiceHelper.appendField(stringBuilder, dateLastDay, '\'', ", pricePreviousDay='");
		ServiceHelper.appendField(stringBuilder, pricePreviousDay, '\'', ", priceLastDay='");
		ServiceHelper.appendField(stringBuilder, priceLastDay, '\'', ", change='");
		ServiceHelper.appendField(stringBuilder, change, '\'', ", profile='");
		ServiceHelper.appendField(stringBuilder, profile, '\'', ", codeQuality='");
		return ServiceHelper.appendLastField(stringBuilder, codeQuality, '\'', '}');
	}
}
