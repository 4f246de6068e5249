/*
 * String keys for search module arguments, plus the preference key that initHistorySettings reads.
 */
package com.brataza.cci.mobile.module.search.data;

public interface CCSearchModuleConst {
	
	public interface MODULE_SEARCH {
		static final String SEARCH_TEXT = "searchText";
		static final String HEADER_LABEL = "headerLabel";
		static final String SECURITY_TYPE = "securityType";
		static final String SEARCH_HISTORY_SETTINGS_ID = "searchHistorySettings_id";
	}

}
