package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.events.OrderConfirmOrderSelectedEvent;
import com.melretix.cci.mobile.module.core.service.events.OrderConfirmPortfolioSelectedEvent;
import com.melretix.cci.mobile.module.core.service.events.OrderConfirmSnapshotSelectedEvent;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.widgets.CCIButton;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OcoOrders;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OrderConfirmationDetailsResponse;
import com.brataza.cci.tx.service.TXConfigProvider;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Confirmation screen showing date, time and reference of the placed order, with buttons that post
 * shell events to open order book, snapshot or portfolio.
 */
public class OrderConfirmationCompactFragment extends BaseVmc {

    // constants
    public static final String TAG = OrderConfirmationCompactFragment.class.getName();
    // declare variables
    public CCITextView tvOrderStatusDetail;
    public CCIButton btnOrderBook;
    public CCIButton btnSnapShot;
    public CCIButton btnPortFolio;
    public View mainView;
    public OrderConfirmationDetailsResponse orderValidationDetailsResponse;
    public CCSecurity securityBundle;
    public String NO_CONTENT;
    public String orderType;

    /**
     * Formats the data and display the order confirmation data on the view
     */
    private void bindData() {
        // initialize variables
        String orderDate = NO_CONTENT;
        String orderNo = NO_CONTENT;

        // get order details from the bundle data
        final OcoOrders orderDetails = getOrderDetails(orderValidationDetailsResponse);
        if (null != orderDetails) {
            orderDate = orderDetails.getOrderDate();
            orderNo = orderDetails.getOrderReference();
        } else {
            Logger.e(TAG, "order details object is null");
        }

        // format order date
        String formattedOrderDate = formatOrderDate(orderDate);
        // format order time, read from the same order date value
        String orderTime = formatOrderTime(orderDate);
        // generate the order confirmation status message
        String orderStatusMessage = getString(R.string.cci_order_confirm_status_detail_label,
                formattedOrderDate, orderTime, orderNo);

        // display the order status details
        tvOrderStatusDetail.setText(orderStatusMessage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initialize the views
        mainView = inflater.inflate(R.layout.cci_order_confirmation_main_layout, container, false);

        // initialize variables
        NO_CONTENT = getString(R.string.CCITx_cci_nc_value);
        // parse the bundle and initialize with data
        parseBundleArguments();
        // init views
        initViews();
        // bind data to view
        bindData();
        // init button click listeners
        initClickListeners();

        return mainView;
    }

    @Override
    @Subscribe
    public void onEvent(ShellEvent event) {

    }
    @Override
    public void onResume() {
        super.onResume();
        TXConfigProvider.getInstance().getCciUtility().setOrderingStep("orderConfirmation");
    }
    /**
     * Returns the order date formatted in a readable format. if any error then default value.
     *
     * @param orderDate order confirmation date as a digits-only value
     * @return order date formatted using DateFormatter class.
     */

    private String formatOrderDate(String orderDate) {
        String formatedOrderDate = null;
        // Only digits-only values are passed to the formatter; anything else, or an empty result,
        // becomes NO_CONTENT.
        if (orderDate != null && TextUtils.isDigitsOnly(orderDate)) {
            try {
                formatedOrderDate =
                        DateFormatter.convertToDateInSimpleDateFormat(orderDate);
            } catch (NumberFormatException e) {
                Logger.e(TAG, "Cannot parse " + orderDate);
            }
        }
        if (formatedOrderDate == null || formatedOrderDate.isEmpty()) {
            formatedOrderDate = NO_CONTENT;
        }
        return formatedOrderDate;
    }

    /**
     * Returns the order time formatted in a readable format. if any error then default value.
     *
     * @param orderTime order confirmation date value the time is read from
     * @return order time formatted using DateFormatter class.
     */
    private String formatOrderTime(String orderTime) {
        // Unlike the date, the raw value is not checked first, so a NumberFormatException is the
        // only parse failure handled.
        try {
            orderTime = DateFormatter
                    .getFormattedTimeWithoutDate(orderTime, Config.getInstance()
                            .getDefaultTimeWithoutDateFormat());
        } catch (NumberFormatException e) {
            Logger.e(TAG, "Error while parsing time", e);
            orderTime = null;
        }

        if (orderTime == null || orderTime.isEmpty()) {
            orderTime = NO_CONTENT;
        }
        return orderTime;
    }

    /**
     * Returns the order details of the previously executed order
     * @param orderConfirmationDetailsResponse The response from which the order details are read
     * @return OcoOrders
     */
    private OcoOrders getOrderDetails(OrderConfirmationDetailsResponse orderConfirmationDetailsResponse) {
        OcoOrders orderDetails = null;
        // check if orderValidationDetailsResponse is present or not
        if (null != orderConfirmationDetailsResponse) {
            final List<OcoOrders> orders = orderConfirmationDetailsResponse.
                    getOcoOrderses();
            // check if order list is null or empty
            if (null != orders && !orders.isEmpty()) {
                // Only the first OCO order is shown, even when the response has several.
                orderDetails = orders.get(0);
            } else {
                Logger.e(TAG, "order details list is null or empty");
            }
        } else {
            Logger.e(TAG, "order validation details data in bundle is null");
        }
        return orderDetails;
    }

    /**
     * Initialize the click listeners of the buttons
     */
    private void initClickListeners() {
        btnOrderBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToOrderBook();
            }
        });
        btnSnapShot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToSnapShot();
            }
        });
        btnPortFolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToPortFolio();
            }
        });
    }

    /**
     * Initialise the views
     */
    private void initViews() {
        tvOrderStatusDetail = (CCITextView) mainView.findViewById(
                R.id.cci_order_confirmation_status_details);
        btnOrderBook = (CCIButton) mainView.findViewById(R.id.cci_order_order_book_button);
        btnSnapShot = (CCIButton) mainView.findViewById(R.id.cci_order_snapshot_button);
        btnPortFolio = (CCIButton) mainView.findViewById(R.id.cci_order_portfolio_button);
    }

    /**
     * Method to navigate order book
     */
    private void navigateToOrderBook() {
        final Bundle bundle = new Bundle();
        // The event carries this class name so receivers can tell which screen sent it.
        bundle.putSerializable("BUNDLE", new OrderConfirmOrderSelectedEvent(OrderConfirmationCompactFragment.class.getName()));
        SDKEventBus.post(new ShellEvent("module.ordermask.orderdetails", ApplicationContextHolder.getInstance().getApplicationContext(),bundle));
    }

    /**
     * Method to navigate portfolio
     */
    private void navigateToPortFolio() {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE", new OrderConfirmPortfolioSelectedEvent(OrderConfirmationCompactFragment.class.getName()));
        SDKEventBus.post(new ShellEvent("module.ordermask.portfolio", ApplicationContextHolder.getInstance().getApplicationContext(),bundle));
    }


    /**
     * Method to refresh and set the securityBundle to the snapshot screen
     */
    private void navigateToSnapShot() {
        // Without a security or its type the snapshot cannot open, so a not-available event is
        // posted instead.
        if (securityBundle != null && (securityBundle.getSecurityType() != null)) {
            final Bundle snapShotBundle = new Bundle();
            snapShotBundle.putSerializable("BUNDLE", new OrderConfirmSnapshotSelectedEvent(securityBundle));
            SDKEventBus.post(new ShellEvent("module.ordermask.orderTosnapshot", ApplicationContextHolder.getInstance().getApplicationContext(),snapShotBundle));
        } else {
            SDKEventBus.post(new ShellEvent("module.snapshot.snapshot.to.watchlist.idnotation.not.available", getActivity(),null));
        }
    }

    /**
     * Method to parse the bundle arguments
     */
    private void parseBundleArguments() {
        // Each missing key is logged and leaves its field null; bindData and navigateToSnapShot
        // then take their fallback paths.
        final Bundle bundle = this.getArguments();
        // check if argument is present or not
        if (null != bundle) {
            // check if order details data is stored in bundle or not
            if (bundle.containsKey("ORDER_CONFIRM_DETAILS")) {
                orderValidationDetailsResponse =
                        (OrderConfirmationDetailsResponse) bundle.getSerializable(
                                "ORDER_CONFIRM_DETAILS");
            } else {
                Logger.e(TAG, "Bundle doesn't contain key: ORDER_CONFIRM_DETAILS");
            }
            // check if security data is stored in bundle or not
            if (bundle.containsKey("ORDERMASK_SECURITY")) {
                securityBundle =
                        (CCSecurity) bundle.getSerializable("ORDERMASK_SECURITY");
            } else {
                Logger.e(TAG, "Bundle doesn't contain key: ORDERMASK_SECURITY");
            }
            // check if order type data is stored in bundle or not
            if (bundle.containsKey("ORDERMASK_ORDER_TYPE")) {
                orderType = bundle.getString("ORDERMASK_ORDER_TYPE");
            } else {
                Logger.e(TAG, "Bundle doesn't contain key: ORDERMASK_ORDER_TYPE");
            }

        } else {
            Logger.e(TAG, "Bundle is null");
        }
    }

}
