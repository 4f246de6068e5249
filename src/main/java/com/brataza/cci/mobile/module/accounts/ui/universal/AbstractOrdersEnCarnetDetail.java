/*
 * Abstract base for an order-list screen. onCreateView inflates the list with a footer, sets the
 * quantity header text according to the selected OE, loads the stored sort rule and wires item
 * clicks. A click posts an ORDER_DETAIL_ORDER_DETAIL_POPUP event carrying the tapped order's
 * reference and type, then drops further clicks for two seconds. AdapterListener lets the
 * adapter's delete and repeat buttons share that same allowedToProcessRequest gate. Sort option
 * and mode persist in shared preferences, and helper methods compute past dates from the system
 * date and reset sort labels from a background thread that posts the view changes to a Handler.
 */
package com.brataza.cci.mobile.module.accounts.ui.universal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.TxSharedPreferencUtils;
import com.melretix.cci.tx.ui.widgets.CCISortingSelector;
import com.brataza.cci.mobile.module.accounts.data.config.OrdersEnCarnetSortSettings;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetails.OrderDetail;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.melretix.service.helper.ServiceHelper;

public abstract class AbstractOrdersEnCarnetDetail extends BaseVmc implements AdapterView.OnItemClickListener {

    public static final String TAG = "AbstractOrdersEnCarnetDetail";
    /**
     * Static, so every instance shares one value; setSecurityAcc writes it and getSecurityAcc
     * reads it.
     */
    public static String investNo;
    public View mainView;
    public ListView ordersListView;
    public Button voirButton;
    public int sortMode;
    public String sortFiled;

    public TextView quantity;
    public CCISortingSelector orderType;
    public int defaultFilterOption = 0;
    public String defaultFilterValue = "";
    public String sessionId;
    /**
     * The click handler indexes this list by ListView position, so it must hold the orders in the
     * same order as the adapter rows before any row can be tapped.
     */
    public List<OrderDetail> allOrderResponse;
    /**
     * Cached sort rule, refreshed by getSortingRule; it keeps its previous value when no activity
     * is attached.
     */
    public OrdersEnCarnetSortSettings sortSettings;
    public int itemFilterColumn;
    public int itemFilterMode;
    public AnalyticsHook analyticsHook;//Analytics Hook

    /**
     * Request gate: blockRequestProcessingForTwoSeconds clears it and a delayed runnable restores
     * it, and both the row click handler and adapterListener read it.
     */
    public boolean allowedToProcessRequest = true;
    public AdapterListener adapterListener;

    /**
     * The filter maps are only stored and returned by this class through the getters and setters
     * below.
     */
    public HashMap<String, String> placeFilterItems;
    public HashMap<String, String> directionFilterItems;
    public HashMap<String, String> statusFilterItems;
    public HashMap<String, String> channelFilterItems;
    private HashMap<String, String> fromDateFilterItems;
    public String investmentAcc;

    public AbstractOrdersEnCarnetDetail() {
    }

    public HashMap<String, String> getPlaceFilterItems() {
        return placeFilterItems;
    }

    public HashMap<String, String> getDirectionFilterItems() {
        return directionFilterItems;
    }

    /**
     * Returns the "from date" map written by the matching setter.
     */
    public HashMap<String, String> getFromDateFilterItems() {
        return fromDateFilterItems;
    }

    public HashMap<String, String> getStatusFilterItems() {
        return statusFilterItems;
    }

    public HashMap<String, String> getChannelFilterItems() {
        return channelFilterItems;
    }

    public void setPlaceFilterItems(HashMap<String, String> placeFilterItems) {
        this.placeFilterItems = placeFilterItems;
    }

    public void setDirectionFilterItems(HashMap<String, String> directionFilterItems) {
        this.directionFilterItems = directionFilterItems;
    }

    /**
     * The argument is stored as fromDateFilterItems; statusFilterItems is left unchanged.
     */
    public void setFromDateFilterItems(HashMap<String, String> statusFilterItems) {
        this.fromDateFilterItems = statusFilterItems;
    }

    public void setStatusFilterItems(HashMap<String, String> statusFilterItems) {
        this.statusFilterItems = statusFilterItems;
    }

    public void setChannelFilterItems(HashMap<String, String> channelFilterItems) {
        this.channelFilterItems = channelFilterItems;
    }

    public String getSecurityAcc() {
        return investNo;
    }

    public String getSortFiled() {
        return sortFiled;
    }

    public void setSortFiled(String sortFiled) {
        this.sortFiled = sortFiled;
    }

