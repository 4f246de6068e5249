/*
 * Adapter that turns a map of filter keys to display labels into rows for a category list, with
 * the "ALL" entry placed first. The constructor copies the map into FilterItems in display order.
 * getView reuses rows through ViewHolder, alternates the background state by position and marks
 * the row at index. Each label carries its key in the view tag, which the click handler in
 * ValorisationFilterListSelector reads back.
 */
package com.brataza.cci.mobile.module.accounts.data.filter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melretix.cci.tx.ui.widgets.CCIListViewChild;
import com.melretix.cci.tx.ui.widgets.CCITextView;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ValorisationFilterListCategoryAdapter extends BaseAdapter {

	/**
	 * Caches the label and row container found in a row, so recycled rows skip findViewById.
	 */
	public static class ViewHolder {
		public CCITextView filterCategoryHeader;
		public CCIListViewChild cciListViewChild;

		private ViewHolder() {
		}
	}

	/**
	 * Position of the row drawn in the selected state (1); every other row gets state 2.
	 */
	public final int index;
	public static final int ALTERNATE_EVEN = 2;
	public static final int ALTERNATE_ODD = 1;
	public static final String ALL = "ALL";
	public final HashMap<String, String> categorylist;
	/**
	 * Display order: "ALL" first if present, then the other keys in HashMap iteration order, which
	 * is not sorted.
	 */
	public List<FilterItems> filterItemses;

	public class FilterItems {
		public String key;
		public String value;

		public FilterItems(String key, String value) {
			this.key = key;
			this.value = value;
		}

		public String getKey() {
			return key;
		}

		public String getValue() {

			return value;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	public ValorisationFilterListCategoryAdapter(Context context, HashMap<String, String> categorylist, int index) {

		this.categorylist = categorylist;

		filterItemses = new ArrayList<ValorisationFilterListCategoryAdapter.FilterItems>();
		// add 'All sections' to first index of list
		List<String> cat = Collections.list(Collections
				.enumeration(categorylist.keySet()));

		// An exact "ALL" key is pulled to the front before the loop adds the other keys.
		if (cat.contains(ALL)) {
			filterItemses.add(new FilterItems(ALL, this.categorylist.get(ALL)));
		}
		for (String categoryName : cat) {
			if (!categoryName.equalsIgnoreCase(ALL)) {
				filterItemses.add(new FilterItems(categoryName, this.categorylist.get(categoryName)));
			}
		}
		this.index = index;
	}

	@Override
	public int getCount() {
		return filterItemses.size();
	}

	@Override
	public Object getItem(int position) {
		return filterItemses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers must work from the position or the item, not the id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row is inflated only when no recycled view is given, and its holder is stored in the
		// tag for reuse.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater
					.from(parent.getContext());

			convertView = inflater.inflate(
					R.layout.cci_accounts_filter_category_items_view, parent,
					false);

			viewHolder = new ViewHolder();
			viewHolder.filterCategoryHeader = (CCITextView) convertView
					.findViewById(R.id.acc_filter_category_label);

			viewHolder.cciListViewChild = (CCIListViewChild) convertView
					.findViewById(R.id.cci_portfolio_filter_item);

			convertView.setTag(viewHolder);
		} else {
			// get holder back...much faster than inflate
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Row 0 is even, so rows start with ALTERNATE_EVEN (2) and then alternate with
		// ALTERNATE_ODD (1).
		if ((position % 2) == 0) {
			viewHolder.cciListViewChild.changeState(ALTERNATE_EVEN);
		} else {
			viewHolder.cciListViewChild.changeState(ALTERNATE_ODD);
		}
		
		if (index == position) {
			viewHolder.filterCategoryHeader.changeState(1);
		} else {
			viewHolder.filterCategoryHeader.changeState(2);
		}

		viewHolder.filterCategoryHeader.setText(filterItemses.get(position).getValue());
		// The key rides in the label's tag while the text shows the value; the selector's click
		// listener reads both.
		viewHolder.filterCategoryHeader.setTag(filterItemses.get(position).getKey());

		return convertView;
	}
}
