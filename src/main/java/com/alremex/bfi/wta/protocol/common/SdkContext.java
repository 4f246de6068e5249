/*
 * Gson-mapped entry holding a context string and its id, a transaction id, type and date, and a
 * list of SdkMetaContext items. SdkCommonResponse lists these under sdkContextList.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Has no declared constructor, so Gson and callers use the implicit no-argument one, and every
 * field starts null.
 */
public class SdkContext {
	
	@SerializedName(value = "context")
	private String context;
	@SerializedName(value = "contextId")
	private String contextId;
	/**
	 * Same JSON key and element type as in SdkProfile and SdkTransaction.
	 */
	@SerializedName(value = "sdkMetaContextList")
	private ArrayList<SdkMetaContext> sdkMetaContextList;
	/**
	 * The date is kept as a plain String; nothing here parses or checks its format.
	 */
	@SerializedName(value = "transactionDate")
	private String transactionDate;
	@SerializedName(value = "transactionId")
	private String transactionId;
	@SerializedName(value = "transactionType")
	private String transactionType;

	public String getContext() {
		return context;
	}

	public String getContextId() {
		return contextId;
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

	public String getTransactionType() {
		return transactionType;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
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

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	
}
