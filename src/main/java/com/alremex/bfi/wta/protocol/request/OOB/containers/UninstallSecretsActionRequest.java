package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.UninstallSecretsActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Used to uninstall the secrets<br/>
 * must be constructed as :<br/>
 * {"uninstallSecretsAction":{}}
 */
public class UninstallSecretsActionRequest {
	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public UninstallSecretsActionRequest(){}

	/**
	 * Serialized under "uninstallSecretsAction"; a null value is left out by default Gson
	 * settings.
	 */
	@SerializedName("uninstallSecretsAction")
	private UninstallSecretsActionRequestObject uninstallSecretsAction;

	/**
	 * 
	 * @return the UninstallSecretsAction
	 */
	public UninstallSecretsActionRequestObject getUninstallSecretsAction() {
		return uninstallSecretsAction;
	}

	/**
	 * 
	 * @param uninstallSecretsAction object
	 */
	public void setUninstallSecretsAction(UninstallSecretsActionRequestObject uninstallSecretsAction) {
		this.uninstallSecretsAction = uninstallSecretsAction;
	}
}
