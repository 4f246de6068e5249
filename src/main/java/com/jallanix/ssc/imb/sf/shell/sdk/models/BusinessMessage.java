package com.jallanix.ssc.imb.sf.shell.sdk.models;

import java.util.List;

/**
 * The Class BusinessMessage.
 */
public class BusinessMessage {
	
	
	/** The severity. */
	public String severity = null;
	
	/** The message key. */
	public String messageKey = null;
	
	/** The mib code. */
	public String mibCode = null;
	
	/** The parameters. */
	public List<String> parameters = null;



	
	


	/**
	 * Gets the message key.
	 *
	 * @return the message key
	 */
	public String getMessageKey() {
		// Every field starts as null and the getters hand the value back unchanged, so callers
		// must expect null for any part the message did not set.
		return messageKey;
	}



	/**
	 * Gets the mib code.
	 *
	 * @return the mib code
	 */
	public String getMibCode() {
		return mibCode;
	}



	/**
	 * Gets the parameters.
	 *
	 * @return the parameters
	 */
	public List<String> getParameters() {
		// Returns the stored list itself, not a copy, so changes made through it are seen by this
		// message.
		return parameters;
	}



	/**
	 * Gets the severity.
	 *
	 * @return the severity
	 */
	public String getSeverity() {
		return severity;
	}



	/**
	 * Sets the message key.
	 *
	 * @param messageKey
	 *            the new message key
	 */
	public void setMessageKey(String messageKey) {
		this.messageKey = messageKey;
	}



	/**
	 * Sets the mib code.
	 *
	 * @param mibCode
	 *            the new mib code
	 */
	public void setMibCode(String mibCode) {
		this.mibCode = mibCode;
	}



	/**
	 * Sets the parameters.
	 *
	 * @param parameters
	 *            the new parameters
	 */
	public void setParameters(List<String> parameters) {
		this.parameters = parameters;
	}



	/**
	 * Sets the severity.
	 *
	 * @param severity
	 *            the new severity
	 */
	public void setSeverity(String severity) {
		this.severity = severity;
	}
	
	

	
	
	
}
