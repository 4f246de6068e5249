/*
 * Holds one short-term interest rate row as strings: profile, benchmark bond id, rates from one
 * day to one year, name, quality code, notation id and ISIN. Fields are public and mirrored by
 * getters and setters. InterestRateFragmentVMC reads getIsin and getIdNotation from the tapped row
 * to open a snapshot. toString renders the fields in declaration order.
 */
package com.brataza.cci.mobile.module.interestrate.vmcs.models;

import com.melretix.service.helper.ServiceHelper;

public class InterestRateSourceVM {
	public String profile;
	public String idBenchmarkBond;
	/**
	 * The six rate fields cover tenors of one day, one, two, three and six months, and one year.
	 * They stay strings, so nothing here checks that they hold numbers.
	 */
	public String rateOneDay;
	public String rateOneMonth;
	public String rateTwoMonths;
	public String rateThreeMonths;
	public String rateSixMonths;
	public String rateOneYear;
	public String name;
	public String codeQuality;
	/**
	 * idNotation and isin are the keys the fragment's item click handler passes on. A snapshot
	 * opens when at least one of them is valid, so a row may carry only one of them.
	 */
	public String idNotation;
	public String isin;
	
	
	public String getCodeQuality() {
		return codeQuality;
	}
	public String getIdBenchmarkBond() {
		return idBenchmarkBond;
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
	public String getProfile() {
		return profile;
	}
	public String getRateOneDay() {
		return rateOneDay;
	}
	public String getRateOneMonth() {
		return rateOneMonth;
	}
	public String getRateOneYear() {
		return rateOneYear;
	}
	public String getRateSixMonths() {
		return rateSixMonths;
	}
	public String getRateThreeMonths() {
		return rateThreeMonths;
	}
	public String getRateTwoMonths() {
		return rateTwoMonths;
	}
	public void setCodeQuality(String codeQuality) {
		this.codeQuality = codeQuality;
	}
	public void setIdBenchmarkBond(String idBenchmarkBond) {
		this.idBenchmarkBond = idBenchmarkBond;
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
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public void setRateOneDay(String rateOneDay) {
		this.rateOneDay = rateOneDay;
	}
	public void setRateOneMonth(String rateOneMonth) {
		this.rateOneMonth = rateOneMonth;
	}
	public void setRateOneYear(String rateOneYear) {
		this.rateOneYear = rateOneYear;
	}
	public void setRateSixMonths(String rateSixMonths) {
		this.rateSixMonths = rateSixMonths;
	}
	public void setRateThreeMonths(String rateThreeMonths) {
		this.rateThreeMonths = rateThreeMonths;
	}
	public void setRateTwoMonths(String rateTwoMonths) {
		this.rateTwoMonths = rateTwoMonths;
	}
	@Override
	public String toString() {
		// Same chained pattern as the long-term model: each call carries one value plus the label
		// of the next field. The chain ends with isin and the closing brace, so a new field needs
		// its label put into the call before it.
		StringBuilder stringBuilder = ServiceHelper.createBuilder("InterestRateSourceVM{profile='");
		ServiceHelper.appendField(stringBuilder, profile, '\'', ", idBenchmarkBond='");
		ServiceHelper.appendField(stringBuilder, idBenchmarkBond, '\'', ", rateOneDay='");
		ServiceHelper.appendField(stringBuilder, rateOneDay, '\'', ", rateOneMonth='");
		ServiceHelper.appendField(stringBuilder, rateOneMonth, '\'', ", rateTwoMonths='");
		ServiceHelper.appendField(stringBuilder, rateTwoMonths, '\'', ", rateThreeMonths='");
		ServiceHelper.appendField(stringBuilder, rateThreeMonths, '\'', ", rateSixMonths='");
		ServiceHelper.appendField(stringBuilder, rateSixMonths, '\'', ", rateOneYear='");
		ServiceHelper.appendField(stringBuilder, rateOneYear, '\'', ", name='");
		ServiceHelper.appendField(stringBuilder, name, '\'', ", codeQuality='");
		ServiceHelper.appendField(stringBuilder, codeQuality, '\'', ", idNotation='");
		ServiceHelper.appendField(stringBuilder, idNotation, '\'', ", isin='");
		return ServiceHelper.appendLastField(stringBuilder, isin, '\'', '}');
	}
}
