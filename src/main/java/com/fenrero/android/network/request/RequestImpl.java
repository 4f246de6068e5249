/*
 * Holds a request's type and content, both fixed at construction, next to a response code and
 * response content that stay mutable and are filled in later through the setters. Until they are
 * set, the getters return 0 and null.
 */
package com.fenrero.android.network.request;

import org.apache.commons.lang.StringUtils;

import com.google.common.base.Preconditions;

/**
 * Default implementation of {@link Request}.
 * 
 * @param <Q> Request type.
 * @param <R> Response type.
 */
public class RequestImpl<Q, R> implements Request<Q, R> {

	public final String type;
	public final Q content;
	public int responseCode;
	public R responseContent;

	public RequestImpl(String aType, Q aContent) {
		// A null, empty or whitespace-only type fails here with IllegalArgumentException. Content
		// is not checked and may be null.
		Preconditions.checkArgument(StringUtils.isNotBlank(aType), "aType can not be blank");
		type = aType;
		content = aContent;
	}

	@Override
	public int getCodeResponse() {
		return responseCode;
	}

	@Override
	public Q getContent() {
		return content;
	}

	@Override
	public R getResponseContent() {
		return responseContent;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setResponseCode(int aResponseCode) {
		responseCode = aResponseCode;
	}

	@Override
	public void setResponseContent(R aResponseContent) {
		responseContent = aResponseContent;
	}

	@Override
	public String toString() {
		return "Request [type=" + type + ", content=" + content + ", responseCode=" + responseCode + ", responseContent="
				+ responseContent + "]";
	}
}
