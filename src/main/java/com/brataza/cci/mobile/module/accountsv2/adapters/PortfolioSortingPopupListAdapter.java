/*
 * Supplies the rows of the portfolio sorting popup; each row is a sort key such as "NAME",
 * displayed through a string resource looked up in a key-to-resource map. Both the key list and
 * the map come from Config, and each falls back separately to built-in defaults when null or
 * empty. The host marks the active key with setSelectedMenuId, and getView shows a selection image
 * only on that row. getSelectedMenuIdFromArray turns a tapped position back into its key.
 */
package com.brataza.cci.mobile.module.accountsv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.tx.ui.widgets.CCIImageView;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the portfolio sorting popup list
 *
 */
public class PortfolioSortingPopupListAdapter extends ArrayAdapter<String> {

	public static final String TAG = "PortfolioSortingPopupListAdapter";
	/**
	 * Key of the sort currently applied; while it matches no row, no selection image is shown.
	 */
	public String selectedMenuId;
	/**
	 * Maps each sort key to the string resource id of its display label.
	 */
	public HashMap<String, Integer> sortingDialogMenuHashMap;
	/**
	 * Row order of the popup; its size is the row count.
	 */
	public ArrayList<String> sortingLabels;
	public Context context;

	public PortfolioSortingPopupListAdapter(Context context) {
		// The base class is given only the row layout; count, items and views all come from
		// sortingLabels, so nothing is ever added to ArrayAdapter's own storage.
		super(context, R.layout.cci_acc_v2_portfolio_sorting_popup_list_item);
		this.context = context;
		sortingLabels = Config.getInstance().getPortfolioSortingListItemsReference();
		if (sortingLabels == null || sortingLabels.isEmpty()) {
			sortingLabels = getSortingLabelReferences();
		}
		sortingDialogMenuHashMap = Config.getInstance()
				.getPortfolioSortingListValues();
		// The map falls back independently of the list, so a configured key list can be paired
		// with the default map; a key missing from the map is shown with the CCITx_cci_nc string
		// (see getItem).
		if (sortingDialogMenuHashMap == null
				|| sortingDialogMenuHashMap.isEmpty()) {
			sortingDialogMenuHashMap = getSortingLabelValues();
		}
	}

	/**
	 * View Holder for PortfolioSortingPopupListAdapter
	 */
	public static class ViewHolder {
		public CCITextView txtSortingLabel;
		public CCIImageView imgSortingSelected;
	}

	@Override
	public int getCount() {
		return sortingLabels.size();
	}

	@Override
	public String getItem(int position) {
		// Example with defaults: position 0 gives "NAME", then R.string.cci_acc_v2_portfolio_name,
		// then its localized text. An unknown key logs an error and shows the CCITx_cci_nc string
		// instead of failing.
		String itemKey = sortingLabels.get(position);
		int labelHashMapValue;
		if (sortingDialogMenuHashMap.containsKey(itemKey)) {
			labelHashMapValue = sortingDialogMenuHashMap.get(itemKey);
		} else {
			labelHashMapValue = R.string.CCITx_cci_nc;
			Logger.e(TAG,
					"Error : Key given in sorting labels are not available in the hashmap");
		}
		String label = context.getResources().getString(labelHashMapValue);
		return label;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder viewHolder;
		if (v == null) {
			viewHolder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
			v = mInflater.inflate(R.layout.cci_acc_v2_portfolio_sorting_popup_list_item, parent, false);
			viewHolder.txtSortingLabel = (CCITextView) v
					.findViewById(R.id.cci_acc_v2_portfolio_sorting_list_item_text);
			viewHolder.imgSortingSelected = (CCIImageView) v
					.findViewById(R.id.cci_acc_v2_portfolio_sorting_list_item_img);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		viewHolder.txtSortingLabel.setText(getItem(position));
		// INVISIBLE rather than GONE keeps the image's space in each row, so labels stay aligned
		// whether or not a row is selected.
		if (sortingLabels.get(position) == selectedMenuId) {
			viewHolder.imgSortingSelected.setVisibility(View.VISIBLE);
		} else {
			viewHolder.imgSortingSelected.setVisibility(View.INVISIBLE);
		}
		return v;
	}

	/**
	 * To set Menu Id for selected Item
	 *
	 * @param menuId
	 */
	public void setSelectedMenuId(String menuId) {
		this.selectedMenuId = menuId;
	}

	/**
	 * To get the Menu Id at the given position
	 *
	 * @param pos
	 * @return menuId
	 */
	public String getSelectedMenuIdFromArray(int pos) {
		return sortingLabels.get(pos);
	}

	/**
	 * Includes MARKET_PLACE, which the default key list lacks, so that label appears only when a
	 * configured key list names it.
	 */
	private HashMap<String, Integer> getSortingLabelValues() {
		HashMap<String, Integer> sortingLabelMap = new HashMap<String, Integer>();
		sortingLabelMap.put("NAME", R.string.cci_acc_v2_portfolio_name);
		sortingLabelMap.put("CATEGORY", R.string.cci_acc_v2_portfolio_category);
		sortingLabelMap.put("QUANTITY", R.string.cci_acc_v2_portfolio_header_quantity);
		sortingLabelMap.put("VALORISATION", R.string.cci_acc_v2_portfolio_header_valorisation);
		sortingLabelMap.put("AVG_BUYING_PRICE", R.string.cci_acc_v2_portfolio_header_avg_buying_price);
		sortingLabelMap.put("CURRENT_PRICE", R.string.cci_acc_v2_portfolio_header_current_price);
		sortingLabelMap.put("PROFIT_LOSS", R.string.cci_acc_v2_portfolio_header_profit_loss);
		sortingLabelMap.put("PROFIT_LOSS_PER", R.string.cci_acc_v2_portfolio_header_profit_loss_per);
		sortingLabelMap.put("MARKET_PLACE", R.string.cci_acc_v2_portfolio_header_market_place);
		return sortingLabelMap;
	}

	/**
	 * Default row order of eight keys, used only when Config supplies no list.
	 */
	private ArrayList<String> getSortingLabelReferences() {
		ArrayList<String> sortingLabelReferences = new ArrayList<String>();
		sortingLabelReferences.add("NAME");
		sortingLabelReferences.add("CATEGORY");
		sortingLabelReferences.add("PROFIT_LOSS");
		sortingLabelReferences.add("PROFIT_LOSS_PER");
		sortingLabelReferences.add("VALORISATION");
		sortingLabelReferences.add("QUANTITY");
		sortingLabelReferences.add("AVG_BUYING_PRICE");
		sortingLabelReferences.add("CURRENT_PRICE");
		return sortingLabelReferences;
	}

}
