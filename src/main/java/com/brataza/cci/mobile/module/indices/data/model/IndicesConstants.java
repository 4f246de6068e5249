/*
 * Groups the indices module's shared constants under nested classes: preference key strings, sort
 * direction labels, default sort values and integer status codes.
 */
package com.brataza.cci.mobile.module.indices.data.model;

/**
 * Central constants for the Indices Module
 */
public class IndicesConstants
{

	/*****************************************************************************
	 *      Preference keys for persistence
	 *      ***************************************************************************/

	public class PersistanceKeys
	{
		public final static String PREF_VAL_DEV_SORT_MODE = "INDICES_VAL_DEV_SORT_MODE";
		/**
		 * Differs from the key above, so the sector sort mode and the indices sort mode are kept
		 * as separate preferences.
		 */
		public final static String SECTOR_PREF_VAL_DEV_SORT_MODE = "PAL_VAL_DEV_SORT_MODE";
	}

	public class PropertyNames
	{
		public final static String ASC  = "ASC";
		public final static String DESC = "DESC";
	}

	public class Defaults
	{
		public final static int SORT_MODE = 1;
		public final static int SORT_OPTION = 1;
	}

	public class ErrorCode
	{
		public final static int DATA_AVAILABLE = 0;
		public final static int NO_DATA_AVAILABLE = 1;
		public static final int TIME_OUT_EXCEPTION = 2;
	}
}
