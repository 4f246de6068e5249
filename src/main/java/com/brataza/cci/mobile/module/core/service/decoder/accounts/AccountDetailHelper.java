package com.brataza.cci.mobile.module.core.service.decoder.accounts;

/**
 * Constants for the account detail types
 */
public class AccountDetailHelper {
	/**
	 * TAG is not used by anything in this class.
	 */
	public static final String TAG = "AccountDetailHelper";

	/**
	 * Constant for CDV type
	 */
	public static final String CDV_TYPE = "CDV";

	/**
	 * Constant for PEA type
	 */
	public static final String PEA_TYPE = "PEA";

	/**
	 * Constant for PME type
	 */
	public static final String PME_TYPE = "PME";

	/**
	 * Constant for COU type
	 */
	public static final String COU_TYPE = "COU";

	/**
	 * Constant for TED type
	 */
	public static final String TED_TYPE = "TED";

	/**
	 * Constant for ASS type
	 */
	public static final String ASS_TYPE = "ASS";

	/**
	 * Constant for LVA type
	 */
	public static final String LVA_TYPE = "LVA";

	/**
	 * Constant for LVT type
	 */
	public static final String LVT_TYPE = "LVT";
}
