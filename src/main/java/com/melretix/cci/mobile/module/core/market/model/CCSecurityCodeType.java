package com.melretix.cci.mobile.module.core.market.model;

/**
 * Constants select which field CCSecurity.getSecurityCode() returns, for example WKN (2) returns
 * homeCode.
 */
public interface CCSecurityCodeType{
	
	/**
	 * Id of instrument.
	 */
	int ID_INSTRUMENT		= 0;
	
	/**
	 * ISIN value.
	 */
	int ISIN				= 1;
	
	/**
	 * WKN value.
	 */
	int WKN					= 2;
	
	/**
	 * Id of notation.
	 */
	int ID_NOTATION			= 3;

}
