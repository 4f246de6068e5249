package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SEAContext {
	
	@SerializedName("contextId")
	private String contextId;
	
	@SerializedName("seaAuthContext")
	private SEAAuthContext seaAuthContext;
	
	@SerializedName("seaMetaContextList")
	private List<SEAMetaContext> seaMetaContextList;
	
	@SerializedName("seaTrustedAuthContext")
	private SEATrustedData seaTrustedAuthContext;
	
	@SerializedName("transactionDate")
	private String transactionDate;
	
	@SerializedName("transactionType")
	private String transactionType;

	/**
	 * Getter of attribute contextId
	 * @return The contextId of the seaContext
	 */
	public String getContextId() {
		return contextId;
	}

	/**
	 * Getter of attribute SEAAuthContext
	 * @return The seaAuthContext of the seaContext
	 */
	public SEAAuthContext getSeaAuthContext() {
		return seaAuthContext;
	}

	/**
	 * Getter of attribute seaMetaContextList
	 * @return The seaMetaContexList of the seaContext
	 */
	public List<SEAMetaContext> getSeaMetaContextList() {
		return seaMetaContextList;
	}

	/**
	 * Getter of attribute seaTrustedAuthContext
	 * @return The SeaTrustedAuthContext of the seaContext
	 */
	public SEATrustedData getSeaTrustedAuthContext() {
		return seaTrustedAuthContext;
	}

	/**
	 * Getter of attribute transaction date
	 * @return The transactionDate of the seacontext
	 */
	public String getTransactionDate() {
		return transactionDate;
	}

	/**
	 * Getter of attribute transaction type
	 * @return The transactionType of the seacontext
	 */
	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * Setter of attribute contextId
	 * @param p_contextId The contextId of the seacontext
	 */
	public void setContextId(String p_contextId) {
		this.contextId = p_contextId;
	}

	/**
	 * Setter of attribute SEAAuthContext
	 * @param p_seaAuthContext The seaAuthContext of the seacontext
	 */
	public void setSeaAuthContext(SEAAuthContext p_seaAuthContext) {
		this.seaAuthContext = p_seaAuthContext;
	}

	/**
	 * Setter of attribute seaMetaContextList
	 * @param p_seaMetaContextList The seaMetaContextList of the seacontext
	 */
	public void setSeaMetaContextList(List<SEAMetaContext> p_seaMetaContextList) {
		this.seaMetaContextList = p_seaMetaContextList;
	}

	/**
	 * Setter of attribute SeaTrustedAuthContext
	 * @param p_seaTrustedAuthContext The seaTrustedAuthContext of the seacontext
	 */
	public void setSeaTrustedAuthContext(SEATrustedData p_seaTrustedAuthContext) {
		this.seaTrustedAuthContext = p_seaTrustedAuthContext;
	}

	/**
	 * Setter of attribute transactionDate
	 * @param p_transactionDate The transactionDate of the seacontext
	 */
	public void setTransactionDate(String p_transactionDate) {
		this.transactionDate = p_transactionDate;
	}

	/**
	 * Setter of attribute transactionType
	 * @param p_transactionType The transactionType of the seacontext
	 */
	public void setTransactionType(String p_transactionType) {
		this.transactionType = p_transactionType;
	}
	
	

}