    public int getSortMode() {
        return sortMode;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public void setSecurityAcc(String securityAcc) {
        investNo = securityAcc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Fetched on every view creation, so the click handler below always uses the hook current
        // at that time.
        analyticsHook = HookFactory.getInstance().getAnalyticsHook();

        mainView = inflater.inflate(R.layout.cci_accounts_ord_main_view, container, false);

        ordersListView = mainView.findViewById(R.id.ord_list_view);
        // Added with isSelectable false, so the footer row gives no item clicks and a click
        // position always falls on an order row.
        @SuppressLint("InflateParams") View footerView = inflater.inflate(R.layout.cci_accounts_valorization_footer, null);
        ordersListView.addFooterView(footerView, null, false);
        voirButton = mainView.findViewById(R.id.val_order_list_button);
        quantity = mainView.findViewById(R.id.ord_head_qnty);
        // Found only on tablets; on phones orderType stays null.
        if (CCConfig.isTablet())
            orderType = mainView.findViewById(R.id.ord_head_ordType);

        // The quantity header text depends on whether the selected OE is BDDF.
        if (Config.getInstance().getSelectedOE() == OE.BDDF){
            quantity.setText(ServiceHelper.getAppContext().getString(R.string.cci_ord_quantity));
        } else {
            quantity.setText(ServiceHelper.getAppContext().getString(R.string.cci_ord_quantity_bnl));
        }

        ordersListView.setOnItemClickListener(this);

        // Reads the stored sort option and mode, falling back to 1 and 2 when nothing is stored.
        sortSettings = getSortingRule();

        // Both item filter values are reset to 1 each time the view is created.
        itemFilterColumn = 1;
        itemFilterMode = 1;

        ordersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Drops taps made while the two-second block from an earlier tap or adapter button
                // is still active.
                if (!allowedToProcessRequest) {
                    Logger.d(TAG, "onItemClick: discarding order detail event");

                    return;
                }

                Map dataMap = ServiceHelper.createMap("VMC_NAME", "orderBook", "ELEMENT_NAME", "orderBook");
                dataMap.put("ACTION_NAME", "ListItemSelect");
                analyticsHook.trackAction(getActivity(), "tag", dataMap);

                Bundle bundle = new Bundle();
                // Example: tapping row 3 sends the reference and type of allOrderResponse.get(3)
                // in the popup event.
                bundle.putString("ORDER_REF", allOrderResponse.get(position).getOrderReference());
                bundle.putString("ORDER_TYPE", allOrderResponse.get(position).getOrderType());
                SDKEventBus.post(new ShellEvent("ORDER_DETAIL_ORDER_DETAIL_POPUP", getActivity(), bundle));
                // The block starts after the event is posted. With a tap at 0 s, a second tap at
                // 1.5 s is logged and discarded, and a tap at 2.1 s is handled.
                onListItemClicked();
            }
        });


        initAdapterListener();

        return mainView;
    }

    private void initAdapterListener() {
        // The adapter gets these callbacks, so its delete and repeat buttons check and trigger the
        // same gate as a row tap.
        adapterListener = new AdapterListener() {
            @Override
            public boolean isAllowedToProcessRequest() {
                return allowedToProcessRequest;
            }

            @Override
            public void onDeleteButtonClicked() {
                blockRequestProcessingForTwoSeconds();
            }

            @Override
            public void onRepeatButtonClicked() {
                blockRequestProcessingForTwoSeconds();
            }
        };
    }

    private void onListItemClicked() {
        blockRequestProcessingForTwoSeconds();
    }

    /**
     * new Handler() binds to the calling thread's looper, so this method needs a looper thread
     * such as the UI thread. Each call schedules its own reset: calls at 0 s and 1.5 s reopen the
     * gate at 2 s, and the second reset at 3.5 s just sets it true again.
     */
    public void blockRequestProcessingForTwoSeconds() {
        allowedToProcessRequest = false;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                allowedToProcessRequest = true;
            }
        }, 2000);
    }

    /**
     * Implemented only by the anonymous class built in initAdapterListener.
     */
    public interface AdapterListener {
        boolean isAllowedToProcessRequest();
        void onDeleteButtonClicked();
        void onRepeatButtonClicked();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    public abstract void onResponseFail();

    public boolean networkAvailable(){
        return CCUtils.isNetworkAvailable();
    }

    /**
     * Parses the system date with the cci_default_date pattern, moves it back beforeDays calendar
     * days, and formats the result with the same pattern. Calendar handles month and year
     * rollover, and a negative value moves the date forward. It throws ParseException when the
     * system date does not match the pattern.
     */
    public String getFromDateBefore(int beforeDays) throws ParseException {

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.cci_default_date));
        cal.setTime(sdf.parse(DateFormatter.getSystemDate()));

        cal.add(Calendar.DATE, -beforeDays);
        String fromDate = sdf.format(cal.getTime());
        return fromDate;
    }

    /**
     * Same steps as getFromDateBefore with the day count fixed at 90.
     */
    @SuppressLint("SimpleDateFormat")
    public String getFromDateBefore90Days() throws ParseException {

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.cci_default_date));
        cal.setTime(sdf.parse(DateFormatter.getSystemDate()));

        cal.add(Calendar.DATE, -90);
        String ninetyDaysBeforeDate = sdf.format(cal.getTime());
        return ninetyDaysBeforeDate;
    }


    /**
     * Needs mainView from onCreateView and a txtMessage view inside it.
     */
    public void hideMessage() {
        ((TextView) mainView.findViewById(R.id.txtMessage)).setVisibility(View.GONE);
    }


    /**
     * The new thread only loops and posts. Every view change runs on the looper of the thread that
     * called this method, because that is where uiHandler was created. Example: for ids {A, B, C}
     * with newSortField B, labels A and C lose their arrow drawables and are tagged "DESC", and B
     * is left as it is.
     */
    public final void removeSortArrowsFromLabels(final View parentView, final int resourceIdsToCleanArrow[], final int newSortField) {

        final Handler uiHandler = new Handler();
        Runnable mUpdateTimeTask = new Runnable() {

            @Override
            public void run() {

                for (int i = 0; i < resourceIdsToCleanArrow.length; i++) {
                    if (resourceIdsToCleanArrow[i] == newSortField)
                        continue;

                    final int index = i;
                    uiHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            View view = parentView.findViewById(resourceIdsToCleanArrow[index]);
                            // Ids missing from parentView are skipped, and any view that is found
                            // is cast to TextView.
                            if (view != null) {
                                TextView labelTxt = (TextView) view;
                                labelTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                view.setTag(R.id.cci_resource_id_for_tag_key, "DESC");
                            }
                        }
                    });

                }
            }
        };
        new Thread(mUpdateTimeTask).start();
    }

    /**
     * After writing, the rule is read back so that stored zeros turn into defaults;
     * saveSortingRule(0, 0) stores zeros and sortSettings becomes (1, 2).
     */
    public void saveSortingRule(int sortOption, int sortMode) {

        if (getActivity() != null) {

            TxSharedPreferencUtils.setIntPref(getActivity(), "ORDERS_EN_CARNET_SORT_OPTION", sortOption);
            TxSharedPreferencUtils.setIntPref(getActivity(), "ORDERS_EN_CARNET_SORT_MODE", sortMode);

        } else {
            Logger.w(TAG, "Cannot save preference as activity is null");
        }

        sortSettings = getSortingRule();

    }

    /**
     * A stored 0 is replaced, giving option 1 and mode 2. Without an activity the method returns
     * the previously cached sortSettings, which is null if nothing was ever loaded.
     */
    public OrdersEnCarnetSortSettings getSortingRule() {

        if (getActivity() != null) {
            int selectedOption = TxSharedPreferencUtils.getIntPref(getActivity(), "ORDERS_EN_CARNET_SORT_OPTION");
            int sortMode = TxSharedPreferencUtils.getIntPref(getActivity(), "ORDERS_EN_CARNET_SORT_MODE");

            selectedOption = (selectedOption == 0) ? 1 : selectedOption;
            sortMode = (sortMode == 0) ? 2 : sortMode;

            sortSettings = new OrdersEnCarnetSortSettings(selectedOption, sortMode);
        } else {
            Logger.w(TAG, "Cannot save preference as activity is null");
        }

        return sortSettings;
    }

    /**
     * Uses the same thread-and-Handler pattern as removeSortArrowsFromLabels, but every id gets
     * the listener and the "DESC" tag, with none skipped.
     */
    public final void setListenerForUISortFields(final View viewWithFields, final int resourceIds[], final View.OnClickListener listener) {
        final Handler uiHandler = new Handler();
        Runnable mUpdateTimeTask = new Runnable() {

            @Override
            public void run() {

                for (int i = 0; i < resourceIds.length; i++) {

                    final int index = i;
                    uiHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            View view = viewWithFields.findViewById(resourceIds[index]);
                            if (view != null) {
                                view.setOnClickListener(listener);
                                view.setTag(R.id.cci_resource_id_for_tag_key, "DESC");
                            }
                        }
                    });

                }
            }
        };
        new Thread(mUpdateTimeTask).start();
    }


    /**
     * Takes View.VISIBLE, INVISIBLE or GONE. It does nothing before onCreateView and expects
     * ord_progressBar to exist in mainView.
     */
    public void setProgressVisibility(int visible) {
            if (mainView != null) {
                View progressBar = mainView.findViewById(R.id.ord_progressBar);
                progressBar.setVisibility(visible);
            }
    }
}
