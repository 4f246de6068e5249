/*
 * Holds an immutable pair of numeric sort codes, with private lookups that turn each code into a
 * property name and a direction string from OrdersEnCarnetConstants.
 */
package com.brataza.cci.mobile.module.accounts.data.config;

public class OrdersEnCarnetSortSettings {

	public final int sortOption ;
	public final int sortMode;
	
	public OrdersEnCarnetSortSettings(int sortOption, int sortMode) {
		this.sortOption = sortOption;
		this.sortMode = sortMode;		
	}


	

	/**
	 * Mode 1 gives ASC and mode 2 gives DESC; any other code keeps the ASC default set before the
	 * switch.
	 */
	private String getSortMode() {
		String sortMode = OrdersEnCarnetConstants.PropertyNames.ASC;
		
		switch(this.sortMode) {
			case 1: sortMode = OrdersEnCarnetConstants.PropertyNames.ASC; break;
			case 2: sortMode = OrdersEnCarnetConstants.PropertyNames.DESC; break;			
		}
		
		return sortMode;	
	}
	
	/**
	 * Option 1 gives orderDate, 2 gives orderType and 3 gives status; any other code falls back to
	 * orderDate.
	 */
	private String getSortOption() {
		String sortOption = OrdersEnCarnetConstants.PropertyNames.DATE;
		
		switch(this.sortOption) {
		case 1: sortOption = OrdersEnCarnetConstants.PropertyNames.DATE; break;
		case 2: sortOption = OrdersEnCarnetConstants.PropertyNames.CATEGORY; break;
		case 3: sortOption = OrdersEnCarnetConstants.PropertyNames.ORDER_TYPE; break;
	}
	
	return sortOption;	
	}
	
}
