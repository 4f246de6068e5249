/*
 * One static flag shared process-wide, false until code sets it.
 */
package com.brataza.cci.mobile.module.search.data;

public class SearchModuleGlobal {

	public static boolean isBackPressedFromCategorySearch = false;
}
