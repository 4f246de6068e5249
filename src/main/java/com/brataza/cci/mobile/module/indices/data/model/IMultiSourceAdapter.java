package com.brataza.cci.mobile.module.indices.data.model;

import android.widget.ListAdapter;

import java.util.List;

// An adapter which handles conversion between a data source of TableView.Rowitem
// and the main list, and also a subrow menu.
public interface IMultiSourceAdapter extends ListAdapter
{
	/***
	 * Set if showing main menu or not
	 * should be called by whater is using the adapter
	 * 
	 * @param mainMenu true if main menu false if sub menu
	 */
	void setMainMenu(boolean mainMenu);
	
	/***
	 * Indicate whether showing main menu or not
	 * 
	 * @return true if showing main menu, false if sub menu
	 */
	boolean isMainMenu();
	
	/***
	 * Set the subrow data source
	 * should be set by adapter
	 * 
	 * @param subrows data source of subrows
	 */
	void setSubRows(List<TableView.RowItem> subrows);
	
	/***
	 * Set currently relevant row to obtain subrows from
	 * 
	 * @param parentIndex int index of relevant item in main menu
	 */
	void setParentPosition(int parentIndex);
	
	/***
	 * Get item depending on if main menu or not
	 */
	<T> T getItem(boolean isMainMenu, int index);
	
	
	/**
	 * Redeclared from the adapter base type so callers holding this interface can request a
	 * refresh after the main menu, sub rows or parent position change.
	 */
	void notifyDataSetChanged();
}
