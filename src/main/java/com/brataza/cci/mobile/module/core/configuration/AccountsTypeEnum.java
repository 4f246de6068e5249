/*
 * Defines three account kinds, each carrying a fixed integer index from zero to two.
 */
package com.brataza.cci.mobile.module.core.configuration;

public enum  AccountsTypeEnum {
	ACCOUNT_PTH(0), ACCOUNT_ORDERBOOK(1), ACCOUNT_DETAILS(2);
	public final int index;
	
	private AccountsTypeEnum(int i) {
		this.index = i;		
	}
	
	public int getIndex() {
		return index;
	}
}
