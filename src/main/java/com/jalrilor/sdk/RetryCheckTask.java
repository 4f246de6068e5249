/*
 * Callback for a request that returns a new token. On success it repeats the deposit status check
 * through DepositManager with the stored request type, detail and listener; on failure it passes
 * the errors and device id to DepositManager.handleCheckError.
 */
package com.jalrilor.sdk;

import java.util.ArrayList;

public final class RetryCheckTask extends ApiCallback
{
	/** A deposit manager **/
	public final DepositManager service;
	
	/** The request type **/
	public final int requestType;

	/** The detail **/
	public final String detail;

	/** The listener **/
	public final DepositCallback listener;
	
	/** Device Id **/
	public final String deviceId;

	/**
	 * Constructor
	 */
	public RetryCheckTask(int type, DepositCallback callback, DepositManager service, String tag, String deviceId)
	{
		super();
		this.service = service;
		requestType = type;
		detail = tag;
		listener = callback;
		this.deviceId = deviceId;
	}

	@Override
	public final void handleSuccess(BaseResponse2 obj)
    {
		DepositsResponse response = (DepositsResponse) obj;
		// A missing response or result is handled as a failure with an empty error list, so it
		// takes the same error path as a failed call.
		if (response == null || response.result == null) {
			handleFailure(new ArrayList());
			return;
		}
		service.checkStatus(response.result.token, requestType, detail, listener);
    }

	@Override
	public final void handleFailure(ArrayList errors)
	{
	    DepositManager.handleCheckError(
	    	service,
	    	errors,
	    	deviceId,
	    	requestType,
	    	detail,
	    	listener
	    );
	}
}
