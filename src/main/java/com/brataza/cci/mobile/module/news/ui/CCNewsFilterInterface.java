/*
 * Callback the filter popup uses when its dismiss icon is tapped.
 */
package com.brataza.cci.mobile.module.news.ui;

import android.widget.PopupWindow;

public interface CCNewsFilterInterface {
	public void onFilterChange(PopupWindow changeSortPopUp2);
}
