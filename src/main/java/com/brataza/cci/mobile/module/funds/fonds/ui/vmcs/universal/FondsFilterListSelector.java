/*
 * Shows a popover list of sort options, read from a string array resource, and reports the chosen
 * option to a listener. showPopup binds to the caller's sort text and spinner image and builds the
 * list view through addDevelopmentViews. It sizes the popover from the display dimensions captured
 * in the constructor and anchors it to the spinner image. A tap on a row calls the listener,
 * remembers the index, updates the sort text and dismisses the popover. The remembered index sets
 * the highlighted row the next time the popover is built.
 */
package com.brataza.cci.mobile.module.funds.fonds.ui.vmcs.universal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.widgets.PopoverView;
import com.melretix.cci.mobile.module.md.R;

public class FondsFilterListSelector {

    public final Activity activity;
    public int height;
    public int width;
    public final String[] filterCategoryList;
    /**
     * Index into filterCategoryList of the last picked option. It starts at 0, so the first option
     * is highlighted until the user picks another.
     */
    public int filterSelectedIndex = 0;
    public CCITextView filterCategoryText;
    public PopoverView popoverWindow;
    /**
     * Must be set through setOnFilterListener before the user taps a row, because the click
     * handler calls it directly.
     */
    public OnFilterListener filterListener;


    public FondsFilterListSelector(Activity activity) {
        this.activity = activity;
        initWindowDimensions();
        filterCategoryList = this.activity.getResources().getStringArray(R.array.fonds_overview_sort_options_array);
    }

    /**
     * Create the inflated view from layout xml
     */
    private View addDevelopmentViews() {
        LayoutInflater inflate = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.cci_fonds_filter_view, null);

        /* listen for back button presses */
        handleBackButton(view);

        final ListView filterList = (ListView) view.findViewById(R.id.fonds_listview);
        // The adapter copies the current filterSelectedIndex, so the highlight shows the choice
        // made in an earlier popover, not taps made in this one.
        FondsFilterAdapter aa = new FondsFilterAdapter(this.activity, filterSelectedIndex);
        filterList.setAdapter(aa);
        filterList.setOnItemClickListener((adapterView, view1, position, l) -> {
            // Relies on filterCategoryText and popoverWindow already being assigned by showPopup.
            // The listener is told first, then the index and label are updated, and then the
            // popover closes.
            filterListener.onFilterSelected(filterCategoryList[position]);
            filterSelectedIndex = position;
            filterCategoryText.setText(filterCategoryList[position]);
            popoverWindow.dissmissPopover(true);
        });

        return view;
    }

    /**
     * Dismisses the popover when the back key is pressed on the dummy edit text.
     *
     * @param view inflated popover view containing the dummy edit text
     */
    private void handleBackButton(View view) {
        EditText dummy = (EditText) view.findViewById(R.id.fonds_dummy_edit_text_for_back_key);
        // Focus goes to the hidden edit text so that key events, including back, reach the
        // listener below.
        dummy.requestFocus();

        dummy.setOnKeyListener((vw, keyCode, event) -> {

            // Only the key-down event of back is consumed and closes the popover; every other key
            // returns false and is passed on.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                popoverWindow.dissmissPopover(false);
                return true;
            }
            return false;
        });
    }

    /**
     * Initializes Window Dimensions
     */
    private void initWindowDimensions() {

        Display display = ((WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        width = display.getWidth();  // deprecated
        height = display.getHeight();  // deprecated

    }

    /**
     * Adapter to show the available filter options in list
     */
    public class FondsFilterAdapter extends ArrayAdapter<String> {

        public final int index;

        private FondsFilterAdapter(Context context, int selectedIndex) {

            // No items are passed to the super constructor; getCount and getView below read
            // filterCategoryList directly.
            super(context, R.layout.fonds_filter_items_view);
            index = selectedIndex;
        }

        @Override
        public int getCount() {
            return filterCategoryList.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A recycled row reuses the CCITextView stored in its tag instead of searching the
            // layout again.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fonds_filter_items_view, parent, false);
                holder = new ViewHolder();
                holder.filterDeptHeader = (CCITextView) convertView.findViewById(R.id.fond_filter_label);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The row that matches the index given at construction gets state 1 and all others get
            // state 2. Both branches set a state because a recycled row may still carry the other
            // one.
            if (index == position) {
                holder.filterDeptHeader.changeState(1);
            } else {
                holder.filterDeptHeader.changeState(2);
            }

            holder.filterDeptHeader.setText(filterCategoryList[position].toUpperCase());
            return convertView;

        }

        public class ViewHolder {
            public CCITextView filterDeptHeader;
        }
    }

    /**
     * Set the On Filter Listener
     *
     * @param onFilterListener filterListener
     */
    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.filterListener = onFilterListener;
    }

    /**
     * Show the popup list
     *
     * @param view view
     */
    public void showPopup(View view) {
        ImageView spinnerImage = (ImageView) view.findViewById(R.id.fonds_overview_sort_spinner_image);
        filterCategoryText = (CCITextView) view.findViewById(R.id.fonds_overview_sort_text_View);
        // The content view is rebuilt on every call, so each popover gets a fresh adapter and
        // fresh listeners.
        popoverWindow = new PopoverView(this.activity, addDevelopmentViews());

        ViewGroup parent = (ViewGroup) this.activity.getWindow().getDecorView().getRootView();

        // Tablets get a quarter of the display width and phones get width / 1.8; both get half the
        // height. For a 1080x1920 phone this gives 600x960, with intValue truncating the width.
        if (CCConfig.isTablet()) {
            popoverWindow.setContentSizeForViewInPopover(new Point(width / 4, height / 2));
        } else {
            Double xofDevice = width / 1.8;
            popoverWindow.setContentSizeForViewInPopover(new Point(xofDevice.intValue(), height / 2));
        }

        Rect rect = PopoverView.getFrameForView(spinnerImage);
        popoverWindow.showPopoverFromRectInViewGroup(parent, rect, 1, false);
    }


    public interface OnFilterListener {
        void onFilterSelected(String filterName);
    }
}
