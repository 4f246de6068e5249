/*
 * Pairs each security type with a fixed integer code, and turns a code back into its type by
 * linear search.
 */
package com.melretix.cci.mobile.module.core.market.model;

/**
 * Enum of different security types
 */
public enum CCSecTypeEnum {
	
	SECURITY_TYPE_UNKNOWN(0), 
	SECURITY_TYPE_STOCK(1), 
	SECURITY_TYPE_BOND(2),
	SECURITY_TYPE_WARRANT(3),
	SECURITY_TYPE_CURRENCY(4),
	SECURITY_TYPE_COMMODITY(5),
	SECURITY_TYPE_FUND(6),
	SECURITY_TYPE_FUTURE(7),
	SECURITY_TYPE_INDICE(8),
	SECURITY_TYPE_CERTIFICATE(9),
	SECURITY_TYPE_TRACKER(10),
	SECURITY_TYPE_TURBO(11),		
	SECURITY_TYPE_RATE(12);
	
	public int index;
	
	CCSecTypeEnum(int index) {
		this.index = index;
	}
	
	/**
	 * A code with no match, such as 13 or -1, yields SECURITY_TYPE_UNKNOWN, never null.
	 */
	public static CCSecTypeEnum value(int index) {
		CCSecTypeEnum[] enums = CCSecTypeEnum.values();
		
		for (CCSecTypeEnum ccste : enums) {
			if (ccste.getIndex() == index) {
				return ccste;
			}
		}
		return SECURITY_TYPE_UNKNOWN;
	}
	
	public int getIndex() {
		return index;
	}
}
