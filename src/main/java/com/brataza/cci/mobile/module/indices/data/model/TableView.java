/*
 * A ListView that shows one of two row lists at a time and turns a click into a main title and a
 * sub title for an OnMenuSelectionListener. MultiDataSourceAdapter holds both lists and an
 * isMainMenu flag that decides which list getCount, getView and getItem read. onItemClick flips
 * the flag to drill into or back out of the sub list, copying the main title into sub row 0 so
 * that later sub clicks can report it. The adapter set here must implement IMultiSourceAdapter,
 * because onItemClick casts to it.
 */
package com.brataza.cci.mobile.module.indices.data.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.configuration.FilterOptionsEnum;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;
import com.melretix.cci.mobile.module.md.R;

import java.util.Arrays;
import java.util.List;

public class TableView extends ListView implements AdapterView.OnItemClickListener {

	public TableView.OnMenuSelectionListener menuSelectionListener;

	public interface OnMenuSelectionListener {
		void onMenuSelected(String mainRowTitle, String subRowTitle);
	}

	/**
	 * One row. isDrilldownEnabled makes a main row open the sub list, and isBack makes a sub row
	 * return to the main list.
	 */
	public static class RowItem {
		public String title;
		public int resourceIdLft;
		public int resourceIdRgt;
		public boolean isDrilldownEnabled;
		public boolean isSelected;
		public boolean isBack;

	}

	/**
	 * Built without a backing list, so ArrayAdapter's own item store stays empty and rows are read
	 * through the overridden methods and getItem(boolean, int).
	 */
	public static class MultiDataSourceAdapter extends ArrayAdapter<RowItem>
			implements IMultiSourceAdapter {

		public List<RowItem> mainRow;
		public List<RowItem> subRow;
		public boolean isMainMenu;
		public final String selectedText;
		public int parentPosition = 0;

		public MultiDataSourceAdapter(Context context, int layoutResourceId,
				List<RowItem> rowItems, List<RowItem> rowItemSubmenu,
				String selectedStrings) {
			super(context, layoutResourceId);

			mainRow = rowItems;
			subRow = rowItemSubmenu;
			isMainMenu = true;
			selectedText = selectedStrings;

		}

		@Override
		public int getCount() {
			return (isMainMenu ? mainRow.size() : subRow.size());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view is inflated on every call, and the marker image is visible only when
			// the title equals selectedText, ignoring case.
			RowItem rowItem = (isMainMenu) ? mainRow.get(position) : subRow
					.get(position);

			LayoutInflater mInflater = LayoutInflater.from(getContext());
			convertView = mInflater.inflate(
					R.layout.cci_indices_instr_palmares_sort_popupview_item,
					null);
			CCITextView txtMenuTitle = (CCITextView) convertView
					.findViewById(R.id.palmares_txt_menu_title);
			ImageView imgArrowRight = (ImageView) convertView
					.findViewById(R.id.palmares_popover_arrow_right);
			ImageView imgArrowLeft = (ImageView) convertView
					.findViewById(R.id.palmares_popover_arrow_left);
			ImageView sortingCriteria = (ImageView) convertView
					.findViewById(R.id.palmares_sorting_criteria);
			txtMenuTitle.setText(rowItem.title);
			if (rowItem.title.equalsIgnoreCase(selectedText)) {
				sortingCriteria.setVisibility(View.VISIBLE);
			} else {
				sortingCriteria.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}

		@Override
		public boolean isMainMenu() {
			return isMainMenu;
		}

		@Override
		public void setMainMenu(boolean isMainMenu) {
			this.isMainMenu = isMainMenu;
		}

		@Override
		public void setParentPosition(int parentPosition) {
			this.parentPosition = parentPosition;
		}

		@Override
		public void setSubRows(List<RowItem> rows) {
			subRow = rows;

		}

		@Override
		public RowItem getItem(boolean isMainMenu, int position) {
			return (isMainMenu ? mainRow.get(position) : subRow.get(position));
		}
	}

	public void setAdapter(IMultiSourceAdapter adapter) {
		super.setAdapter(adapter);
	}

	public TableView(Context context) {
		super(context);
		super.setOnItemClickListener(this);
	}

	/**
	 * Ignored, so the listener registered by each constructor stays the click handler and outside
	 * listeners are dropped.
	 */
	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
	}

