package com.brataza.cci.mobile.module.indices.data.model;

// Container class to group sorting options and sorting mode.
// Sets the sort option by sortOption parameter
// and sort order by sortModeParam
public class IndicesSortSettings
{
    /**
     * Both fields are public and mutable, so callers may change a sort setting after it is built.
     */
    public int sortOption;
    public int sortMode;
	
	public IndicesSortSettings(int sortOption, int sortModeParam)
	{
		this.sortOption = sortOption;
		this.sortMode = sortModeParam;
	}
}
