package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

public class SEAAuthContext {
	@SerializedName("acceptanceHTML")
	private String acceptanceHTML;
	
	@SerializedName("transactionId")
	private String transactionId;

	/**
	 * Getter of attribute acceptanceHTML
	 * @return The acceptance HTML of the SEAAuthContext
	 */
	public String getAcceptanceHTML() {
		return acceptanceHTML;
	}

	/**
	 * Getter of attribute transactionId
	 * @return The transactionId of the SEAAuthContext 
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * Setter of attribute acceptanceHTML
	 * @param p_acceptanceHTML The acceptance HTML of the SEAAuthContext
	 */
	public void setAcceptanceHTML(String p_acceptanceHTML) {
		this.acceptanceHTML = p_acceptanceHTML;
	}

	/**
	 * Setter of attribute transactionId
	 * @param p_transactionId The transactionId of the SEAAuthContext 
	 */
	public void setTransactionId(String p_transactionId) {
		this.transactionId = p_transactionId;
	}
	
	

}
