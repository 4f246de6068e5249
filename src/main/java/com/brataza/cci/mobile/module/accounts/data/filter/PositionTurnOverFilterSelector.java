/*
 * Shows a popover of filter choices anchored to one of two spinner views, and turns list taps or
 * menu selections into calls on listeners set by the caller. showFilterPopupView records the mode
 * and the spinner views for the tapped anchor. It then builds the list content through
 * addDevelopmentViews, sizes the popover on tablets and shows it from the anchor's arrow image. A
 * list tap reports the position and the anchor id to OnFilterListener and closes popoverWindow1.
 * onMenuSelected maps menu names to row numbers, stores them in the static itemFilterColumn and
 * itemFilterMode, reports them to OnFilteringListener and closes popoverWindow.
 */
package com.brataza.cci.mobile.module.accounts.data.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.PopoverView;
import com.brataza.cci.mobile.module.accounts.ui.widgets.OrdersEnCarnetFilterUITableView;
import com.brataza.cci.mobile.module.accounts.ui.widgets.OrdersEnCarnetPopoverView;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.util.Arrays;
import java.util.List;

public class PositionTurnOverFilterSelector implements
		OrdersEnCarnetPopoverView.PopoverViewDelegate,
		OrdersEnCarnetFilterUITableView.OnMenuSelectionListener {

	/**
	 * Popover closed after a menu selection in onMenuSelected; it is separate from popoverWindow1,
	 * which showFilterPopupView creates and list taps close.
	 */
	public OrdersEnCarnetPopoverView popoverWindow;

	public interface OnFilterListener {
		/**
		 * selectedIndex is the tapped list position and popOverViewId is the id of the anchor view
		 * given to showFilterPopupView.
		 */
		void onFilterplaceByDevelopment(int selectedIndex, int popOverViewId);
	}

	public interface OnFilteringListener {
		/**
		 * onMenuSelected passes the main row plus one, the sub-row (or 1 for "Tous") and the
		 * chosen sub-entry text (or "").
		 */
		void onFiltering(int mainFilteringRow, int subFilteringRow, String filterType);
	}

	public static final String TAG = "PositionTurnOverFilterSelector";
	public final Context context;
	public OnFilterListener filterListener;
	public OnFilteringListener filteringListener;
	/**
	 * Set from mode at the start of showFilterPopupView and handed to the list adapter when the
	 * content is built.
	 */
	public int filterSelectedIndex;
	public EditText dummyEditText;
	public RelativeLayout filterBySpinnerView;
	public ImageView filterBySpinnerImage;
	public RelativeLayout filterByStatusSpinnerView;
	public ImageView filterByStatusSpinnerImage;
	public CCITextView filterPlaceText;
	public OrdersEnCarnetPopoverView popoverWindow1;
	/**
	 * Indexed by main row minus one, because "Tous" at index 0 has no sub-list; entry 0 holds the
	 * choices for "Sens".
	 */
	public List<List<String>> subFilteringRows;
	/**
	 * Static, so the last column and mode are shared by every instance and stay after this object
	 * is gone.
	 */
	public static int itemFilterColumn;
	public static int itemFilterMode;
	/**
	 * Index 0, "Tous", means no filtering; the other indexes line up with subFilteringRows shifted
	 * by one.
	 */
	public static final String[] mainFilteringRows = { "Tous", "Sens", "Etat",
			"Place", "Libellé" };
	/**
	 * The last list shown; it is kept when the anchor id matches neither spinner, so that list is
	 * reused.
	 */
	public List<String> positionfilterResponse;

	public PositionTurnOverFilterSelector(Context context) {
		this.context = context;
	}

	private View addDevelopmentViews(List<String> filterList, final int popOverViewId) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View parent = layoutInflater.inflate(R.layout.cci_accounts_his_filter_view,
				null);
		ListView filterListView = (ListView) parent
				.findViewById(R.id.acc_his_filter_listview);

		// Hidden edit text that catches the back key to close the popover
		EditText backKeyEditText = (EditText) parent
				.findViewById(R.id.acc_val_dummy_edit_text_for_back_key);

		// Focus lets the hidden field receive the back key while the popover is open.
		backKeyEditText.requestFocus();
		backKeyEditText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_BACK) {

					// Back closes the popover without reporting a choice, and returning true
					// consumes the key.
					popoverWindow1.dissmissPopover(false);
					return true;
				}
				return false;
			}
		});
		// The adapter receives filterSelectedIndex as it stands now, so showFilterPopupView sets
		// it before building this view.
		filterListView.setAdapter(new OrdersEnCarnetFilterUITableView.MultiDataSourceAdapter(
				ApplicationContextHolder.getInstance().getApplicationContext(), filterList,
				filterSelectedIndex));
		filterListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapter, View view,
							int pos, long arg3) {
						try {
							// With no listener set, a tap does nothing and the popover stays open.
							if(filterListener!=null)
							{
							filterListener.onFilterplaceByDevelopment(pos,
									popOverViewId);
							popoverWindow1.dissmissPopover(true);
							}
						} catch (Exception e) {
							// A failing listener is only logged, and the dismiss after it is
							// skipped.
							Logger.e(TAG, "Error", e);
						}
					}
				});
		return parent;
	}

	@Override
	public void popoverViewDidShow(OrdersEnCarnetPopoverView popoverView) {
		if (dummyEditText != null) {
			dummyEditText.requestFocus();
		}

	}

	@Override
	public void popoverViewDidDismiss(OrdersEnCarnetPopoverView popoverView) {

	}

	@Override
	public void onMenuSelected(String mainMenuName, String subMenuName) {

		// First we need to find the rowID based on the menuName
		int mainFilteringRow = Arrays.asList(mainFilteringRows).indexOf(mainMenuName);
		int subFilteringRow = -1;
		if (mainFilteringRow != 0) {
			subFilteringRow = subFilteringRows.get(mainFilteringRow - 1).indexOf(subMenuName);
		}

		// A sub-entry found under a real column is reported with its text. Example: "Sens" with
		// its first sub-entry gives onFiltering(2, 0, that text).
		if (subFilteringRow != -1 && !mainMenuName.equalsIgnoreCase("Tous")) {
			itemFilterColumn = mainFilteringRow + 1;
			itemFilterMode = subFilteringRow;
			filteringListener.onFiltering(itemFilterColumn, itemFilterMode,
							subFilteringRows.get(mainFilteringRow - 1)
									.get(subFilteringRow));
		} else {
			// "Tous", or a sub-name not in its list, stores mode -1 but still reports mode 1 with
			// an empty type. For "Tous" the column is 1.
			itemFilterColumn = mainFilteringRow + 1;
			itemFilterMode = subFilteringRow;			
			filteringListener.onFiltering(itemFilterColumn, 1, "");

		}

		// Close the popover
		popoverWindow.dissmissPopover(true);

	}

	@Override
	public void popoverViewWillShow(OrdersEnCarnetPopoverView arg0) {
		if (dummyEditText != null) {
			dummyEditText.requestFocus();
		}

	}

	@Override
	public void popoverViewWillDismiss(OrdersEnCarnetPopoverView arg0) {

	}

	public void setOnFilterListener(OnFilterListener filterListener)
	{
		this.filterListener=filterListener;
	}
	public void setOnFilteringListener(OnFilteringListener filteringListener)
	{
		this.filteringListener=filteringListener;
	}
	
	/**
	 * @description Method is used to show list 
	 * @param view
	 * @param mode
	 * @param positionfilterResponse
	 */
	public void showFilterPopupView(View view, int mode,
			List<String> positionfilterResponse) {
		// The context passed to the constructor must be an Activity for this cast to work.
		Activity activity = (Activity) context;
		filterSelectedIndex = mode;
		// Only the operations anchor also keeps its label text view; both anchors update
		// positionfilterResponse.
		if (view.getId() == R.id.pth_operations_filter_parent) {
			this.positionfilterResponse = positionfilterResponse;
			filterBySpinnerView = (RelativeLayout) view
					.findViewById(R.id.pth_operations_filter_parent);
			filterBySpinnerImage = (ImageView) view
					.findViewById(R.id.pth_filter_operations_by_spinner_image);
			filterPlaceText = (CCITextView) view
					.findViewById(R.id.pth_operation_filter_textview);
		} else if (view.getId() == R.id.pth_status_filter_parent) {
			this.positionfilterResponse = positionfilterResponse;			
			filterByStatusSpinnerView = (RelativeLayout) view
					.findViewById(R.id.pth_status_filter_parent);
			filterByStatusSpinnerImage = (ImageView) view
					.findViewById(R.id.pth_filter_status_by_spinner_image);
		}		
		
		// A new popover is built on every call, and the anchor's view id travels into the click
		// listener.
		popoverWindow1 = new OrdersEnCarnetPopoverView(context,
				addDevelopmentViews(this.positionfilterResponse, view.getId()));

		ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView()
				.getRootView();

		popoverWindow1.setDelegate(this);
		
		int displayWidth = UiUtility.getDisplayWidth();
		int displayHeight = UiUtility.getDisplayHeight();

		// Tablets get a quarter of the width and a third of the height. Example: 1600×1200 gives
		// 400×400. Other devices keep the popover's own size.
		if (CCConfig.isTablet()) {
			popoverWindow1.setContentSizeForViewInPopover(new Point(
					(displayWidth / 4), (displayHeight / 3)));
		}
		
		// If the id matches neither anchor, the popover is created but never shown.
		if (view.getId() == R.id.pth_operations_filter_parent) {
			popoverWindow1.showPopoverFromRectInViewGroup(vg,PopoverView.getFrameForView(filterBySpinnerImage),
							1, false);
		}else if(view.getId() == R.id.pth_status_filter_parent){
			popoverWindow1.showPopoverFromRectInViewGroup(vg,PopoverView.getFrameForView(filterByStatusSpinnerImage),
							1, false);
		}
	}
	
}
