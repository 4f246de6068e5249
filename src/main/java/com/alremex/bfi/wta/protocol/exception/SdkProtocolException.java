package com.alremex.bfi.wta.protocol.exception;

import com.alremex.bfi.wta.protocol.codeError.CodeErrorHighLevel;

/**
 * Error of the high level protocol, carrying the CodeErrorHighLevel that the caller reports.
 */
public class SdkProtocolException extends Exception {

	private static final long serialVersionUID = 1L;

	private final CodeErrorHighLevel codeError;

	public SdkProtocolException(CodeErrorHighLevel codeError) {
		super(codeError.getTag());
		this.codeError = codeError;
	}

	public CodeErrorHighLevel getCodeError() {
		return codeError;
	}
}
