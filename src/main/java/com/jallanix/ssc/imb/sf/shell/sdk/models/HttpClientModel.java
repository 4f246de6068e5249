package com.jallanix.ssc.imb.sf.shell.sdk.models;

import java.io.InputStream;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The Class HttpClientModel.
 */
public class HttpClientModel implements GenericModel {
	
	

	/** The mib code. */
	public String mibCode = "";

	/** The stream. */
	public InputStream stream = null;
	
	
	
	
	/** The http client. */
	public DefaultHttpClient dc =new DefaultHttpClient();

	/**
	 * Gets the http client.
	 *
	 * @return the http client
	 */
	public DefaultHttpClient getDc() {
		// A new client is created for each model instance, unless one is supplied with setDc().
		return dc;
	}

	/**
	 * Gets the mib code.
	 *
	 * @return the mibCode
	 */
	public String getMibCode() {
		// Starts as an empty string, not null.
		return mibCode;
	}
	
	
	/**
	 * Gets the stream.
	 *
	 * @return the stream
	 */
	public InputStream getStream() {
		// The stream is stored but never closed here; whoever uses it must close it.
		return stream;
	}
	
	
	
	

	/**
	 * Sets the http client.
	 *
	 * @param dc the http client to set
	 */
	public void setDc(DefaultHttpClient dc) {
		this.dc = dc;
	}

	
	/**
	 * Sets the mib code.
	 *
	 * @param mibCode
	 *            the mibCode to set
	 */
	public void setMibCode(String mibCode) {
		this.mibCode = mibCode;
	}

	

	
	
	/**
	 * Sets the stream.
	 *
	 * @param stream the stream to set
	 */
	public void setStream(InputStream stream) {
		this.stream = stream;
	}

	

	
	

}
