package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.InitEnrollmentActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Class used to initiate an enrollment <br/>
 * must be constructed as :<br/>
 * {"initEnrolmentAction":{}}
 */
public class InitEnrollementActionRequest  {
	
	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public InitEnrollementActionRequest() {}

	/**
	 * The key and field use "Enrolment" with one "l", while the class and object type use other
	 * spellings; keep the key exactly as written.
	 */
	@SerializedName("initEnrolmentAction")
	private InitEnrollmentActionRequestObject initEnrolmentAction;

	/**
	 * 
	 * @return the Wrapper for the Enrollment initiation
	 */
	public InitEnrollmentActionRequestObject getInitEnrolmentAction() {
		return initEnrolmentAction;
	}

	/**
	 * Set the Wrapper for the Enrollment initiation
	 * @param initEnrolmentAction the initEnrolmentAction to set
	 */
	public void setInitEnrolmentAction(InitEnrollmentActionRequestObject initEnrolmentAction) {
		this.initEnrolmentAction = initEnrolmentAction;
	}


}
