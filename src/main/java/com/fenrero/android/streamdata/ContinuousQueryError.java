package com.fenrero.android.streamdata;

/**
 * The class ContinuousQueryError.
 */
public class ContinuousQueryError {

	/**
	 * Identifier of the continuous query this error refers to, matching
	 * ContinuousQuery.getIdentifier.
	 */
	public int identifier;
	public int code;
	public String message;

	/**
	 * Instantiates a new continuous query error.
	 */
	public ContinuousQueryError() {
	}

	/**
	 * Instantiates a new continuous query error.
	 *
	 * @param aIdentifier the a identifier
	 * @param aCode the a code
	 * @param aMessage the a message
	 */
	public ContinuousQueryError(int aIdentifier, int aCode, final String aMessage) {
		identifier = aIdentifier;
		code = aCode;
		message = aMessage;
	}

	/**
	 * Gets the code.
	 *
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * Gets the identifier.
	 *
	 * @return the identifier
	 */
	public int getIdentifier() {
		return identifier;
	}

	/**
	 * Gets the message.
	 *
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the code.
	 *
	 * @param aCode the new code
	 */
	public void setCode(int aCode) {
		code = aCode;
	}

	/**
	 * Sets the identifier.
	 *
	 * @param anIdentifier the new identifier
	 */
	public void setIdentifier(int anIdentifier) {
		identifier = anIdentifier;
	}

	/**
	 * Sets the message.
	 *
	 * @param aMessage the new message
	 */
	public void setMessage(final String aMessage) {
		message = aMessage;
	}

	@Override
	public String toString() {

		// The " + code:" text is literal output, so the result reads like "identifier: 3 + code:
		// 5" followed by the message on a new line.
		String buffer = "[ContinuousQueryError: identifier: " + identifier + " + code: " + getCode() + "\n Message: "
				+ getMessage() + "]";

		return new String(buffer);
	}

}
