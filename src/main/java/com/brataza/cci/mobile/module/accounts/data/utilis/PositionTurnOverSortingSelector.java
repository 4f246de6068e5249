/*
 * Opens a two-level sort menu in a popover: the first level picks a column, the second picks
 * ascending or descending, and the choice goes to a listener. show loads the labels into static
 * arrays, records the current column and mode, builds the table through addViews and opens the
 * popover from sortBySpinnerImage. onMenuSelected turns the two chosen labels back into indexes,
 * stores them, calls the listener and dismisses the popover. A focused hidden edit text catches
 * the back key.
 */
package com.brataza.cci.mobile.module.accounts.data.utilis;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brataza.cci.mobile.module.accounts.ui.widgets.OrdersEnCarnetPopoverView;
import com.brataza.cci.mobile.module.accounts.ui.widgets.OrdersEnCarnetUITableView;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PositionTurnOverSortingSelector implements OrdersEnCarnetPopoverView.PopoverViewDelegate, OrdersEnCarnetUITableView.OnMenuSelectionListener {
	public interface OnSortingListener {
		void sorting(int column, int mode);
	}
	public Context context;
	public OnSortingListener sortingListener;
	public OrdersEnCarnetPopoverView popoverWindow;
	public RelativeLayout sortBySpinnerView;
	public static String[] mainSortingRows;
	/**
	 * Index 0 stays empty and backs the back row of the submenu; show fills indexes 1 and 2 with
	 * the ascending and descending labels, and all instances share the array.
	 */
	public static final String[] subSortingRows = {"", "", ""};
	public ImageView sortBySpinnerImage;
	public EditText dummyEditText;
	/**
	 * Static, so the last column and mode set by any instance are seen by all instances.
	 */
	public static int itemSortColumn, itemSortMode;



	/**
	 * Needs context to be set, which show does before it calls this.
	 */
	private View addViews() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.cci_accounts_order_sort_popupview, null);

		OrdersEnCarnetUITableView tv = view.findViewById(R.id.tableView);

		//A focused dummy edit text catches the back key and dismisses the popover.
		dummyEditText = view.findViewById(R.id.dummy_editText_to_detect_back_key_press);
		dummyEditText.requestFocus();
		dummyEditText.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_BACK)) {
					popoverWindow.dissmissPopover(false);
					return true;
				}
				return false;
			}
		});

		//PREPARE THE DATASOURCE
		String[] mainRows = PositionTurnOverSortingSelector.mainSortingRows;
		List<OrdersEnCarnetUITableView.RowItem> mainRowItems = new ArrayList<>();
		for (String s : mainRows) {
			OrdersEnCarnetUITableView.RowItem rowItem = new OrdersEnCarnetUITableView.RowItem();
			rowItem.title = s;
			mainRowItems.add(rowItem);
		}

		int i = 0;
		String[] subRows = PositionTurnOverSortingSelector.subSortingRows;
		List<OrdersEnCarnetUITableView.RowItem> subRowItems = new ArrayList<>();
		for (String s : subRows) {
			OrdersEnCarnetUITableView.RowItem rowItem = new OrdersEnCarnetUITableView.RowItem();
			// Only the first sub-row is flagged as the back entry.
			if (i == 0) {
				rowItem.isBack = true;
			}
			rowItem.title = s;
			subRowItems.add(rowItem);
			i++;
		}



		OrdersEnCarnetUITableView.MultiDataSourceAdapter ad =
				new OrdersEnCarnetUITableView.MultiDataSourceAdapter(context, R.layout.cci_accounts_order_en_carnet_sort_popupview_item, mainRowItems, subRowItems);
		tv.setAdapter(ad);
		tv.setOnMenuSelectionListener(this);

		return view;
	}

	@Override
	public void onMenuSelected(String mainRow, String subRow) {
		// Labels are mapped back to positions by their text, so duplicate labels resolve to the
		// first match and an unknown label gives -1.
		int menuItemColumn = Arrays.asList(mainSortingRows).indexOf(mainRow);
		int menuItemMode = Arrays.asList(subSortingRows).indexOf(subRow);

		// Columns are reported 1-based, so the second main option, index 1, is sent as column 2;
		// the mode stays the sub-row index, so ascending is 1 and descending is 2.
		itemSortColumn = menuItemColumn + 1;
		itemSortMode = menuItemMode;


		//Set sort
		sortingListener.sorting(itemSortColumn, itemSortMode);

		//Dismiss window
		popoverWindow.dissmissPopover(true);
	}

	@Override
	public void popoverViewDidShow(OrdersEnCarnetPopoverView view) {
		// Focus returns to the hidden edit text so the back key keeps reaching its listener while
		// the popover is shown.
		if (dummyEditText != null) {
			dummyEditText.requestFocus();
		}
	}

	@Override
	public void popoverViewWillShow(OrdersEnCarnetPopoverView view) {
		if (dummyEditText != null) {
			dummyEditText.requestFocus();
		}
	}

	@Override
	public void popoverViewDidDismiss(OrdersEnCarnetPopoverView view) {

	}

	@Override
	public void popoverViewWillDismiss(OrdersEnCarnetPopoverView view) {

	}

	public void setOnSortingListener(OnSortingListener sortingListener ) {
		this.sortingListener = sortingListener ;
	}

	public void show(Context context, int itemSortColumn, int itemSortMode) {
		this.context = context;

		//Get labels for UITableView
		mainSortingRows = context.getResources().getStringArray(R.array.order_sorting_options);
		// Written in place into the shared static array, so the labels follow the resources of the
		// latest context.
		subSortingRows[1] = context.getResources().getString(R.string.cci_order_popup_acending);
		subSortingRows[2] = context.getResources().getString(R.string.cci_order_popup_descending);

		PositionTurnOverSortingSelector.itemSortColumn = itemSortColumn;
		PositionTurnOverSortingSelector.itemSortMode = itemSortMode;

		// The context must be an Activity for this cast and for the window lookup below.
		Activity activity = (Activity) this.context;
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;

		popoverWindow = new OrdersEnCarnetPopoverView(context, addViews());
		popoverWindow.setDelegate(this);
		ViewGroup actv =  activity.getWindow().getDecorView().findViewById(android.R.id.content);
		// The width is a quarter of the screen, so 1080 pixels gives 270; the height passed is 0.
		popoverWindow.setContentSizeForViewInPopover(new Point((int) (width / 4), 0));

		// This class never assigns sortBySpinnerImage, so callers must set it before they call
		// show.
		popoverWindow.showPopoverFromRectInViewGroup(actv, OrdersEnCarnetPopoverView.getFrameForView(sortBySpinnerImage),
				1, true);
	}



}
