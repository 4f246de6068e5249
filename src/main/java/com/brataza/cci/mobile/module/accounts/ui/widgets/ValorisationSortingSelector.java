/*
 * Shows a popover with a two-level sort menu and reports the choice to an OnSortingListener.
 * showDevelopment stores the current column and mode in static fields, builds the menu from two
 * string-array resources, and anchors the popover to the sort spinner image. The menu's choice
 * arrives in onMenuSelected, which turns the two titles back into a 1-based column and a sub-row
 * mode index. The static arrays and indexes are shared by all instances and are overwritten by
 * each constructor and each showDevelopment call. A listener must be set before the popover is
 * shown, because the callbacks use it without a null check.
 */
package com.brataza.cci.mobile.module.accounts.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.widgets.PopoverView;
import com.melretix.cci.tx.ui.widgets.UITableView;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValorisationSortingSelector implements PopoverView.PopoverViewDelegate, UITableView.OnMenuSelectionListener,
		AdapterView.OnItemClickListener {

	public static String[] mainSortingRows;
	public static String[] subSortingRows;

	public static int itemSortColumn = 0;
	public static int itemSortMode = 0;
	/**
	 * Holds the 1-based position of the last observation row clicked.
	 */
	public int itemSortObservation;

	public LinearLayout sortingSelector;
	public RelativeLayout sortByObservationSpinnerView, sortBySpinnerView;
	public ImageView sortByObservationSpinnerImage, sortBySpinnerImage;

	public PopoverView popoverWindow;
	public final Activity activity;
	public final int width;
	public final int height;

	public OnSortingListener sortingListener;

	public ValorisationSortingSelector(Activity activity) {
		this.activity = activity;
		WindowManager wm = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Screen size is read once here; on tablets, a quarter of this width sets the popover
		// width.
		width = display.getWidth();
		height = display.getHeight();
		Resources resources = this.activity.getResources();
		mainSortingRows = resources.getStringArray(R.array.valorisation_sort_options);
		subSortingRows = resources.getStringArray(R.array.valorisation_sort_mode_options);
	}

	private View addDevelopmentViews() {
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.cci_accounts_val_sort_popupview, null);

		UITableView tableView = (UITableView) layout.findViewById(R.id.val_ui_table_view);
		EditText backkeyDummy = (EditText) layout.findViewById(R.id.acc_val_dummy_edit_text_for_back_key);
		// The hidden EditText takes focus so the back key reaches this listener. A back key-down
		// closes the popover and is consumed; other keys pass on.
		backkeyDummy.requestFocus();
		backkeyDummy.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN)
					switch (keyCode) {
						case KeyEvent.KEYCODE_BACK:
							popoverWindow.dissmissPopover(false);
							return true;
					}
				return false;
			}
		});

		List<UITableView.RowItem> mainRow = new ArrayList<UITableView.RowItem>();

		for (String row : mainSortingRows) {

			UITableView.RowItem item = new UITableView.RowItem();
			item.title = row;
			mainRow.add(item);
		}

		final List<UITableView.RowItem> subRow = new ArrayList<UITableView.RowItem>();

		// Sub row 0 is flagged isBack, so the first sub-option string serves as the back row
		// rather than as a sort mode.
		for (int counter = 0; counter < subSortingRows.length; counter++) {
			UITableView.RowItem subItem = new UITableView.RowItem();
			if (counter == 0)
				subItem.isBack = true;
			subItem.title = subSortingRows[counter];
			subRow.add(subItem);
		}
		UITableView.MultiDataSourceAdapter dataSourceAdapter = new UITableView.MultiDataSourceAdapter(activity,
				R.layout.cci_accounts_val_sort_popupview_item, mainRow, subRow);
		tableView.setAdapter(dataSourceAdapter);
		tableView.setOnMenuSelectionListener(this);

		return layout;
	}

	public void dismissPopOverWindow() {
		if (null != popoverWindow) {
			popoverWindow.dissmissPopover(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// List positions are 0-based, so the first row gives observation 1.
		itemSortObservation = position + 1;
		sortingListener.onSortingByObservation(itemSortObservation);
		popoverWindow.dissmissPopover(true);
	}

	@Override
	public void onMenuSelected(String main, String subtype) {
		List<String> currentArray = Arrays.asList(mainSortingRows);
		// indexOf returns -1 for a title that is not found, which would give column 0. For
		// example, a main title at index 1 and a subtype at index 2 give column 2 and mode 2.
		// Because sub index 0 is the back row, a chosen mode is normally 1 or more.
		final int index = currentArray.indexOf(main);
		currentArray = Arrays.asList(subSortingRows);
		final int subIndex = currentArray.indexOf(subtype);
		itemSortColumn = index + 1;
		itemSortMode = subIndex;
		sortingListener.onSortingByDevelopment(itemSortColumn, itemSortMode, "");
		popoverWindow.dissmissPopover(true);

	}

	@Override
	public void popoverViewWillShow(PopoverView view) {
		sortingListener.onSortingPopShow(view);

	}

	@Override
	public void popoverViewDidShow(PopoverView view) {
	}

	@Override
	public void popoverViewWillDismiss(PopoverView view) {
	}

	@Override
	public void popoverViewDidDismiss(PopoverView view) {
	}

	public void setOnSortingListener(OnSortingListener listener) {
		this.sortingListener = listener;
	}

	public void showDevelopment(View view, int sort_column, int sort_mode_value) {
		itemSortColumn = sort_column;
		itemSortMode = sort_mode_value;
		sortBySpinnerView = (RelativeLayout) view.findViewById(R.id.val_sort_by_spinner_view_parent);
		sortBySpinnerImage = (ImageView) view.findViewById(R.id.val_sort_by_spinner_image);

		// The content is rebuilt on each call, so the menu reflects the column and mode just
		// stored.
		popoverWindow = new PopoverView(activity, addDevelopmentViews());
		ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
		popoverWindow.setDelegate(this);
		if (CCConfig.isTablet()) {
			// For example, a screen 1200 px wide gives a 300 px popover; the 0 is passed as the
			// height unchanged.
			popoverWindow.setContentSizeForViewInPopover(new Point(width / 4, 0));
		}
		popoverWindow.showPopoverFromRectInViewGroup(parent, PopoverView.getFrameForView(sortBySpinnerImage),
				1, false);
	}

	/**
	 * In both sort callbacks, column values are 1-based; this class always passes an empty
	 * displayName.
	 */
	public static interface OnSortingListener {
		public void onSortingByDevelopment(int sort_column, int sort_mode, String displayName);

		public void onSortingByObservation(int columnId);

		public void onSortingPopShow(PopoverView view);
	}
}
