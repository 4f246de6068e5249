/*
 * Carries a non-200 HTTP status and the raw error body. On construction it tries to read that body
 * as an ErrorResponse, so callers can read its code and message fields.
 */
package com.brataza.cci.mobile.module.transaction.connector.http;

import com.brataza.cci.mobile.module.transaction.utils.ArrayAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class HttpException extends Exception {

	public static final long serialVersionUID = 3413055712128457028L;

	public final int errorCode;
	
	public final String errorData;

	public ErrorResponse jsonErrorResponse;

	public HttpException(int aErrorCode, String aMessage, String aErrorData) {
		super(aMessage);
		errorCode = aErrorCode;
		errorData = aErrorData;
		tryToCreateJsonError(errorData);
	}

	/**
	 * If Gson throws on the body, jsonErrorResponse stays null. A null or empty body also gives
	 * null, and valid JSON without the expected keys gives an ErrorResponse with null fields.
	 */
	private void tryToCreateJsonError(String errorData) {
		try {
			Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory()).create();
			jsonErrorResponse = gson.fromJson(errorData, ErrorResponse.class);
		}catch(Exception e){
			// errorData is not a JSON error response; leave it unset
        }
	}

	public int getErrorCode() {
		return errorCode;
	}
	
	public String getErrorData() {
		return errorData;
	}

	public ErrorResponse getJsonErrorResponse() {
		return jsonErrorResponse;
	}

	@Override
	public String toString() {
		return "HttpException [errorCode=" + errorCode + ", errorData=" + errorData + "]";
	}
}
