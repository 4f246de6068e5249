package com.brataza.cci.mobile.module.core.service.exception;

/**
 * Enum  holding the types of CCI Exception
 */
public enum CCIExpTypeEnum {

	/** Internal Error */
	ERROR_INTERNAL_SERVER(500, "Internal Error"),

	/** Server not available */
	ERROR_SERVER_NOT_IMPLEMENTED(501, "Server not available"),

	/** Invalid Response */
	ERROR_BAD_GATE_WAY(502, "Invalid Response"),

	/** Invalid Request */
	ERROR_REQUEST_PARM_UNAVAILABLE(505, "Invalid Request"),

	/** Explicit activity not declared  in  AndroidManifest.xml */
	ERROR_INTERNAL_ACTIVITYNOTFOUNDEXCEPTION(503,"Explicit activity not declared  in  AndroidManifest.xml"),

	/**
	 * Error from MIA.
	 */
	ERROR_FROM_MIA(504, ""),

	/** No Response */
	ERROR_RESPONSE_NOT_AVAILABLE_FROM_SERVER(505, "No Response");

	/**
	 * Two constants share code 505, so errorCode does not identify a single constant; use the
	 * constant itself for that.
	 */
	public final int errorCode;
	public final String errorType;

	/**
	 * Codes are not in declaration order; 503 comes after 505, so code order differs from ordinal
	 * order.
	 */
	private CCIExpTypeEnum(final int errorCode, final String errorType) {
		this.errorCode = errorCode;
		this.errorType = errorType;
	}

	public int getErrorCode() {
		return this.errorCode;
	}

	public String getErrorType() {
		return this.errorType;
	}

}
