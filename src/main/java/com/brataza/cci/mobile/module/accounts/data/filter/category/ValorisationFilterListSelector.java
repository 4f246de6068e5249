/*
 * Shows a popover listing filter categories under one of two spinner anchors, and reports the
 * tapped entry's key, label and position to OnFilterListener. The constructor keeps the display
 * size and the Activity. showDevelopment stores the mode as the selected index and builds the
 * content through addDevelopmentViews, which wires the back key and a
 * ValorisationFilterListCategoryAdapter over the given map. It then shows the popover from the
 * anchor's arrow image. The key and label come back from the clicked row's tag and text.
 */
package com.brataza.cci.mobile.module.accounts.data.filter.category;

import android.app.Activity;
import android.content.Context;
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
import android.widget.ListView;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.PopoverView;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;

import fr.lorveto.android.common.cci.R;

import java.util.HashMap;

public class ValorisationFilterListSelector implements
		PopoverView.PopoverViewDelegate, AdapterView.OnItemClickListener {

	public interface OnFilterListener {
		void onFilterCategoryByDevelopment(String category, String value,
				int selectedIndex);
	}

	public final Context context;
	public OnFilterListener filterListener;
	/**
	 * Selected row for the next list built; showDevelopment sets it before calling
	 * addDevelopmentViews.
	 */
	public int filterSelectedIndex;
	/**
	 * Replaced on each showDevelopment; the back-key and click handlers close whichever popover is
	 * current.
	 */
	public PopoverView popoverWindow;

	public final Activity activity;
	/**
	 * Display size read once in the constructor and used for the tablet popover size; later
	 * rotation does not change it.
	 */
	public final int width, height;

	/**
	 * The context must be an Activity: it supplies the window service here and the decor view the
	 * popover is added to.
	 */
	public ValorisationFilterListSelector(Context context) {
		this.context = context;
		WindowManager wm = (WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		activity = (Activity) this.context;
	}

	public void setOnFilterListener(OnFilterListener filterListener)
	{
		this.filterListener=filterListener;
	}
	public void showDevelopment(View view, int mode, HashMap<String,String> list) {
		filterSelectedIndex = mode;
		// Both anchors follow the same steps and differ only in which arrow image the popover
		// points from; any other id shows nothing.
		if (view.getId() == R.id.val_filter_category_by_spinner_view_parent) {
			ImageView arrowImageView = (ImageView) view
					.findViewById(R.id.val_filter_category_by_spinner_image);
			popoverWindow = new PopoverView(context, addDevelopmentViews(list));
			ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView()
					.getRootView();

			popoverWindow.setDelegate(this);
			// Tablets get a quarter of the width and half the height. Example: 1200×1920 gives
			// 300×960.
			if (CCConfig.isTablet()) {
				popoverWindow.setContentSizeForViewInPopover(new Point(
						(width / 4), (height / 2)));
			}
			// The popover is placed inside the window's root view, pointing at the arrow image's
			// frame.
			popoverWindow.showPopoverFromRectInViewGroup(vg,
					PopoverView.getFrameForView(arrowImageView),
					1, false);
		} else if (view.getId() == R.id.val_filter_dept_by_spinner_view_parent) {
			ImageView arrowImageView = (ImageView) view
					.findViewById(R.id.val_filter_dept_by_spinner_image);
			popoverWindow = new PopoverView(context, addDevelopmentViews(list));
			ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView()
					.getRootView();

			popoverWindow.setDelegate(this);
			if (CCConfig.isTablet()) {
				popoverWindow.setContentSizeForViewInPopover(new Point(
						(width / 4), (height / 2)));
			}
			popoverWindow.showPopoverFromRectInViewGroup(vg,
					PopoverView.getFrameForView(arrowImageView),
					1, false);
		}
	}

	private View addDevelopmentViews(HashMap<String,String> filterCategoryList) {

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(
				R.layout.cci_accounts_filter_category_view, null);
		ListView filterListView = (ListView) view
				.findViewById(R.id.acc_filter_category_listview);

		EditText dummyEditText = (EditText) view
				.findViewById(R.id.acc_val_dummy_edit_text_for_back_key);
		// Focus on the hidden field lets it receive the back key while the popover is open.
		dummyEditText.requestFocus();
		dummyEditText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_BACK) {

					// Back closes the popover without a selection, and returning true consumes the
					// key.
					popoverWindow.dissmissPopover(false);
					return true;
				}
				return false;
			}
		});

		// The adapter marks filterSelectedIndex as the selected row and orders the map entries
		// with "ALL" first.
		ValorisationFilterListCategoryAdapter filterListCategoryAdapter = new ValorisationFilterListCategoryAdapter(
				ApplicationContextHolder.getInstance().getApplicationContext(),
				filterCategoryList,
				filterSelectedIndex);

		filterListView.setAdapter(filterListCategoryAdapter);
		filterListView.setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapter, View view,
							int pos, long arg3) {
						final CCITextView tv = (CCITextView) view
								.findViewById(R.id.acc_filter_category_label);

						// The key comes from the tag the adapter set on the label, and the value
						// from its text, or "" when the text is null.
						String key = (String) tv.getTag();
						String value = (tv.getText() != null && tv.getText()
								.toString() != null) ? tv.getText().toString()
								: "";
						// The listener gets the key, the label and the list position, and the
						// popover is closed after it returns.
						filterListener.onFilterCategoryByDevelopment(key, value,
								pos);
						popoverWindow.dissmissPopover(true);
					}
				});

		return view;
	}

	@Override
	public void popoverViewWillShow(PopoverView view) {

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

	/**
	 * This listener is not attached to any list here; list clicks go to the listener set in
	 * addDevelopmentViews.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		
	}
}
