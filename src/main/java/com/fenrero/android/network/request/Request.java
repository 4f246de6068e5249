package com.fenrero.android.network.request;

/**
 * A request sent over the client channel, holding its content and, once answered, the server's
 * response code and content.
 *
 * @param <Q> type of the request content
 * @param <R> type of the response content
 */
public interface Request<Q, R> {

	/**
	 * Told how a request ended: answered, answered with an error, or not answered in time.
	 */
	interface Callback<Q, R> {
		void requestDidSucceed(Request<Q, R> aRequest);

		void requestDidFailWithError(Request<Q, R> aRequest, RequestError aRequestError);

		void requestDidTimeout(Request<Q, R> aRequest);
	}

	int getCodeResponse();

	Q getContent();

	R getResponseContent();

	String getType();

	void setResponseCode(int aResponseCode);

	void setResponseContent(R aResponseContent);
}
