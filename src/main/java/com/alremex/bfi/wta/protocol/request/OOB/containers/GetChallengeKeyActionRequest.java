/*
 * Envelope for a GetChallengeKeyActionRequestObject, which Gson maps to and from the single JSON
 * key "getChallengeKeyAction".
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetChallengeKeyActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper
 * Used to get a Challenge key<br/>
 * must be constructed as :<br/>
 * {"getChallengeKeyAction":{}}
 */
public class GetChallengeKeyActionRequest {

	public GetChallengeKeyActionRequest(){}
	
	@SerializedName("getChallengeKeyAction")
	private GetChallengeKeyActionRequestObject getChallengeKeyAction;

	/**
	 * Returns the stored reference itself, so changes made through it show in this wrapper; it is
	 * null until set or until Gson reads the key.
	 */
	public GetChallengeKeyActionRequestObject getGetChallengeKeyAction() {
		return getChallengeKeyAction;
	}

	public void setGetChallengeKeyAction(GetChallengeKeyActionRequestObject getChallengeKeyAction) {
		this.getChallengeKeyAction = getChallengeKeyAction;
	}
}
