package com.brataza.cci.mobile.module.transaction.connector;

import com.brataza.cci.mobile.module.transaction.request.Request;

/**
 * Implementations turn a request of type T into a response of type U, and a failed exchange
 * surfaces as an exception.
 */
public interface Connector<T extends Request, U> {

	/**
	 * Sends the request to the server and returns its response.
	 * 
	 * @param aRequest request attributes {@link Request}
	 * @return response from server
	 * @throws Exception
	 */
	U process(T aRequest) throws Exception;
}
