/*
 * Holds fixed values for sorting en-carnet orders: default sort and filter codes, keys for
 * persisting the chosen sort, and the property names and sort directions that a sort code resolves
 * to.
 */
package com.brataza.cci.mobile.module.accounts.data.config;

public class OrdersEnCarnetConstants {

	public class Defaults {
		/**
		 * The sort settings switches map option 1 to orderDate and mode 2 to DESC.
		 */
		public static final int SORT_OPTION = 1;
		public static final int SORT_MODE = 2;
		public static final int DEFAULT_FILTER_ORDER = 1;
		public static final int DEFAULT_FILTER_COLUMN = 1;
		public static final int DIFFERENCE_LIMIT_FROM_CURRENT_DATE = 90;
	}

	public class PersistanceKeys {
		public static final String ORDERS_EN_CARNET_SORT_OPTION = "ORDERS_EN_CARNET_SORT_OPTION";
		public static final String ORDERS_EN_CARNET_SORT_MODE = "ORDERS_EN_CARNET_SORT_MODE";
	}

	public class PropertyNames {
		public static final String ASC = "ASC";
		public static final String DESC = "DESC";
		public static final String DATE = "orderDate";
		public static final String CATEGORY = "orderType";
		public static final String ORDER_TYPE = "status";
	}
}
