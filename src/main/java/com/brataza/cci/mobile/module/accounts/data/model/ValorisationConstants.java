/*
 * Groups fixed values for sorting position listings: default paging and sort settings, the
 * property names that ValorisationSortSettings turns into an order-by clause, and keys for stored
 * sort choices.
 */
package com.brataza.cci.mobile.module.accounts.data.model;

public class ValorisationConstants {

	public class Defaults {

		public static final String ROWSET_NAME	= "Position";

		/**
		 * Passed to ValorisationSortSettings, option 1 with mode 1 gives "potentialProfitLoss
		 * ASC".
		 */
		public static final int SORT_OPTION		= 1;
		public static final int SORT_MODE		= 1;
		public static final int PAGE_NO			= 0;
		public static final int FETCH_LIMIT		= 30;		
	}
	
	public class PropertyNames {
		
		public static final String LABEL			= "securityName";
		public static final String PERFORMANCE		= "potentialProfitLoss";
		public static final String VALORISATION		= "positionValue";
		public static final String ASC				= "ASC";
		public static final String DESC				= "DESC";
	}
		
	public class PersistanceKeys {
		
		public static final String PREF_VAL_DEV_SORT_OPTION	= "ACC_VAL_DEV_SORT_OPTION";
		public static final String PREF_VAL_DEV_SORT_MODE	= "ACC_VAL_DEV_SORT_MODE";
	}
}
