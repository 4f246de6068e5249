/*
 * Shows a popover list of filter choices anchored under one of four spinner views and reports the
 * chosen row to a listener. showFilterPopupView matches the tapped view's id to a spinner and
 * caches that spinner's image and text children. It then builds the list content through
 * addDevelopmentViews and creates a new popover, which is sized only on tablets and anchored at
 * the spinner image. A row tap forwards the row position and the spinner id to OnFilterListener
 * and then closes the current popover. The default index must be stored before the list is built,
 * because the adapter receives it when it is created.
 */
package com.brataza.cci.mobile.module.accounts.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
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
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.util.HashMap;
import java.util.List;

/**
 * <p>Simple filtering widget built on top of a {@link PopoverView}</p>
 */
public class OrdersEnCarnetFilterSelector implements OrdersEnCarnetPopoverView.PopoverViewDelegate, AdapterView.OnItemClickListener {

    /**
     * These view references are filled only for the spinner whose id matched in
     * showFilterPopupView, so the other spinners' fields stay null until those spinners are
     * opened.
     */
    public ImageView filterBySpinnerImage, filterByStatusSpinnerImage, filterByDirectionSpinnerImage, filterByCategorySpinnerImage;
    public RelativeLayout filterBySpinnerView ,filterByStatusSpinnerView, filterByDirectionSpinnerView, filterByCategorySpinnerView;
    public CCITextView filterPlaceText, filterStatusText, filterDirectionText, filterCategoryText;
    public EditText dummyEditText;

    public static final String TAG = "OrdersEnCarnetFilterSelector";
    /**
     * The filter table adapter reads this as a 1-based index into mainFilteringRows, so a value of
     * 1 selects "Tous".
     */
    public static int itemFilterColumn;
    public static int itemFilterMode;

    public OrdersEnCarnetPopoverView popoverWindow;
    /**
     * Holds the popover from the latest showFilterPopupView call; each call replaces it, and the
     * list click handler dismisses whichever popover is current.
     */
    public OrdersEnCarnetPopoverView popoverWindow1;

    /**
     * Set from defaultIndex before the list adapter is built, and passed to the adapter as the
     * highlighted row.
     */
    public int filterSelectedIndex;

    public final Context context;

    /**
     * Stored only when the clicked view's id matches one of the four spinners; otherwise the
     * previous map is kept.
     */
    public HashMap<String, String> orderPlacefilterResponse;

    public List<List<String>> subFilteringRows;

    public OnFilterListener filterListener;

    public OnFilteringListener filteringListener;


