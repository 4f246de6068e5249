package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Carries the SEA ids enrolled on the device together with a trusted token and its signature.
 */
public class VerifyMultiProfileSendDataRequestObject {

	/**
	 * Gson needs a no-argument constructor to build this object when reading JSON; removing it
	 * makes Gson fall back on creating the instance without running any constructor.
	 */
	public VerifyMultiProfileSendDataRequestObject(){}

	/**
	 * Gson writes the Integer keys as JSON strings and parses them back to Integer on read, so a
	 * non-numeric key in incoming JSON fails deserialization.
	 */
	@SerializedName("seaIdsEnrolledOnDevice")
	private Map<Integer, String> seaIdsEnrolledOnDevice;

	/**
	 * The JSON names are fixed by the annotations, so renaming these fields in Java does not
	 * change the wire format.
	 */
	@SerializedName("trustedToken")
	private String trustedToken;

	@SerializedName("trustedTokenSign")
	private String trustedTokenSign;

	/**
	 * Gets the seaIds enrolled on device
	 * @return the seaIdsEnrolledOnDevice
	 */
	public Map<Integer, String> getSeaIdsEnrolledOnDevice() {
		return seaIdsEnrolledOnDevice;
	}

	/**
	 * Gets the trusted token
	 * @return the trustedToken
	 */
	public String getTrustedToken() {
		return trustedToken;
	}

	/**
	 * Gets the trusted token sign
	 * @return the trustedTokenSign
	 */
	public String getTrustedTokenSign() {
		return trustedTokenSign;
	}

	/**
	 * Sets the seaIds enrolled on device
	 * @param seaIdsEnrolledOnDevice the seaIdsEnrolledOnDevice to set
	 */
	public void setSeaIdsEnrolledOnDevice(Map<Integer, String> seaIdsEnrolledOnDevice) {
		// The map is stored as given, so changes the caller makes to it afterwards show up in this
		// object.
		this.seaIdsEnrolledOnDevice = seaIdsEnrolledOnDevice;
	}

	/**
	 * Sets the trusted token
	 * @param trustedToken the trustedToken to set
	 */
	public void setTrustedToken(String trustedToken) {
		this.trustedToken = trustedToken;
	}

	/**
	 * Sets the trusted token sign
	 * @param trustedTokenSign the trustedTokenSign to set
	 */
	public void setTrustedTokenSign(String trustedTokenSign) {
		this.trustedTokenSign = trustedTokenSign;
	}

}
