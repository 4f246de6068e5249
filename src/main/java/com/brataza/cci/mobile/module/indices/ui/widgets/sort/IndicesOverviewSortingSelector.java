/*
 * Builds and shows the indices sort popover. showFilterPopup stores the sub-menu lists and the
 * current column and mode, inflates the popup through addViews, sizes it for tablet or phone and
 * anchors it to the spinner image. addViews turns the main sort titles and the sub lists into
 * RowItem lists for a MultiDataSourceAdapter, and registers this object for menu selections. When
 * IndicesOverviewSortingTableView reports a selection, onMenuSelected turns the chosen titles into
 * a column and mode, passes them to the OnFilteringListener and closes the popover. The main
 * titles and the current column and mode are static, so all instances share them.
 */
package com.brataza.cci.mobile.module.indices.ui.widgets.sort;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.configuration.FilterOptionsEnum;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.indices.ui.widgets.sort.IndicesOverviewSortingTableView.OnMenuSelectionListener;
import com.brataza.cci.mobile.module.indices.ui.widgets.sort.IndicesOverviewSortingTableView.RowItem;
import com.brataza.cci.mobile.module.indices.ui.widgets.sort.IndicesSortingPopoverView.PopoverViewDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndicesOverviewSortingSelector implements PopoverViewDelegate,
		OnMenuSelectionListener {

	/**
	 * Activity used for resources, system services, the layout inflater and the content view that
	 * hosts the popover.
	 */
	public final Activity context;
	public LinearLayout FilteringSelector;

	public OnFilteringListener filteringListener;
	public IndicesSortingPopoverView popoverWindow;
	public RelativeLayout filterBySpinnerView;
	public ImageView filterBySpinnerImage;
	public EditText dummyEditText;

	// Sorting rows on popup window (Root menu items)
	public static String[] mainFilteringRows = {"Région",
			"Performance du jour", "Libellé" };

	// Sorting items when main menu item is selected. filter items are listed
	public List<List<String>> subFilteringRows;

	// codes to filter
	public static int itemFilterColumn;
	/**
	 * Set from showFilterPopup's sub-menu index and then from each selection. After a region
	 * selection it holds -1, even though the listener receives mode 1.
	 */
	public static int itemFilterMode;

	/**
	 * Inflates the popup and fills its table view. Main rows whose title is in the region array
	 * get no drill-down and are reported directly on tap; all other main rows open a sub list. Sub
	 * list k belongs to main row k + 1, because the adapter reads sub lists at parentPosition - 1,
	 * so list needs one entry for each main row after the first.
	 */
	private View addViews(final List<List<String>> list, final String selectedRegion) {
		View sortingView = null;
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		sortingView = inflater.inflate(R.layout.cci_indices_sort_popupview, null);

		if (sortingView != null) {
			final IndicesOverviewSortingTableView menuTableView =
					sortingView.findViewById(R.id.indices_ui_table_view);

			dummyEditText = sortingView
					.findViewById(R.id.indices_dummy_edit_text_for_back_key);
			// The hidden edit text takes focus so it receives key events. A back key press
			// dismisses the popover with false and counts as handled.
			dummyEditText.requestFocus();
			dummyEditText.setOnKeyListener((v, keyCode, event) -> {
				boolean backKeyHandled = false;
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
					popoverWindow.dissmissPopover(false);
					backKeyHandled = true;
				}
				return backKeyHandled;
			});

			final String[] indicesSortItems = mainFilteringRows;
			final List<RowItem> rowItemList = new ArrayList<>();

			for (int i = 0; i < indicesSortItems.length; i++) {
				final RowItem item = new RowItem();
				final String[] sortRegion =
						context.getResources().getStringArray(R.array.indices_sort_region);
				if (!Arrays.asList(sortRegion).contains(indicesSortItems[i])) {
					item.isDrilldownEnabled = true;
				} else {
					item.isDrilldownEnabled = false;
				}
				item.title = indicesSortItems[i];
				rowItemList.add(item);
			}

			final List<List<RowItem>> subRegionList =
					new ArrayList<>();

			for (int k = 0, size = list.size(); k < size; k++) {
				final List<IndicesOverviewSortingTableView.RowItem>
						subRowItemList = new ArrayList<>();
				int j = 0;
				for (String name : list.get(k)) {
					final RowItem rowItem = new RowItem();
					// The first entry of each sub list becomes the back row. The table view
					// overwrites its title with the parent title on drill-down, and a tap on it
					// returns to the main menu.
					if (j == 0) {
						rowItem.isBack = true;
					}
					rowItem.title = list.get(k).get(j);
					subRowItemList.add(rowItem);
					j++;
				}

				subRegionList.add(subRowItemList);
			}

			// selectedRegion marks the row whose title matches it, ignoring case, with the sorting
			// indicator.
			final IndicesOverviewSortingTableView.MultiDataSourceAdapter multiDataSourceVIRegionAdapter =
					new IndicesOverviewSortingTableView.MultiDataSourceAdapter(context,
							R.layout.cci_indices_sort_popupview_item, rowItemList,
							subRegionList, selectedRegion);

			menuTableView.setAdapter(multiDataSourceVIRegionAdapter);

			// Selections from the table view come back through onMenuSelected.
			menuTableView.setOnMenuSelectionListener(this);
		}
		return sortingView;
	}

	public void setOnFilteringListener(final OnFilteringListener filteringListener) {
		this.filteringListener = filteringListener;
	}

	/**
	 * Call the popup to display the filters, bundles info are displayed.
	 *
	 * @param spinnerView
	 * @param mainMenuIndex
	 * @param subMenuIndex
	 */
	public void showFilterPopup(final View spinnerView,
			final int mainMenuIndex, final int subMenuIndex,
			final List<List<String>> list, final String selectedRegion) {
		// Stored so onMenuSelected can map selected titles back to sub-list indices, which include
		// the back row at index 0.
		subFilteringRows = list;

		itemFilterColumn = mainMenuIndex;
		itemFilterMode = subMenuIndex;

		final WindowManager windowManager =
				(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		final Display display = windowManager.getDefaultDisplay();
		final Point displaySizePoint = new Point();
		display.getSize(displaySizePoint);

		final int width = displaySizePoint.x;
		final int height = display.getHeight();

		// views
		filterBySpinnerView =
				spinnerView.findViewById(R.id.indices_sort_by_spinner_view_parent);
		filterBySpinnerImage =
				spinnerView.findViewById(R.id.indices_sort_by_spinner_image);

		final View view = addViews(list, selectedRegion);
		popoverWindow = new IndicesSortingPopoverView(context, view);
		popoverWindow.setDelegate(this);

		final ViewGroup viewForPopover = (ViewGroup) context.getWindow().getDecorView()
				.findViewById(android.R.id.content);

		// Tablets get a quarter of the width and half the height, and phones get width / 1.5 and a
		// quarter of the height. For example, a 1080 by 1920 phone gets a 720 by 480 popover.
		if (CCConfig.isTablet()) {
			popoverWindow.setContentSizeForViewInPopover(new Point(width / 4,
					height / 2));
		} else {
			// phone
			popoverWindow.setContentSizeForViewInPopover(new Point(
					(int) (width / 1.5), height / 4));
		}

		// The popover is placed in the activity's content view at the frame of the spinner image.
		popoverWindow.showPopoverFromRectInViewGroup(viewForPopover,
				IndicesSortingPopoverView.getFrameForView(filterBySpinnerImage),
				1, true);

	}

	// popoverview delegate method

	@Override
	public void popoverViewDidDismiss(final IndicesSortingPopoverView popoverView) {
	}

	@Override
	public void popoverViewDidShow(final IndicesSortingPopoverView popoverView) {
		// Refocusing the hidden edit text whenever the popover shows keeps back key presses going
		// to its key listener.
		if (null != dummyEditText) {
			dummyEditText.requestFocus();
		}
	}

	@Override
	public void popoverViewWillDismiss(final IndicesSortingPopoverView popoverView) {
	}

	@Override
	public void popoverViewWillShow(final IndicesSortingPopoverView popoverView) {
		if (null != dummyEditText) {
			dummyEditText.requestFocus();
		}
	}

	// handle table selection
	@Override
	public void onMenuSelected(final String selectedKey, final String selectedFilterObject) {

		// The work runs in a task posted to the calling thread's Looper. The sub list for main
		// index i sits at i - 1, matching addViews, and the column passed on is i + 1. Example:
		// with titles Région, Performance du jour and Libellé, choosing the item at sub index 1
		// under Libellé gives column 3, mode 1 and that item's text. If Région is in the region
		// array, choosing it gives column 1, mode 1 and empty text.
		final Handler handler = new Handler();
		handler.post(() -> {
			final List<String> mainMenuItemArrays = Arrays.asList(mainFilteringRows);
			int selectedMenuIndex = mainMenuItemArrays.indexOf(selectedKey);

			int selectedSubMenuIndex = -1;
			if (!isRegion(selectedKey)) {
				if (selectedMenuIndex - 1 >= 0) {
					selectedSubMenuIndex = subFilteringRows.get(selectedMenuIndex - 1)
							.indexOf(selectedFilterObject);
				}
			}
			// Only a non-region title whose sub item is found passes its sub-list index as the
			// mode.
			if (selectedSubMenuIndex != -1 && !isRegion(selectedKey)) {
				itemFilterColumn = selectedMenuIndex + 1;
				itemFilterMode = selectedSubMenuIndex;

				filteringListener.onFiltering(itemFilterColumn, itemFilterMode,
						subFilteringRows.get(selectedMenuIndex - 1).get(
								selectedSubMenuIndex));

			} else {
				// Every other case passes mode 1 and empty text. A title missing from the main
				// rows gives column 0.
				itemFilterColumn = selectedMenuIndex + 1;
				itemFilterMode = selectedSubMenuIndex;
				filteringListener.onFiltering(itemFilterColumn, 1, "");
			}
			// The popover closes with true after each selection, while the back key path passes
			// false.
			popoverWindow.dissmissPopover(true);
		});
	}

	private boolean isRegion(String selectedKey) {
		final String[] sortRegion =
				context.getResources().getStringArray(R.array.indices_sort_region);
		return Arrays.asList(sortRegion).contains(selectedKey);
	}

	/**
	 * Creates the selector and loads the main sort rows for the configured filter options.
	 *
	 * @param context The context.
	 */
	public IndicesOverviewSortingSelector(Activity context) {
		// Only the French, Italian and Belgian filter options replace the static main titles. Any
		// other option keeps whatever array the field holds, either the built-in defaults or one
		// loaded by an earlier instance.
		this.context = context;
		if (Config.getInstance().getIndicesFilterOptions() == FilterOptionsEnum.FRENCH) {
			mainFilteringRows = context.getResources().getStringArray(R.array.indices_sort_bddf);
		} else if (Config.getInstance().getIndicesFilterOptions() == FilterOptionsEnum.ITALIAN) {
			mainFilteringRows = context.getResources().getStringArray(R.array.indices_sort_bnl);
		} else if (Config.getInstance().getIndicesFilterOptions() == FilterOptionsEnum.BELGIUM) {
			mainFilteringRows = context.getResources().getStringArray(R.array.indices_sort_fortis);
		}
	}

	/**
	 * Receives the column, mode and text chosen in onMenuSelected.
	 */
	public interface OnFilteringListener {
		void onFiltering(int column, int mode, String textValue);
	}

}
