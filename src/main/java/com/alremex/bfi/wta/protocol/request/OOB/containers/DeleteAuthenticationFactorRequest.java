/*
 * Holds one DeleteAuthenticationFactorRequestObject under the JSON key
 * "authenticationFactorDeleteRequestObject". Gson creates it through the no-argument constructor
 * and fills the field, and the accessors only pass that reference in and out.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.DeleteAuthenticationFactorRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper
 * Class used to describe the deletion of an Authentication Factor <br/>
 * must be constructed as :<br/>
 * {"authenticationFactorDeleteRequestObject":{}}
 */
public class DeleteAuthenticationFactorRequest  {
	
	public DeleteAuthenticationFactorRequest(){}
	
	/**
	 * This key differs from the field name, and Gson matches on the annotated key, so incoming
	 * JSON must use this exact key or the field stays null.
	 */
	@SerializedName("authenticationFactorDeleteRequestObject")
	private DeleteAuthenticationFactorRequestObject deleteAuthenticationFactorRequestObject;

	public DeleteAuthenticationFactorRequestObject getDeleteAuthenticationFactorRequestObject() {
		return deleteAuthenticationFactorRequestObject;
	}

	public void setDeleteAuthenticationFactorRequestObject(
			DeleteAuthenticationFactorRequestObject deleteAuthenticationFactorRequestObject) {
		this.deleteAuthenticationFactorRequestObject = deleteAuthenticationFactorRequestObject;
	}
	

}
