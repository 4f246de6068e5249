package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetTransactionListActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Used to get the List of Transaction<br/>
 * must be constructed as :<br/>
 * {"getTransactionListAction":{}}
 */
public class GetTransactionListActionRequest {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public GetTransactionListActionRequest(){}
	
	/**
	 * Serialized under "getTransactionListAction"; a null value is left out by default Gson
	 * settings, which yields an empty outer object.
	 */
	@SerializedName("getTransactionListAction")
	private GetTransactionListActionRequestObject getTransactionListAction;

	/**
	 * 
	 * @return the getTransactionListAction
	 */
	public GetTransactionListActionRequestObject getGetTransactionListAction() {
		return getTransactionListAction;
	}

	/**
	 * 
	 * @param getTransactionListAction the getTransactionListAction to set
	 */
	public void setGetTransactionListAction(GetTransactionListActionRequestObject getTransactionListAction) {
		this.getTransactionListAction = getTransactionListAction;
	}
	
}