	public TableView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnItemClickListener(this);
	}

	public TableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnItemClickListener(this);
	}

	public void setOnMenuSelectionListener(
			OnMenuSelectionListener menuSelectionListener) {
		this.menuSelectionListener = menuSelectionListener;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		IMultiSourceAdapter multiAdapter = (IMultiSourceAdapter) getAdapter();
		// Reads from the list currently shown, before any switch below changes it.
		RowItem rowItem = (RowItem) multiAdapter.getItem(
				multiAdapter.isMainMenu(), position);
		String title = rowItem.title;

		if (multiAdapter.isMainMenu()) {
			multiAdapter.setParentPosition(position);
		}

		// A drillable main row copies its title into sub row 0 and switches to the sub list, with
		// the parent position reset to 1. In the sub list, row 0 returns to the main list and any
		// other row reports sub row 0's title together with its own.
		if (rowItem.isDrilldownEnabled) {
			if (multiAdapter.isMainMenu()) {
				int sub = 1;
				int main = 0;
				multiAdapter.setParentPosition(sub);
				RowItem rowItem3 = (RowItem) multiAdapter.getItem(false,
						main);
				rowItem3.title = rowItem.title;
				multiAdapter.setMainMenu(false);
			} else {
				RowItem rowItemSub = (RowItem) multiAdapter.getItem(false,
						position);
				if (rowItemSub.isBack) {
					multiAdapter.setMainMenu(true);
				} else if (menuSelectionListener != null) {
					RowItem rowItemSuper = (RowItem) multiAdapter.getItem(
							false, 0);

					menuSelectionListener.onMenuSelected(rowItemSuper.title,
							rowItemSub.title);
				}
			}
		}else {
		// Region rows report their own title as both values.
		if (isRegion(title)) {
			menuSelectionListener.onMenuSelected(title,title);
		}else {
			// A row that is neither drillable nor a region is taken from the list currently shown.
			// In the main list it reports its own title for both values.
			RowItem rowItemSub = rowItem;
			if (rowItemSub.isBack) {
				multiAdapter.setMainMenu(true);
			} else if (menuSelectionListener != null) {
				RowItem rowItemSuper = multiAdapter.isMainMenu() ? rowItem
						: (RowItem) multiAdapter.getItem(false, 0);

				menuSelectionListener.onMenuSelected(rowItemSuper.title,
						rowItemSub.title);
			}
		 }
		}

		// Redraws the rows of whichever list is active after the click.
		multiAdapter.notifyDataSetChanged();
	}

	/**
	 * Checks the title against the region array for the configured FilterOptionsEnum, using the
	 * FRENCH array for other values; the array is loaded from the application context on each
	 * call.
	 */
	private boolean isRegion(String title) {
		boolean isRegion = false;

		List<String> list = (Config.getInstance().getIndicesFilterOptions() == FilterOptionsEnum.FRENCH ?

				Arrays.asList(ApplicationContextHolder.getInstance().getApplicationContext().getResources().getStringArray(R.array.industry_sort_region_bddf))
				: (Config.getInstance().getIndicesFilterOptions() == FilterOptionsEnum.ITALIAN ?

				Arrays.asList(ApplicationContextHolder.getInstance().getApplicationContext().getResources().getStringArray(R.array.industry_sort_region_bnl))
				: (Config.getInstance().getIndicesFilterOptions() == FilterOptionsEnum.BELGIUM ?

				Arrays.asList(ApplicationContextHolder.getInstance().getApplicationContext().getResources().getStringArray(R.array.industry_sort_region_fortis)) :

				Arrays.asList(ApplicationContextHolder.getInstance().getApplicationContext().getResources().getStringArray(R.array.industry_sort_region_bddf)))));

		if(list.contains(title)){
			isRegion = true;
		}
		return isRegion;
	}
}
