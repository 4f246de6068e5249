/*
 * Shows a popover that lists sort columns, each with a sub-list of a back row plus ascending and
 * descending, and reports the picked pair to a listener. show() drives the flow: it stores the
 * context, loads row labels from resources into the static arrays, builds the content through
 * addViews() and anchors the popover at sortBySpinnerImage, which must be set beforehand. A pick
 * arrives in onMenuSelected(), which maps the titles back to indexes in the same static arrays,
 * notifies sortingListener and closes the popover. A hidden EditText keeps focus so the back key
 * closes it without a selection.
 */
package com.brataza.cci.mobile.module.accounts.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brataza.cci.mobile.module.accounts.ui.widgets.OrdersEnCarnetPopoverView.PopoverViewDelegate;
import com.brataza.cci.mobile.module.accounts.ui.widgets.OrdersEnCarnetUITableView.MultiDataSourceAdapter;
import com.brataza.cci.mobile.module.accounts.ui.widgets.OrdersEnCarnetUITableView.OnMenuSelectionListener;
import com.brataza.cci.mobile.module.accounts.ui.widgets.OrdersEnCarnetUITableView.RowItem;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrdersEnCarnetSortingSelector implements PopoverViewDelegate, OnMenuSelectionListener {

    /**
     * Filled by show() from resources; being static, the last show() call sets the labels every
     * instance uses.
     */
    public static String[] mainSortingRows;
    /**
     * The array reference is final but its slots are not: show() writes the ascending and
     * descending labels into slots 1 and 2, while slot 0 stays as declared and becomes the back
     * row.
     */
    public static final String[] subSortingRows = {"",
            "",
            ""};

    /**
     * Stored 1-based by onMenuSelected(), unlike itemSortMode, which is the raw 0-based index into
     * subSortingRows.
     */
    public static int itemSortColumn;
    public static int itemSortMode;

    public OrdersEnCarnetPopoverView popoverWindow;

    public RelativeLayout sortBySpinnerView;
    public ImageView sortBySpinnerImage;
    public Context context;

    public EditText dummyEditText;

    public OnSortingListener sortingListener;

    public interface OnSortingListener {
        public void sorting(int itemSortColumn, int itemSortMode);
    }

    public OrdersEnCarnetSortingSelector() {
        super();
    }

    /**
     * Reads context and both static arrays, so it only works after show() has assigned them.
     */
    private View addViews() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater
                .inflate(R.layout.cci_accounts_order_sort_popupview, null);

        OrdersEnCarnetUITableView tableView = (OrdersEnCarnetUITableView) container.findViewById(R.id.tableView);

        dummyEditText = (EditText) container
                .findViewById(R.id.dummy_editText_to_detect_back_key_press);
        // Focus is needed so key events reach the listener set just below.
        dummyEditText.requestFocus();
        dummyEditText.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is consumed; it closes with false, whereas a real
                // selection closes with true.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            popoverWindow.dissmissPopover(false);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // Main rows list the sort columns, sub rows list back/ascending/descending
        final String[] rows0 = mainSortingRows;
        final String[] rows1 = subSortingRows;

        final List<RowItem> dataSource0 = new ArrayList<RowItem>();
        for (String s : rows0) {
            RowItem vasItem = new RowItem();
            vasItem.title = s;
            dataSource0.add(vasItem);
        }

        final List<RowItem> dataSource1 = new ArrayList<RowItem>();
        int rowNum = rows1.length;


        // Sub rows are built by index so the first one can be flagged as the back row.
        for (int i = 0; i < rowNum; i++) {
            RowItem vasItem = new RowItem();
            if (i == 0) {
                vasItem.isBack = (true);
            }
            vasItem.title = rows1[i];
            dataSource1.add(vasItem);
        }

        // The table reports selections as title strings, which onMenuSelected() resolves back to
        // positions.
        tableView.setAdapter(new MultiDataSourceAdapter(context, R.layout.cci_accounts_order_en_carnet_sort_popupview_item, dataSource0, dataSource1));
        tableView.setOnMenuSelectionListener(this);

        return container;
    }

    @Override
    public void onMenuSelected(String row, String subRow) {

        String sortColumnMode[] = mainSortingRows;
        String sortColumnValue[] = subSortingRows;


        // Lookup is by title: duplicate labels resolve to the first match, and an unknown title
        // gives -1. Example: picking the second column with the descending row gives column 1 + 1
        // = 2 and mode 2.
        int itemSortColumnval = Arrays.asList(sortColumnMode).indexOf(row);
        int itemSortModeval = Arrays.asList(sortColumnValue).indexOf(subRow);

        itemSortColumn = itemSortColumnval + 1;
        itemSortMode = itemSortModeval;

        // The listener is called before the popover closes and must have been set through
        // setOnSortingListener().
        sortingListener.sorting(itemSortColumn, itemSortMode);
        popoverWindow.dissmissPopover(true);

    }


    @Override
    public void popoverViewWillShow(OrdersEnCarnetPopoverView view) {
        // Focus is requested again around showing so the back key keeps reaching the hidden field.
        if (dummyEditText != null) {
            dummyEditText.requestFocus();
        }

    }

    @Override
    public void popoverViewDidShow(OrdersEnCarnetPopoverView view) {
        if (dummyEditText != null) {
            dummyEditText.requestFocus();
        }

    }

    @Override
    public void popoverViewWillDismiss(OrdersEnCarnetPopoverView view) {

    }

    @Override
    public void popoverViewDidDismiss(OrdersEnCarnetPopoverView view) {
    }

    public void setOnSortingListener(OnSortingListener listener) {
        this.sortingListener = listener;
    }


    public void show(Context context, int sortColumn, int sortMode) {


        this.context = context;

        mainSortingRows = context.getResources().
                getStringArray(R.array.order_sorting_options);

        subSortingRows[1] = context.getResources().getString(R.string.cci_order_popup_acending);
        subSortingRows[2] = context.getResources().getString(R.string.cci_order_popup_descending);


        // Seeded from the caller; a later selection overwrites both.
        itemSortColumn = sortColumn;
        itemSortMode = sortMode;

        // The cast requires the passed context to be an Activity.
        Activity activity = (Activity) this.context;
        //Popover Implementation

        Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        popoverWindow = new OrdersEnCarnetPopoverView(this.context, addViews());
        popoverWindow.setDelegate(this);
        ViewGroup parent = (ViewGroup) activity.getWindow()
                .getDecorView().findViewById(android.R.id.content);
        // Content width is a quarter of the display width, for example 1080 px gives 270.
        popoverWindow.setContentSizeForViewInPopover(new Point(width / 4, 0));
        // Anchored to the on-screen frame of sortBySpinnerImage inside the activity's content
        // view.
        popoverWindow.showPopoverFromRectInViewGroup(parent, OrdersEnCarnetPopoverView
                .getFrameForView(sortBySpinnerImage),
                1, true);
    }

}
