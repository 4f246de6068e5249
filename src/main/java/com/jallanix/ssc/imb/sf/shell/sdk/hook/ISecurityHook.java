package com.jallanix.ssc.imb.sf.shell.sdk.hook;

import java.io.Serializable;

/**
 * This interface is used to expose basic functionality to let the Shell SDK
 * perform actions on behalf of the integrating application that are security
 * related.
 * 
 */
public interface ISecurityHook extends IHook, Serializable {

	/**
	 * Identifier used to for the Security Hook in the Shell project 'security'
	 * section of the JSON configuration file.
	 */
	public static final String SECURITY_HOOK_JSON_IDENTIFIER = "security";

	/**
	 * Encryption key to enable the SDK to encrypt and decrypt data on behalf of
	 * a specific caller.
	 * 
	 * @return Encryption key used to protect user data,
	 */
	public String getEncrptionKey();
}
