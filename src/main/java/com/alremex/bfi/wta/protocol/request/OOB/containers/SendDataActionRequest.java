package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.SendDataActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Class used to send Data<br/>
 * must be constructed as :<br/>
 * {"sendDataAction":{}}
 */
public class SendDataActionRequest {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public SendDataActionRequest(){}

	/**
	 * Because of the wildcard type, Gson cannot tell the payload type when reading, so
	 * deserializing this field does not restore the original type argument.
	 */
	@SerializedName("sendDataAction")
	private SendDataActionRequestObject<?> sendDataAction; 

	/**
	 * 
	 * @return the SendDataAction
	 */
	public SendDataActionRequestObject<?> getSendDataAction() {
		return sendDataAction;
	}

	/**
	 * 
	 * @param sendDataAction define Send Data Action
	 */
	public void setSendDataAction(SendDataActionRequestObject<?> sendDataAction) {
		this.sendDataAction = sendDataAction;
	} 
}
