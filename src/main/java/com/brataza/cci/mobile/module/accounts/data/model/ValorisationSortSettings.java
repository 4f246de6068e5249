/*
 * Immutable pair of numeric sort choices; getOrderByStatement maps them to a property name and a
 * direction from ValorisationConstants and joins the two with a space.
 */
package com.brataza.cci.mobile.module.accounts.data.model;

public class ValorisationSortSettings {

	public final int sortOption;
	public final int sortMode;
	
	public ValorisationSortSettings(int sortOption, int sortMode) {
		
		this.sortOption	= sortOption;
		this.sortMode	= sortMode;
	}

	private String getSortMode(){
		
		String mode = ValorisationConstants.PropertyNames.ASC; // Default
		
		// Only 2 selects descending; 1, 0 or any other number yields ASC.
		switch (sortMode) {
			
			case 2: // descending
				
				mode = ValorisationConstants.PropertyNames.DESC;
				break;
				
			case 1: // ascending
			default:
				break;
		}
	
		return mode;
	}
	
	private String getSortOption(){
		
		String option = ValorisationConstants.PropertyNames.LABEL; // Default
		
		// Numbers other than 1 and 3 fall back to securityName.
		switch (sortOption) {
		
			case 1: // performance
				
				option = ValorisationConstants.PropertyNames.PERFORMANCE;
				break;
				
			case 3: // valorisation
				
				option = ValorisationConstants.PropertyNames.VALORISATION;
				break;
				
			case 2: // security name
			default:
				break;
		}
	
		return option;
	}
	
	/**
	 * Creates a record sorting statement based on the property and the type
	 * @return {@link String}
	 */
	public String getOrderByStatement()
	{
		String option	= getSortOption();
		String mode		= getSortMode();
		
		// For example, option 3 with mode 2 gives "positionValue DESC", and option 7 with mode 9
		// gives "securityName ASC".
		return option + " " + mode;
	}
}
