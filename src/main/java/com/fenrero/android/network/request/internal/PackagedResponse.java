/*
 * Mutable holder for a response's identifier, code and content, each assigned after construction
 * through its setter or public field. Fields never set keep the defaults 0, 0 and null.
 */
package com.fenrero.android.network.request.internal;

public final class PackagedResponse {

	public int identifier;

	public int code;

	public Object content;

	public final int getCode() {
		return this.code;
	}

	public final Object getContent() {
		return this.content;
	}


	public final int getIdentifier() {
		return this.identifier;
	}


	public final void setCode(int code) {
		this.code = code;
	}


	public final void setContent(Object content) {
		this.content = content;
	}


	public final void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	@Override
	public final String toString() {
		return "PackagedResponse [identifier=" + identifier + ", code=" + code + ", content=" + content + "]";
	}
}
