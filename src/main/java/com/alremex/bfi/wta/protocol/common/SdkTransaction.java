/*
 * Gson-mapped transaction record with id, type, status, title, date, logo and SdkMetaContext
 * items. SdkCommonResponse lists these under sdkTransactionInfosList.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * No declared constructor, so every field starts null until Gson or a setter fills it.
 */
public class SdkTransaction {
	
	/**
	 * Logo is a plain String; nothing here loads or checks it.
	 */
	@SerializedName(value = "logo")
	private String logo;
	/**
	 * Uses the same JSON key and element type as SdkContext and SdkProfile, so one SdkMetaContext
	 * mapping serves all three.
	 */
	@SerializedName(value = "sdkMetaContextList")
	private ArrayList<SdkMetaContext> sdkMetaContextList;
	/**
	 * Date and status are kept as text, with no parsing or allowed-value check.
	 */
	@SerializedName(value = "transactionDate")
	private String transactionDate;
	@SerializedName(value = "transactionId")
	private String transactionId;
	@SerializedName(value = "transactionStatus")
	private String transactionStatus;
	@SerializedName(value = "transactionTitle")
	private String transactionTitle;
	@SerializedName(value = "transactionType")
	private String transactionType;

	public String getLogo() {
		return logo;
	}

	public ArrayList<SdkMetaContext> getSdkMetaContextList() {
		return sdkMetaContextList;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getTransactionStatus() {
		return transactionStatus;
	}

	public String getTransactionTitle() {
		return transactionTitle;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setSdkMetaContextList(ArrayList<SdkMetaContext> sdkMetaContextList) {
		this.sdkMetaContextList = sdkMetaContextList;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	public void setTransactionTitle(String transactionTitle) {
		this.transactionTitle = transactionTitle;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}	
}