    /**
     * Inflates the list layout with no parent and fills it through an adapter built on the
     * application context. popOverViewId is captured by the click handler, so every row tap
     * reports which spinner opened the list.
     */
    private View addDevelopmentViews(final HashMap<String, String> placefilterResponse, final int popOverViewId) {

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        View place_filter_view = mInflater.inflate(R.layout.cci_accounts_filter_place_view, null);
        ListView placeListView = (ListView) place_filter_view.findViewById(R.id.acc_filter_place_listview);
        placeListView.setAdapter(new OrdersEnCarnetFilterListSelector(ApplicationContextHolder.getInstance().getApplicationContext(), placefilterResponse, filterSelectedIndex));
        placeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // With no filter listener registered, a tap does nothing and the popover stays
                    // open.
                    if (filterListener != null) {
                        filterListener.onFilterplaceByDevelopment(position, popOverViewId, view);
                        // Dismissal runs only after the listener returns; if the listener throws,
                        // the exception is logged and the popover stays visible.
                        popoverWindow1.dissmissPopover(true);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Error", e);
                }

            }
        });
        return place_filter_view;
    }


    public void setOnFilterListener(OnFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setOnFilteringListener(OnFilteringListener filterListener) {
        this.filteringListener = filterListener;
    }


    /**
     * The context must be an Activity, because showFilterPopupView casts it to reach the window's
     * decor view.
     */
    public OrdersEnCarnetFilterSelector(Context context) {
        super();
        this.context = context;
    }


    //Filter item selection from dialog popover
    public interface OnFilterListener {
        /**
         * Receives the tapped row position, the id of the spinner view that opened the popover,
         * and the tapped row view.
         */
        void onFilterplaceByDevelopment(int position, int popViewId, View View);
    }


    //Filtering
    public interface OnFilteringListener {
        void onFiltering(int column, int filterMode,String filterValue);
    }

    /**
     * If itemView's id matches none of the four spinners, the content and popover are still
     * created, but none of the show branches runs, so nothing appears.
     */
    public void showFilterPopupView(View itemView, int defaultIndex, HashMap<String, String> placefilterResponse) {
        // A non-Activity context makes this cast throw ClassCastException before any state is
        // changed.
        Activity activityContext = (Activity) this.context;

        filterSelectedIndex = defaultIndex;

        if (itemView.getId() == R.id.order_filter_by_spinner_view_parent) {

            orderPlacefilterResponse = placefilterResponse;
            filterBySpinnerView = (RelativeLayout) itemView.findViewById(R.id.order_filter_by_spinner_view_parent);
            filterBySpinnerImage = (ImageView) itemView.findViewById(R.id.order_filter_by_spinner_image);
            filterPlaceText = (CCITextView) itemView.findViewById(R.id.order_filter_place_Text_View);

        } else if (itemView.getId() == R.id.val_filter_status_by_spinner_view_parent) {

            orderPlacefilterResponse = placefilterResponse;
            filterByStatusSpinnerView = (RelativeLayout) itemView.findViewById(R.id.val_filter_status_by_spinner_view_parent);
            filterByStatusSpinnerImage = (ImageView) itemView.findViewById(R.id.val_filter_status_by_spinner_image);
            filterStatusText = (CCITextView) itemView.findViewById(R.id.val_filter_status_Text_View);

        } else if (itemView.getId() == R.id.val_filter_Direction_by_spinner_view_parent) {

            orderPlacefilterResponse = placefilterResponse;
            filterByDirectionSpinnerView = (RelativeLayout) itemView.findViewById(R.id.val_filter_Direction_by_spinner_view_parent);
            filterByDirectionSpinnerImage = (ImageView) itemView.findViewById(R.id.val_filter_Direction_by_spinner_image);
            filterDirectionText = (CCITextView) itemView.findViewById(R.id.val_filter_Direction_Text_View);

        } else if (itemView.getId() == R.id.val_filter_Channel_by_spinner_view_parent) {

            orderPlacefilterResponse = placefilterResponse;
            filterByCategorySpinnerView = (RelativeLayout) itemView.findViewById(R.id.val_filter_Channel_by_spinner_view_parent);
            filterByCategorySpinnerImage = (ImageView) itemView.findViewById(R.id.val_filter_Channel_by_spinner_image);
            filterCategoryText = (CCITextView) itemView.findViewById(R.id.val_filter_Channel_Text_View);

        }



        // The spinner's own id is passed through so the filter listener can tell which filter the
        // tapped row belongs to.
        View contentView = this.addDevelopmentViews(placefilterResponse, itemView.getId());
        popoverWindow1 = new OrdersEnCarnetPopoverView(this.context, contentView);

        // The decor view's root is used as the container, so the popover is laid over the whole
        // window instead of inside the spinner's parent.
        ViewGroup root = (ViewGroup) activityContext.getWindow().getDecorView().getRootView();
        popoverWindow1.setDelegate(this);

        int displayWidth = UiUtility.getDisplayWidth();
        int displayHeight = UiUtility.getDisplayHeight();
        // Only tablets get an explicit size of a quarter-and-a-bit of the width by a third of the
        // height, for example 1800x1200 gives 400x400. On phones no content size is set here.
        if (CCConfig.isTablet()) {
            popoverWindow1.setContentSizeForViewInPopover(new Point((int) (displayWidth / 4.5), (int) (displayHeight / 3)));
        }


        // The anchor rectangle comes from the spinner's image view cached earlier in this method,
        // so the popover points at the arrow icon rather than the whole spinner row.
        if (itemView.getId() == R.id.order_filter_by_spinner_view_parent) {
            popoverWindow1.showPopoverFromRectInViewGroup(root, PopoverView.getFrameForView(filterBySpinnerImage), 1, false);
        } else if (itemView.getId() == R.id.val_filter_status_by_spinner_view_parent) {
            popoverWindow1.showPopoverFromRectInViewGroup(root, PopoverView.getFrameForView(filterByStatusSpinnerImage), 1, false);
        } else if (itemView.getId() == R.id.val_filter_Direction_by_spinner_view_parent) {
            popoverWindow1.showPopoverFromRectInViewGroup(root, PopoverView.getFrameForView(filterByDirectionSpinnerImage), 1, false);
        } else if (itemView.getId() == R.id.val_filter_Channel_by_spinner_view_parent) {
            popoverWindow1.showPopoverFromRectInViewGroup(root, PopoverView.getFrameForView(filterByCategorySpinnerImage), 1, false);
        }
    }

    /**
     * The popover lifecycle callbacks are all empty; the selector does no work around show or
     * dismiss.
     */
    @Override
    public void popoverViewWillShow(OrdersEnCarnetPopoverView view) {
    }

    @Override
    public void popoverViewDidShow(OrdersEnCarnetPopoverView view) {
    }

    @Override
    public void popoverViewWillDismiss(OrdersEnCarnetPopoverView view) {
    }

    @Override
    public void popoverViewDidDismiss(OrdersEnCarnetPopoverView view) {
    }

    /**
     * Row taps in the popover list go to the anonymous listener set in addDevelopmentViews rather
     * than this method.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * <p>The main filtering rows available
     */
    public static final String[] mainFilteringRows = {
            "Tous",
            "Sens",
            "Etat",
            "Place",
            "Libellé"
    };

}
