package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.NotifyActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Used to send a Notify Action
 * must be constructed as :<br/>
 * {"notifyAction":{}}
 */
public class NotifyActionRequest {
	
	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public NotifyActionRequest() {}

	/**
	 * Serialized under "notifyAction"; a null value is left out by default Gson settings.
	 */
	@SerializedName("notifyAction")
	private NotifyActionRequestObject notifyAction;

	/**
	 * 
	 * @return the Notify Action Object
	 */
	public NotifyActionRequestObject getNotifyAction() {
		return notifyAction;
	}

	/**
	 * Set the Notify Action Object
	 * @param notifyAction the notifyAction to set
	 */
	public void setNotifyAction(NotifyActionRequestObject notifyAction) {
		this.notifyAction = notifyAction;
	}
}
