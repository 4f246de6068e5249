/*
 * Shows the details of one securities order on a popup screen. onCreateView reads the order
 * reference and type from the arguments, loads the row labels into static fields and asks
 * AccountsFacadeImpl for the order. The response listener moves to the UI thread, stores the
 * response in mOrderDetailResponse, sets isBond and calls bindData. bindData builds up to three
 * sections with the getOrderDetailList builders, which all share the rowSets scratch list through
 * setValueAll, and places them in ListViews: two columns split by an L/R tag on tablets, one list
 * per section on phones. Amount rows appear only for positive parseable values, and bond orders
 * get different labels, decimals and units.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.universal.OrderDetailRowSet;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.universal.OrderDetailsPopupAdapter;
import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.transaction.connector.http.ErrorResponse;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderDetailExecuted;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderDetailsAwaitingCancellation;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderDetailsAwaitingForExecution;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderExecutedTranches;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.tx.service.facade.AccountsFacade;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;
import com.brataza.cci.tx.service.utilities.impl.CCICoreUtility;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailsFragment extends BaseVmc {


    public static final String TAG = "OrderDetailFragment";

    /**
     * Scratch list shared by the three section builders. Each builder replaces it with a new list,
     * setValueAll appends rows to it, and the builder returns a copy. The builders must therefore
     * run one after another, and the field holds only the rows of the last section built.
     */
    public List<OrderDetailRowSet> rowSets;
    /**
     * Identifiers read from the fragment arguments in onCreateView. The same two values are sent
     * in the order detail request and in the cancel-order event bundle.
     */
    public String orderReference;
    public String orderReferenceType;
    /**
     * True only when the config enables bond exception orders and the response limit unit type
     * equals PER, ignoring case. It is set in the response callback before bindData, and the
     * builders read it to switch labels, decimal counts and unit suffixes.
     */
    public boolean isBond = false;
    public ScrollView scrollView;
    public ListView listOrderDetail;
    public ListView listOrderDetailColumnTwo;
    public ListView listOrderDetailsub1;
    public ListView listOrderDetailsubTwo;
    public ProgressBar mProgressBar;
    public TextView txtHeader;
    public CCITextView txtpartcHeader;
    public CCITextView txtpartcSubheader;
    public CCITextView nodataText;
    public LinearLayout layoutPartcHeader, layoutHeader;
    public String QUANTITY_EXPAIRED;

    /**
     * Passed as both decimal arguments to stringFormatterWithoutTrialingZeros for bond quantities
     * and amounts. Non-bond values use 5, or a counted decimal value for the initial quantity.
     */
    public static final int BOND_AMOUNT_DECIMALS_LIMIT = 2;
    /**
     * Compared with the response limit unit type using equalsIgnoreCase, so a unit type of "per"
     * also marks the order as a bond.
     */
    public static final String BOND_LIMIT_UNIT_TYPE = "PER";
    public static final String PERCENT_SYMBOL = "%";
    public static final String SPACE = " ";
    /**
     * Its visibility is decided in bindData from the response cancellable flag and the config
     * setting that hides the cancel button.
     */
    public Button btnCancelOrder = null;
    public AnalyticsHook analyticsHook;
    /**
     * Last response that passed the error check. The section builders read this field and not the
     * bindData argument, so it must be assigned before bindData runs.
     */
    public OrderDetailResponse mOrderDetailResponse;
    /**
     * Literal text checked in setValueAll, so a value that arrives as the word null, in any letter
     * case, is dropped the same way as a real null.
     */
    public static final String NULL = "null";

    /**
     * Row labels loaded from string resources by initParams. They are static, so all instances
     * share them and every onCreateView assigns them again. The builders overwrite a few of them
     * with bond labels while binding.
     */
    public static String CANCELLATION_STATUS;
    public static String CANCELLATION_REFERENCE;
    public static String CANCELLATION_REGISTRATION_DATE;
    public static String CANCELLED_QUNATITY;
    public static String CANCEL_STATUS;
    public static String ORDER_VALIDITY;
    public static String QUANTITY_EXECUTED;
    public static String EXECUTED_PRICE;
    public static String GROSS_AMOUNT;
    public static String GROSS_AMOUNT_CURRENCY;
    public static String AMOUNT_FEES;
    public static String NET_AMOUNTS;
    public static String VALIDITY_HOUR;
    public static String IPOSUBSCRIPTION;
    public static String EXECUTION_TYPE;
    public static String EXECUTION_DATE;
    public static String EXECUTION_DATE_TRANCHE;
    public static String EXECUTION_TRANCHE_QUANTITY;
    public static String EXECUTION_TRANCHE_EXCHANGENAME;
    public static String EXECUTION_TRANCHE_EXECUTIONPRICE;
    public static String ESTIMATED_GROSS;

    public static String REFERENCE;
    public static String NAME;
    public static String ISIN;
    public static String TYPE;
    public static String MARKET_PLACE;
    public static String STATUS;
    public static String PAYMENT_MODALITY;
    public static String PAYMENT_MODALITYTWO;
    public static String DIRECTION;
    public static String ACCOUNTNO;
    public static String CURRENCY;
    public static String INITIAL_QUANTITY;
    public static String AMOUNT_ASKED;
    public static String FUND_CLASSIFICATION;
    public static String CLASSIFICATION;
    public static String REGISTRATION_DATE;
    public static String FISCAL_CATEGORY;
    public static String ASSET_MANAGER;
    public static String FUND_LAST_PRICE;
    public static String PHASEIPO;
    public static String ACCOUNT_OWNER_NAME;
    public static String DATE_AND_HOUR;
    public static String ORGIN_MEDIA;
    public static String VALIDITY;
    public static String ORDER_TYPE;
    public static String LIMIT;
    public static String LIMIT_2;
    public static String STOP;
    public static String ESTIMATED_GROSS_AMOUNT;
    public static String ESTIMATED_NET_AMOUNT;
    public static String ESTIMATED_FEES;
    public static String NET_AMOUNT;
    public static String CAHRGED_CASH_ACCOUNT;
    public static String MARKET_PHASE;
    public static String MODALITY;
    public static String EXECUTION_MODALITY;
    public static String NON_EXECUTED_QUANTITY;
    public static String NOT_EXECUTED_QUANTITY;
    public static String IN_CURRENCY_EUR;
    public static String EXCHANGE_FEES;
    public static String ISSUER_FEES;
    public static String BANK_FEES;
    public static String LAST_KNOWN_VALUE;
    public static String CUTT_OFF;
    public static String EXPECTED_DELIVERY;
    public static String DATE_OF_PAYMENT;
    public static String EXECUTION_DATE_TRANCHE2;
    public static String EXECUTION_TRANCHE_QUANTITY2;
    public static String EXECUTION_TRANCHE_EXCHANGENAME2;
    public static String EXECUTION_TRANCHE_EXECUTIONPRICE2;
    public static String VALUE_DATE;
    public static String CASH;

    /**
     * Shell events delivered to this screen are ignored.
     */
    @Override
    public void onEvent(ShellEvent event) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /** initialize the analyticsHook **/
        analyticsHook = HookFactory.getInstance().getAnalyticsHook();

        // The layout is inflated without attaching it to the container, because the fragment
        // machinery attaches the returned root view itself.
        View rootView = inflater.inflate(R.layout.cci_accounts_orderdetails_popup, container, false);
        // getArguments must be non-null here. The orderReference and orderReferenceType keys are
        // the only inputs used to fetch the order.
        orderReference = getArguments().getString("orderReference");
        orderReferenceType = getArguments().getString("orderReferenceType");
        listOrderDetail = (ListView) rootView.findViewById(R.id.list_order_detail_mainview);
        listOrderDetailsub1 = (ListView) rootView.findViewById(R.id.list_order_detail_subview1);
        scrollView = (ScrollView) rootView.findViewById(R.id.cci_ord_scrollview);
        ImageView closeButton = (ImageView) rootView.findViewById(R.id.img_close);
        listOrderDetailsubTwo = (ListView) rootView.findViewById(R.id.list_order_detail_subview_two);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.order_detail_progress_bar);
        txtHeader = (TextView) rootView.findViewById(R.id.txt_header_parta);
        nodataText = (CCITextView) rootView.findViewById(R.id.orderpopuptxtMessage);
        layoutPartcHeader = (LinearLayout) rootView.findViewById(R.id.layout_partc_header);
        layoutHeader = (LinearLayout) rootView.findViewById(R.id.layout_order_detail_header);

        // The column-two list and the part C header views are looked up only on tablets, so on
        // phones they stay null and only the tablet branch of bindData touches them. The close
        // button is also wired only on tablets.
        if (CCConfig.isTablet()) {
            txtpartcHeader = (CCITextView) rootView.findViewById(R.id.txt_partc_header);
            txtpartcSubheader = (CCITextView) rootView.findViewById(R.id.txt_partc_subheader);

            listOrderDetailColumnTwo = (ListView) rootView.findViewById(R.id.list_order_detail_mainview_column_two);

            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Closing finishes the whole hosting activity, not just this fragment.
                    getActivity().finish();

                }
            });
        }

        // The scroll view stays hidden until bindData shows it. bindData, showNoData, the error
        // listener or the no-network path hides the spinner again.
        scrollView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        btnCancelOrder = (Button) rootView.findViewById(R.id.btn_cancel_order);
        // Records an analytics action, then posts ORDER_DETAIL_CANCEL_ORDER with the order
        // reference and type under the keys ORDER_REF and ORDER_TYPE. This fragment does not
        // cancel anything itself.
        btnCancelOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The analytics attributes are fixed strings, so every press is recorded the same
                // way whatever the order.
                Map<String, String> attrs = new HashMap<String, String>();
                attrs.put("VMC_NAME", "OrderDetails");
                attrs.put("ELEMENT_NAME", "OrderDetails");
                attrs.put("ACTION_NAME", "cancelOrderButtonPress");
                /** For Action without Element **/
                analyticsHook.trackAction(getActivity(), "tag", attrs);

                Bundle orderdetailBundle = new Bundle();
                orderdetailBundle.putString("ORDER_REF", orderReference);
                orderdetailBundle.putString("ORDER_TYPE", orderReferenceType);
                SDKEventBus.post(new ShellEvent("ORDER_DETAIL_CANCEL_ORDER", getActivity(), orderdetailBundle));
            }
        });

        // Lets the inner list take vertical drags while it sits inside the scroll view. Without
        // the disallow request the scroll view would intercept the gesture and the list could not
        // scroll.
        listOrderDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                        // Once a finger goes down on the list, the enclosing scroll view is told
                        // not to take over the gesture.
                        scrollView.requestDisallowInterceptTouchEvent(true);

                        break;

                    case MotionEvent.ACTION_UP:

                        // On finger up the flag is released so the scroll view can intercept later
                        // gestures again.
                        scrollView.requestDisallowInterceptTouchEvent(false);

                        break;
                }
                // Each event is also handed to the scroll view, and returning true consumes it.
                // Because of that the list's own onTouchEvent does not receive these events.
                scrollView.onTouchEvent(event);
                return true;
            }
        });

        // Labels must be loaded before any builder runs, because every row label comes from these
        // static fields.
        initParams();

        // Without a network, only an error message is shown and the spinner is hidden. The scroll
        // view stays hidden and no request is sent.
        if (networkAvailable()) {
            sendRequestForOrderDetailPopupData();
        } else {
            CCUtils.showError(getActivity().getApplicationContext(),
                    getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            mProgressBar.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Initialization of string values.
     */

    private void initParams() {

        // These labels are read again on every onCreateView. This also resets the bond variants
        // that the builders may have written into INITIAL_QUANTITY, CANCELLED_QUNATITY,
        // QUANTITY_EXECUTED and NON_EXECUTED_QUANTITY on an earlier bind.
        CANCELLED_QUNATITY = getResources().getString(R.string.cci_order_detail_cancelled_quantity);
        ORDER_VALIDITY = getResources().getString(R.string.cci_order_detail_pending_validity);
        CANCELLATION_REGISTRATION_DATE = getResources().getString(R.string.cci_order_detail_cancellation_registration_date);
        CANCELLATION_REFERENCE = getResources().getString(R.string.cci_order_detail_cancellation_reference);
        CANCELLATION_STATUS = getResources().getString(R.string.cci_order_detail_status_of_cancellation);
        QUANTITY_EXPAIRED = getResources().getString(R.string.cci_order_detail_quantity_expaired);
        VALIDITY_HOUR = getResources().getString(R.string.cci_order_detail_validity_hour);
        IPOSUBSCRIPTION = getResources().getString(R.string.cci_order_detail_ipo_endsubscription);
        EXECUTION_TYPE = getResources().getString(R.string.cci_order_detail_execution_type);
        EXECUTION_DATE = getResources().getString(R.string.cci_order_detail_execution_date);
        ESTIMATED_GROSS = getResources().getString(R.string.cci_order_detail_estimated_gross_Amount);
        CANCEL_STATUS = getResources().getString(R.string.cci_order_detail_status_of_cancellation);
        QUANTITY_EXECUTED = getResources().getString(R.string.cci_order_detail_quantity_executed);
        EXECUTED_PRICE = getResources().getString(R.string.cci_order_detail_executed_price);
        GROSS_AMOUNT = getResources().getString(R.string.cci_order_detail_gross_amount);
        GROSS_AMOUNT_CURRENCY = getResources().getString(R.string.cci_order_detail_gross_amount_currency);
        GROSS_AMOUNT_CURRENCY = getResources().getString(R.string.cci_order_detail_gross_amount_currency);
        AMOUNT_FEES = getResources().getString(R.string.cci_order_detail_executed_fees_amount);
        NET_AMOUNTS = getResources().getString(R.string.cci_order_detail_executed_net_amount);

        REFERENCE = getResources().getString(R.string.cci_order_detail_reference);
        NAME = getResources().getString(R.string.cci_order_detail_securityname);
        ISIN = getResources().getString(R.string.cci_order_detail_isin);
        TYPE = getResources().getString(R.string.cci_order_detail_fundtype);
        MARKET_PLACE = getResources().getString(R.string.cci_order_detail_exchange_name);
        STATUS = getResources().getString(R.string.cci_order_detail_status);
        PAYMENT_MODALITY = getResources().getString(R.string.cci_order_detail_market);
        PAYMENT_MODALITYTWO = getResources().getString(R.string.cci_order_detail_market_part2);
        DIRECTION = getResources().getString(R.string.cci_order_detail_nature);
        ACCOUNTNO = getResources().getString(R.string.cci_order_detail_accno);
        CURRENCY = getResources().getString(R.string.cci_order_detail_currency);
        INITIAL_QUANTITY = getResources().getString(R.string.cci_order_detail_quantity);
        AMOUNT_ASKED = getResources().getString(R.string.cci_order_detail_nominal_amount);
        FUND_CLASSIFICATION = getResources().getString(R.string.cci_order_detail_fundclassifcation);
        CLASSIFICATION = getResources().getString(R.string.cci_order_detail_classifcation);
        REGISTRATION_DATE = getResources().getString(R.string.cci_order_detail_regDate);
        FISCAL_CATEGORY = getResources().getString(R.string.cci_order_detail_fiscal_category);
        ASSET_MANAGER = getResources().getString(R.string.cci_order_detail_asset_manager);
        FUND_LAST_PRICE = getResources().getString(R.string.cci_order_detail_fund_last_price);
        PHASEIPO = getResources().getString(R.string.cci_order_detail_phase_ipo);
        ACCOUNT_OWNER_NAME = getResources().getString(R.string.cci_order_detail_account_owner_name);
        DATE_AND_HOUR = getResources().getString(R.string.cci_order_detail_date_and_hour);
        ORGIN_MEDIA = getResources().getString(R.string.cci_order_detail_chanel);
        VALIDITY = getResources().getString(R.string.cci_order_detail_validity);
        ORDER_TYPE = getResources().getString(R.string.cci_order_detail_order_type);
        LIMIT = getResources().getString(R.string.cci_order_detail_limit_price);
        LIMIT_2 = getResources().getString(R.string.cci_order_detail_trigger_price);
        STOP = getResources().getString(R.string.cci_order_detail_stop_price);
        ESTIMATED_GROSS_AMOUNT = getResources().getString(R.string.cci_order_detail_estmated_gross_amount);
        ESTIMATED_NET_AMOUNT = getResources().getString(R.string.cci_order_detail_estmated_net_amount);
        ESTIMATED_FEES = getResources().getString(R.string.cci_order_detail_estmated_fees);
        NET_AMOUNT = getResources().getString(R.string.cci_order_detail_net_amount);
        CAHRGED_CASH_ACCOUNT = getResources().getString(R.string.cci_order_detail_charged_cash_amount);
        MARKET_PHASE = getResources().getString(R.string.cci_order_detail_market_phase);
        MODALITY = getResources().getString(R.string.cci_order_detail_modality);
        EXECUTION_MODALITY = getResources().getString(R.string.cci_order_detail_execution_modality);
        IN_CURRENCY_EUR = getResources().getString(R.string.cci_order_detail_in_currency_eur);
        EXCHANGE_FEES = getResources().getString(R.string.cci_order_detail_change_rate);
        ISSUER_FEES = getResources().getString(R.string.cci_order_detail_issuer_rate);
        BANK_FEES = getResources().getString(R.string.cci_order_detail_bank_rate);
        LAST_KNOWN_VALUE = getResources().getString(R.string.cci_order_detail_last_known_value);
        CUTT_OFF = getResources().getString(R.string.cci_order_detail_cutt_off);
        EXPECTED_DELIVERY = getResources().getString(R.string.cci_order_detail_expected_delivery);
        DATE_OF_PAYMENT = getResources().getString(R.string.cci_order_detail_date_of_payment);
        NON_EXECUTED_QUANTITY = getResources().getString(R.string.cci_order_detail_non_executed_quantity);
        VALUE_DATE = getResources().getString(R.string.cci_order_detail_value_date);

        // Section two uses these tranche labels; section three uses the variants ending in 2
        // below.
        EXECUTION_DATE_TRANCHE = getResources().getString(R.string.cci_order_detail_tranche);
        EXECUTION_TRANCHE_QUANTITY = getResources().getString(R.string.cci_order_detail_tranche_quantity);
        EXECUTION_TRANCHE_EXCHANGENAME = getResources().getString(R.string.cci_order_detail_tranche_stockexchange);
        EXECUTION_TRANCHE_EXECUTIONPRICE = getResources().getString(R.string.cci_order_detail_tranche_executionprice);
        EXECUTION_DATE_TRANCHE2 = getResources().getString(R.string.cci_order_detail_tranche_quantity);
        EXECUTION_TRANCHE_QUANTITY2 = getResources().getString(R.string.cci_order_detail_tranche_quantity);
        EXECUTION_TRANCHE_EXCHANGENAME2 = getResources().getString(R.string.cci_order_detail_tranche_quantity);
        EXECUTION_TRANCHE_EXECUTIONPRICE2 = getResources().getString(R.string.cci_order_detail_tranche_quantity);

        // Label of the signed cash amount row built in section three.
        CASH = getResources().getString(R.string.cci_order_detail_cashamount);

    }

    private boolean networkAvailable() {
        return CCUtils.isNetworkAvailable();
    }

    /**
     * Method to send the order detail request and receive the order detail response.
     */

    private void sendRequestForOrderDetailPopupData() {
        // A new facade is created for each call. The response and error listeners are attached by
        // chaining on the object that getOrderDetailData returns.
        AccountsFacade accountsFecade = new AccountsFacadeImpl();
        try {
            accountsFecade.getOrderDetailData(orderReference, orderReferenceType)
                    .setListener(new ResponseListener<OrderDetailResponse>() {
                        @Override
                        public void onResponse(final OrderDetailResponse response) {

                            // The callback may arrive after the fragment has detached. With no
                            // activity the response is dropped; otherwise all view work is posted
                            // to the UI thread.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        // A null response shows the no-data message. Otherwise the
                                        // response error messages go through processErrorMessage,
                                        // and binding happens only inside its callback, for a
                                        // severity other than ERROR.
                                        if (response != null) {

                                            CCUtils.processErrorMessage(response.getErrorMessage(),
                                                    getFragmentManager(), new ErrorMessageClicked() {
                                                        @Override
                                                        public void onClick(ErrorMessageBM.Severity severity) {
                                                            if (severity == ErrorMessageBM.Severity.ERROR) {
                                                                Logger.e(TAG, "Error response received order detail");
                                                                showNoData();
                                                            } else {
                                                                Logger.e(TAG, "bond type is " + response.getLimitUnitType());
                                                                // Bond handling needs both the config switch and a
                                                                // limit unit type of PER. A null unit type leaves
                                                                // isBond false because of the short-circuit check.
                                                                isBond = Config.getInstance().isBondExceptionOrderEnabled()
                                                                        && response.getLimitUnitType() != null
                                                                        && response.getLimitUnitType().equalsIgnoreCase(BOND_LIMIT_UNIT_TYPE);
                                                                // Stored before bindData because the section
                                                                // builders read mOrderDetailResponse and not the
                                                                // argument.
                                                                mOrderDetailResponse = response;
                                                                bindData(response);
                                                            }
                                                        }
                                                    });

                                        } else {
                                            showNoData();
                                        }
                                    }

                                });
                            }
                        }
                    }).setErrorListener(new ErrorListener() {
                @Override
                public void onError(final Exception exception) {

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                        // On any failure the spinner is hidden, but the scroll view stays hidden
                        // and the no-data text is not shown. The user sees only what
                        // processRestError displays.
                        mProgressBar.setVisibility(View.GONE);

                        // An HttpException with a parsed JSON error body passes that body's
                        // message as ERROR_FROM_MIA. An HttpException without a body, or any other
                        // exception, is reported as ERROR_INTERNAL_SERVER with that enum's own
                        // error type text.
                        if (exception instanceof HttpException) {
                            final ErrorResponse errorMessages = ((HttpException) exception).getJsonErrorResponse();

                            if (errorMessages != null) {
                                String errorMessage = errorMessages.getMessage();
                                CCUtils.processRestError(CCIExpTypeEnum.ERROR_FROM_MIA, errorMessage,
                                        getActivity().getSupportFragmentManager());
                            } else {

                                CCUtils.processRestError(CCIExpTypeEnum.ERROR_INTERNAL_SERVER,
                                        CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType(), getActivity().getSupportFragmentManager());
                            }

                        } else {
                            CCUtils.processRestError(CCIExpTypeEnum.ERROR_INTERNAL_SERVER,
                                    CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType(), getActivity().getSupportFragmentManager());
                        }
                        }
                        });
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building the request or attaching listeners are only logged,
            // so the spinner stays on screen and nothing is bound.
            Logger.e(TAG, "Error", e);

        }

    }

    /**
     * Method to parse the order detail response.
     */

    private void bindData(OrderDetailResponse response) {

        // How the sections are laid out depends on the device and the status. Only EXE and PEX
        // orders get the execution section three, and tablets split sections into columns by each
        // row's L or R tag.
        if (response != null) {

            // Check whether its a tablet. If tablet handle two columns fr first section
            if (CCConfig.isTablet()) {

                // Get the first section list
                List<OrderDetailRowSet> orderDetailListSection1 = getOrderDetailListSectionOne();
                // On tablets, column one collects the L rows and column two collects all other
                // rows.
                List<OrderDetailRowSet> list1 = new ArrayList<OrderDetailRowSet>();
                List<OrderDetailRowSet> list2 = new ArrayList<OrderDetailRowSet>();

                // Seperate the items for column 1 and 2
                for (OrderDetailRowSet rowset : orderDetailListSection1) {
                    // Rows with a null position are dropped, and any position other than L
                    // (ignoring case) goes to column two. Example: rows tagged L, R, L give column
                    // one two rows and column two one row, in their original order.
                    if (rowset.getPosition() != null) {
                        if (rowset.getPosition().equalsIgnoreCase("L")) {
                            list1.add(rowset);
                        } else {
                            list2.add(rowset);
                        }
                    }
                }

                // Set the list items in adapter for column one
                OrderDetailsPopupAdapter OrderDetailAdapterFirst = new OrderDetailsPopupAdapter(getActivity(), list1);
                // Each adapter gets its own list, so later builder calls that reset rowSets do not
                // change what is displayed.
                listOrderDetail.setAdapter(OrderDetailAdapterFirst);

                // Set the list items in adapter for column two
                OrderDetailsPopupAdapter OrderDetailAdapterColumnTwo = new OrderDetailsPopupAdapter(getActivity(), list2);
                listOrderDetailColumnTwo.setAdapter(OrderDetailAdapterColumnTwo);

                // Show the optional third section only for EXE & PEX
                if (response.getStatus().equals("EXE") || response.getStatus().equals("PEX")) {

                    // Get section 3 list
                    List<OrderDetailRowSet> orderDetailListSection3 = getOrderDetailListOptionalSubThree();
                    OrderDetailsPopupAdapter orderDetailsAdapterSection3 = new OrderDetailsPopupAdapter(getActivity(),
                            orderDetailListSection3);
                    listOrderDetailsubTwo.setAdapter(orderDetailsAdapterSection3);

                    // The part C headers appear only on tablets and only together with section
                    // three.
                    txtpartcHeader.setVisibility(View.VISIBLE);
                    txtpartcSubheader.setVisibility(View.VISIBLE);

                    // Inside this branch the status is EXE or PEX, so section two is built and set
                    // on the first sub-list while section three fills the second.
                    if (!mOrderDetailResponse.getStatus().equals("AEX")) {

                        // Get section2 list
                        List<OrderDetailRowSet> orderDetailListSection2 = getOrderDetailListSectionTwo();
                        OrderDetailsPopupAdapter orderDetailsAdapterSection2 = new OrderDetailsPopupAdapter(getActivity(),
                                orderDetailListSection2);
                        listOrderDetailsub1.setAdapter(orderDetailsAdapterSection2);

                    }
                }
                else
                {
                    // For other statuses, section two is itself split into L and R columns across
                    // the two sub-lists, and the part C headers are hidden.
                    List<OrderDetailRowSet> orderDetailListSection2 = getOrderDetailListSectionTwo();
                    List<OrderDetailRowSet> list3 = new ArrayList<OrderDetailRowSet>();
                    List<OrderDetailRowSet> list4 = new ArrayList<OrderDetailRowSet>();

                    for (OrderDetailRowSet rowset : orderDetailListSection2) {
                        if (rowset.getPosition() != null) {
                            if (rowset.getPosition().equalsIgnoreCase("L")) {
                                list3.add(rowset);
                            } else {
                                list4.add(rowset);
                            }
                        }
                    }

                    // Set the list items in adapter for column one
                    OrderDetailsPopupAdapter OrderDetailAdapterThird = new OrderDetailsPopupAdapter(getActivity(), list3);
                    listOrderDetailsub1.setAdapter(OrderDetailAdapterThird);

                    // Set the list items in adapter for column two
                    OrderDetailsPopupAdapter OrderDetailAdapterFourth = new OrderDetailsPopupAdapter(getActivity(), list4);
                    listOrderDetailsubTwo.setAdapter(OrderDetailAdapterFourth);

                    txtpartcHeader.setVisibility(View.GONE);
                    txtpartcSubheader.setVisibility(View.GONE);

                }
            } else {

                // Get the first section list
                List<OrderDetailRowSet> orderDetailListSection1 = getOrderDetailListSectionOne();

                // Set this list to adapter.
                OrderDetailsPopupAdapter OrderDetailAdapterFirst = new OrderDetailsPopupAdapter(getActivity(), orderDetailListSection1);
                listOrderDetail.setAdapter(OrderDetailAdapterFirst);

                // Get the section 2 list
                List<OrderDetailRowSet> orderDetailListSection2 = getOrderDetailListSectionTwo();
                // Phones show each section as a single list: sections one and two always, section
                // three only for EXE or PEX.
                OrderDetailsPopupAdapter OrderDetailAdapterSubOne = new OrderDetailsPopupAdapter(getActivity(), orderDetailListSection2);
                listOrderDetailsub1.setAdapter(OrderDetailAdapterSubOne);

                // Get section 3 list only for these status.
                if ((response.getStatus().equals("EXE") || response.getStatus().equals("PEX"))) {
                    List<OrderDetailRowSet> orderDetailListSection3 = getOrderDetailListOptionalSubThree();
                    OrderDetailsPopupAdapter OrderDetailAdapterSubtwo = new OrderDetailsPopupAdapter(getActivity(),
                            orderDetailListSection3);
                    listOrderDetailsubTwo.setAdapter(OrderDetailAdapterSubtwo);

                    // Phones show or hide the part C block through its layout, not through the
                    // separate header text views that tablets use.
                    layoutPartcHeader.setVisibility(View.VISIBLE);

                } else {
                    getOrderDetailListOptionalSubThree();
                    // Clearing the adapter and hiding the part C layout stops rows from an earlier
                    // bind from staying visible.
                    listOrderDetailsubTwo.setAdapter(null);
                    layoutPartcHeader.setVisibility(View.GONE);
                }

            }

            // The cancel button shows only when the response marks the order cancellable and the
            // config does not ask to hide it. In every other case it is hidden.
            if (mOrderDetailResponse.getCancellable()) {
                if (!Config.getInstance().getHideCancelButtonInOrderDetails()) {
                    btnCancelOrder.setVisibility(View.VISIBLE);
                } else {
                    btnCancelOrder.setVisibility(View.GONE);
                }
            } else {
                btnCancelOrder.setVisibility(View.GONE);
            }

            // The content replaces the spinner only after all adapters are set.
            scrollView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            // A missing security account number leaves the header as the label followed by a
            // separator and nothing else.
            String accno = "";
            if (mOrderDetailResponse.getSecutityAccountNumber() != null) {
                accno = mOrderDetailResponse.getSecutityAccountNumber();
            }
            // Tablets keep the label and account number on one line separated by a space; phones
            // put the number on a second line.
            if (CCConfig.isTablet()) {
                txtHeader.setText(getResources().getString(R.string.cci_order_detail_header_parta) + " " + accno);
            } else {
                txtHeader.setText(getResources().getString(R.string.cci_order_detail_header_parta) + "\n" + accno);
            }

        }

    }

    /**
     * Gets the'first section of the order detail.
     *
     * @return a list of order detail rowsets
     */
    private List<OrderDetailRowSet> getOrderDetailListSectionOne() {

        // Resets the shared rowSets. Rows are appended in the order of the checks below, and that
        // order is the order shown on screen within each column.
        rowSets = new ArrayList<OrderDetailRowSet>();
        List<OrderDetailRowSet> orderDetailList = new ArrayList<OrderDetailRowSet>();

        // Plain text rows need only a non-null value; setValueAll also drops the literal word
        // null.
        if (mOrderDetailResponse.getReference() != null) {
            setValueAll(REFERENCE, mOrderDetailResponse.getReference(), "L");
        }

        if (mOrderDetailResponse.getName() != null) {
            setValueAll(NAME, mOrderDetailResponse.getName(), "L");
        }

        if (mOrderDetailResponse.getIsin() != null) {
            setValueAll(ISIN, mOrderDetailResponse.getIsin(), "L");
        }

        if (mOrderDetailResponse.getType() != null) {
            setValueAll(TYPE, mOrderDetailResponse.getType(), "L");
        }

        if (mOrderDetailResponse.getMarketplace() != null) {
            setValueAll(MARKET_PLACE, mOrderDetailResponse.getMarketplace(), "L");
        }
        if (mOrderDetailResponse.getStatuslabel() != null) {
            setValueAll(STATUS, mOrderDetailResponse.getStatuslabel(), "L");
        }
        // The payment mobility value is shown under the PAYMENT_MODALITY label.
        if (mOrderDetailResponse.getPaymentMobility() != null) {

            setValueAll(PAYMENT_MODALITY, mOrderDetailResponse.getPaymentMobility(), "L");

        }
        if (mOrderDetailResponse.getDirection() != null) {
            setValueAll(DIRECTION, mOrderDetailResponse.getDirection(), "L");
        }
        if (mOrderDetailResponse.getPhaseIpo() != null) {
            setValueAll(PHASEIPO, mOrderDetailResponse.getPhaseIpo(), "L");
        }

        if (mOrderDetailResponse.getCurrency() != null) {
            // For bonds the currency row shows the percentage string resource instead of the
            // response currency, which matches the % suffix on bond prices.
            if (isBond) {
                setValueAll(CURRENCY, getString(R.string.cci_order_detail_percentage), "L");
            } else {
                setValueAll(CURRENCY, mOrderDetailResponse.getCurrency(), "L");
            }
        }

        if (mOrderDetailResponse.getFundClassificationName() != null) {
            setValueAll(CLASSIFICATION, mOrderDetailResponse.getFundClassificationName(), "L");
        }

        if (mOrderDetailResponse.getFiscalCategory() != null) {
            setValueAll(FISCAL_CATEGORY, mOrderDetailResponse.getFiscalCategory(), "L");
        }
        if (mOrderDetailResponse.getFundClasification() != null) {
            setValueAll(FUND_CLASSIFICATION, mOrderDetailResponse.getFundClasification(), "L");

        }
        if (mOrderDetailResponse.getAssetManager() != null) {
            setValueAll(ASSET_MANAGER, mOrderDetailResponse.getAssetManager(), "L");
        }

        // Amount rows require a positive, parseable value through checkIfZero, so a zero, negative
        // or non-numeric value hides the row. The last known value is formatted with 5 as both
        // decimal arguments and gets its currency appended when one is present.
        if (mOrderDetailResponse.getFundLastKnownValue() != null) {
            if (checkIfZero(mOrderDetailResponse.getFundLastKnownValue())) {
                String fundlastknownvalue = Formatter.stringFormatterWithoutTrialingZeros(mOrderDetailResponse.getFundLastKnownValue(),
                        5, 5, true);
                if (null != mOrderDetailResponse.getFundLastKnownValueCurrency()) {
                    fundlastknownvalue = fundlastknownvalue + SPACE + mOrderDetailResponse.getFundLastKnownValueCurrency();
                }

                setValueAll(LAST_KNOWN_VALUE, fundlastknownvalue, "L");
            }
        }

        if (mOrderDetailResponse.getFundCutOffTime() != null) {
            // The cut-off time arrives as epoch milliseconds and is shown as HH:mm, or as --:--
            // when it is not numeric.
            setValueAll(CUTT_OFF, getTimeIn24HourFormat(mOrderDetailResponse.getFundCutOffTime()), "L");
        }

        if (mOrderDetailResponse.getAccountOwnerName() != null) {
            setValueAll(ACCOUNT_OWNER_NAME, mOrderDetailResponse.getAccountOwnerName(), "L");
        }

        if (mOrderDetailResponse.getOrderDateTransmission() != null) {
            // The transmission date, given as epoch milliseconds, is shown as dd/MM/yyyy HH:mm.
            setValueAll(DATE_AND_HOUR, setDatetimeInEnglishFormat(mOrderDetailResponse.getOrderDateTransmission()), "L");
        }

        // quantity stays null unless the response has an initial quantity. The decimal count is
        // taken from a copy with commas turned into dots, so 1,5 is counted as 1.5.
        String quantity = null;
        if (mOrderDetailResponse.getInitialQuantity() != null) {

            String originalResponseValue = mOrderDetailResponse.getInitialQuantity();
            if (originalResponseValue.contains(",")) {
                originalResponseValue = originalResponseValue.replace(",", ".");
            }
            // The decimal count is computed only when a dot is present and is capped at 5.
            // Example: if getDecimalCount reports 7 for 0.1234567, the formatter receives 5.
            int decimal = 0;
            if (originalResponseValue.contains(".")) {
                decimal = CCUtils.getDecimalCount(new BigDecimal(originalResponseValue));
            }
            if (decimal > 5) {
                decimal = 5;
            }

            // Formatting uses the raw response string, not the comma-normalised copy. Bonds use 2
            // decimals with the last flag true; other orders use the counted decimals with the
            // flag false.
            String initalQuantity = mOrderDetailResponse.getInitialQuantity();
            if (isBond) {
                quantity = Formatter
                        .stringFormatterWithoutTrialingZeros(initalQuantity, BOND_AMOUNT_DECIMALS_LIMIT, BOND_AMOUNT_DECIMALS_LIMIT, true);
            } else {
                quantity = Formatter.stringFormatterWithoutTrialingZeros(initalQuantity, decimal, decimal, false);
            }
        }
        if (quantity != null) {
            // The positivity test also reads the raw string, so the row appears only if that
            // string parses as a BigDecimal above zero.
            if (checkIfZero(mOrderDetailResponse.getInitialQuantity())) {
                if (isBond) {
                    // Bond orders relabel the row as an amount and append the quantity currency.
                    // This writes the static INITIAL_QUANTITY, which keeps the bond label until
                    // initParams runs again.
                    INITIAL_QUANTITY = getString(R.string.cci_order_detail_initial_amount);
                    quantity = quantity + SPACE + mOrderDetailResponse.getQuantityCurrency();
                }
                // The initial quantity is the first row of the right-hand column on tablets, and
                // every row from here to the end of this section is tagged R.
                setValueAll(INITIAL_QUANTITY, quantity, "R");
            }
        }

        if (mOrderDetailResponse.getRecordDate() != null) {
            setValueAll(REGISTRATION_DATE, setDatetimeInEnglishFormat(mOrderDetailResponse.getRecordDate()), "R");
        }

        if (mOrderDetailResponse.getChanel() != null) {
            setValueAll(ORGIN_MEDIA, mOrderDetailResponse.getChanel(), "R");
        }

        if (mOrderDetailResponse.getValidity() != null) {
            // Validity is epoch milliseconds formatted with the cci_default_date pattern resource.
            setValueAll(VALIDITY, setSimpleDateFormat(mOrderDetailResponse.getValidity()), "R");

        }

        if (mOrderDetailResponse.getOrderType() != null) {
            setValueAll(ORDER_TYPE, mOrderDetailResponse.getOrderType(), "R");
        }

        if (mOrderDetailResponse.getLimitPrice() != null) {

            // Limit price uses 5 decimals, then % for bonds or the quantity currency otherwise.
            // Example: a bond limit of 98.5 ends with a space and %.
            if (checkIfZero(mOrderDetailResponse.getLimitPrice())) {
                String limit = Formatter.stringFormatterWithoutTrialingZeros(mOrderDetailResponse.getLimitPrice(), 5, 5, true);
                String currency = mOrderDetailResponse.getQuantityCurrency();
                if (isBond) {
                    limit = limit + SPACE + PERCENT_SYMBOL;
                } else {

                    if (null != currency) {
                        limit = limit + SPACE + currency;
                    }
                }
                setValueAll(LIMIT, limit, "R");

            }
        }

        if (mOrderDetailResponse.getTprice() != null) {

            // The stop row reads Tprice and always appends the quantity currency when present; it
            // has no bond case.
            if (checkIfZero(mOrderDetailResponse.getTprice())) {
                String stop = Formatter.stringFormatterWithoutTrialingZeros(mOrderDetailResponse.getTprice(), 5, 5, true);

                String currency = mOrderDetailResponse.getQuantityCurrency();
                if (null != currency) {
                    stop = stop + SPACE + currency;
                }
                setValueAll(STOP, stop, "R");
            }
        }

        if (mOrderDetailResponse.getMarketMode() != null) {
            setValueAll(MODALITY, mOrderDetailResponse.getMarketMode(), "R");

        }
        if (mOrderDetailResponse.getMarketPhase() != null) {
            setValueAll(MARKET_PHASE, mOrderDetailResponse.getMarketPhase(), "R");
        }

        if (mOrderDetailResponse.getTriggerPrice() != null) {

            // Trigger price goes under the LIMIT_2 label, with 5 decimals and no currency suffix.
            if (checkIfZero(mOrderDetailResponse.getTriggerPrice())) {
                setValueAll(
                        LIMIT_2,
                        Formatter.stringFormatterWithoutTrialingZeros(mOrderDetailResponse.getTriggerPrice(), 5, 5,
                                true), "R");
            }

        }

        // The security account number also appears in the header text set by bindData.
        if (mOrderDetailResponse.getSecutityAccountNumber() != null) {
            setValueAll(ACCOUNTNO, mOrderDetailResponse.getSecutityAccountNumber(), "R");

        }

        if (mOrderDetailResponse.getCashAccountNumber() != null) {
            setValueAll(CAHRGED_CASH_ACCOUNT, mOrderDetailResponse.getCashAccountNumber(), "R");

        }

        // Estimated gross, fees and net amounts use Formatter.stringFormatter, each with its own
        // currency field.
        if (mOrderDetailResponse.getEstimatedGrossAmount() != null) {
            if (checkIfZero(mOrderDetailResponse.getEstimatedGrossAmount())) {
                String estimateGrossAmt = Formatter.stringFormatter(mOrderDetailResponse.getEstimatedGrossAmount());
                if (null != mOrderDetailResponse.getEstimatedGrossAmountCurrency()) {
                    estimateGrossAmt = estimateGrossAmt + SPACE + mOrderDetailResponse.getEstimatedGrossAmountCurrency();
                }
                setValueAll(ESTIMATED_GROSS_AMOUNT, estimateGrossAmt, "R");
            }
        }

        if (mOrderDetailResponse.getEstimatedFees() != null) {
            if (checkIfZero(mOrderDetailResponse.getEstimatedFees())) {
                String estimateFees = Formatter.stringFormatter(mOrderDetailResponse.getEstimatedFees());
                if (null != mOrderDetailResponse.getEstimatedFeesCurrency()) {
                    estimateFees = estimateFees + SPACE + mOrderDetailResponse.getEstimatedFeesCurrency();
                }
                setValueAll(ESTIMATED_FEES, estimateFees, "R");
            }
        }

        if (mOrderDetailResponse.getEstimatedGlobalNetAmount() != null) {
            if (checkIfZero(mOrderDetailResponse.getEstimatedGlobalNetAmount())) {
                String globalNetAmt = Formatter.stringFormatter(mOrderDetailResponse.getEstimatedGlobalNetAmount());
                if (null != mOrderDetailResponse.getEstimatedGlobalNetAmountCurrency()) {
                    globalNetAmt = globalNetAmt + SPACE + mOrderDetailResponse.getEstimatedGlobalNetAmountCurrency();
                }
                setValueAll(ESTIMATED_NET_AMOUNT, globalNetAmt, "R");
            }
        }

        // Exchange, issuer and bank fees all take the cash account currency, not a per-fee
        // currency.
        if (mOrderDetailResponse.getExchangeFees() != null) {
            if (checkIfZero(mOrderDetailResponse.getExchangeFees())) {
                String exchangeFees = Formatter.stringFormatter(mOrderDetailResponse.getExchangeFees());
                if (null != mOrderDetailResponse.getCashAccountCurrency()) {
                    exchangeFees = exchangeFees + SPACE + mOrderDetailResponse.getCashAccountCurrency();
                }
                setValueAll(EXCHANGE_FEES, exchangeFees, "R");
            }
        }

        if (mOrderDetailResponse.getFundIssuerFees() != null) {
            if (checkIfZero(mOrderDetailResponse.getFundIssuerFees())) {
                String fundIssuerFees = Formatter.stringFormatter(mOrderDetailResponse.getFundIssuerFees());
                if (null != mOrderDetailResponse.getCashAccountCurrency()) {
                    fundIssuerFees = fundIssuerFees + SPACE + mOrderDetailResponse.getCashAccountCurrency();
                }
                setValueAll(ISSUER_FEES, fundIssuerFees, "R");
            }
        }

        if (mOrderDetailResponse.getFundBankFees() != null) {
            if (checkIfZero(mOrderDetailResponse.getFundBankFees())) {
                String fundBankFees = Formatter.stringFormatter(mOrderDetailResponse.getFundBankFees());
                if (null != mOrderDetailResponse.getCashAccountCurrency()) {
                    fundBankFees = fundBankFees + SPACE + mOrderDetailResponse.getCashAccountCurrency();
                }
                setValueAll(BANK_FEES, fundBankFees, "R");
            }
        }
        if (mOrderDetailResponse.getPaymentDate() != null) {
            // The payment date is formatted by DateFormatter, not by the local date helpers.
            setValueAll(DATE_OF_PAYMENT, DateFormatter.convertToDateInSimpleDateFormat(mOrderDetailResponse.getPaymentDate()), "R");
        }

        // Returns a copy, so later resets of rowSets do not change lists already given to
        // adapters.
        orderDetailList.addAll(rowSets);

        return orderDetailList;

    }


    /**
     * Gets the'second section of the order detail.
     */
    private List<OrderDetailRowSet> getOrderDetailListSectionTwo() {

        // Builds section two from the first element of each list on the response; any later
        // elements are ignored.
        rowSets = new ArrayList<OrderDetailRowSet>();
        List<OrderDetailRowSet> orderDetailList = new ArrayList<OrderDetailRowSet>();

        List<OrderDetailsAwaitingForExecution> orderDetailsAwaitingForExecutionList = mOrderDetailResponse
                .getOrderDetailsAwaitingForExecution();
        List<OrderDetailExecuted> orderDetailsExecutedList = mOrderDetailResponse.getOdeDetailsExecuted();
        List<OrderDetailsAwaitingCancellation> orderDetailsAwaitingCancellationCancelledList = mOrderDetailResponse
                .getOrderDetailsAwaitingCancellationCancelled();

        // Default-constructed holders let the getters below be called when a list is null or
        // empty. Rows then appear only where those getters return values.
        OrderDetailsAwaitingForExecution orderDetailsAwaitingForExecution = new OrderDetailsAwaitingForExecution();
        OrderDetailExecuted orderDetailsExecuted = new OrderDetailExecuted();
        OrderDetailsAwaitingCancellation orderDetailCancelled = new OrderDetailsAwaitingCancellation();

        if (orderDetailsAwaitingForExecutionList != null && orderDetailsAwaitingForExecutionList.size() > 0) {
            orderDetailsAwaitingForExecution = orderDetailsAwaitingForExecutionList.get(0);
        }

        if (orderDetailsExecutedList != null && orderDetailsExecutedList.size() > 0) {
            orderDetailsExecuted = orderDetailsExecutedList.get(0);
        }

        OrderExecutedTranches orderDetailsExecutedTranches = new OrderExecutedTranches();

        if (orderDetailsAwaitingCancellationCancelledList != null && orderDetailsAwaitingCancellationCancelledList.size() > 0) {
            orderDetailCancelled = orderDetailsAwaitingCancellationCancelledList.get(0);
        }

        // The status row is repeated so that section two starts with it.
        if (mOrderDetailResponse.getStatuslabel() != null) {
            setValueAll(STATUS, mOrderDetailResponse.getStatuslabel(), "L");
        }

        // Cancelled quantity
        String cancelledQuantity = orderDetailCancelled.getCancelledQuantity();
        // For cancelled quantity, bonds use 2 decimals, the awaiting-cancellation amount label and
        // the cancelled currency suffix. Other orders use 5 decimals and no suffix.
        if (cancelledQuantity != null) {
            if (checkIfZero(cancelledQuantity)) {
                String cancelledValue;
                if (isBond) {
                    CANCELLED_QUNATITY = getString(R.string.cci_order_detail_awaiting_cancellation_amount);

                    cancelledValue = Formatter.stringFormatterWithoutTrialingZeros(cancelledQuantity, BOND_AMOUNT_DECIMALS_LIMIT,
                            BOND_AMOUNT_DECIMALS_LIMIT, true);
                    cancelledValue = cancelledValue + SPACE + orderDetailCancelled.getCancelledQuantityCurrency();
                } else {
                    cancelledValue = Formatter.stringFormatterWithoutTrialingZeros(cancelledQuantity, 5, 5, false);
                }
                setValueAll(CANCELLED_QUNATITY, cancelledValue, "L");
            }
        }

        // Cancellation reference
        if (orderDetailCancelled.getCancellationReference() != null) {
            setValueAll(CANCELLATION_REFERENCE, orderDetailCancelled.getCancellationReference(), "L");
        }

        // Cancellation status
        if (orderDetailCancelled.getCancellationStatus() != null) {
            setValueAll(CANCELLATION_STATUS, orderDetailCancelled.getCancellationStatus(), "L");
        }

        // Cancellation record date
        if (orderDetailCancelled.getCancellationRecordDate() != null) {
            // The cancellation record date is shown as dd/MM/yyyy HH:mm, in the same way as the
            // transmission date in section one.
            setValueAll(CANCELLATION_REGISTRATION_DATE, setDatetimeInEnglishFormat(orderDetailCancelled.getCancellationRecordDate()), "L");

        }

        // Executed quantity
        String executedQuantity = orderDetailsExecuted.getExecutedQuantity();
        // For executed quantity, bond orders pick the label by status: PEX gets the partially
        // executed amount label and EXE the executed amount label. Any other status keeps the
        // current static label, because the switch has no default branch.
        if (executedQuantity != null) {
            if (checkIfZero(executedQuantity)) {
                String executedQuantityString;
                if (isBond) {
                    executedQuantityString = Formatter.stringFormatterWithoutTrialingZeros(executedQuantity,
                            BOND_AMOUNT_DECIMALS_LIMIT, BOND_AMOUNT_DECIMALS_LIMIT, true);
                } else {
                    executedQuantityString = Formatter.stringFormatterWithoutTrialingZeros(executedQuantity, 5, 5, false);
                }
                if (isBond) {
                    switch (mOrderDetailResponse.getStatus()) {
                        case "PEX":
                            QUANTITY_EXECUTED = getString(R.string.cci_order_detail_partially_executed_amount);
                            break;
                        case "EXE":
                            QUANTITY_EXECUTED = getString(R.string.cci_order_detail_executed_amount);
                            break;
                    }

                    executedQuantityString = executedQuantityString + SPACE + orderDetailsExecuted.getExecutedCurrency();
                }
                setValueAll(QUANTITY_EXECUTED, executedQuantityString, "L");
            }
        }

        // executed price

        if (orderDetailsExecuted.getExecutionPrice() != null) {
            if (checkIfZero(orderDetailsExecuted.getExecutionPrice())) {

                // Execution price uses the four-decimal price formatter. Bonds end with %; other
                // orders end with the execution price currency when present.
                String exPrice = Formatter.priceFormatterWithFourDecimal(orderDetailsExecuted.getExecutionPrice());
                if (isBond) {
                    exPrice = exPrice + SPACE + PERCENT_SYMBOL;
                } else if (null != orderDetailsExecuted.getExecutionPriceCurrency()) {
                    exPrice = exPrice + SPACE + orderDetailsExecuted.getExecutionPriceCurrency();
                }
                setValueAll(EXECUTED_PRICE, exPrice, "L");
            }
        }

        // executed price Gross
        if (orderDetailsExecuted.getExecutedGrossAmount() != null) {
            if (checkIfZero(orderDetailsExecuted.getExecutedGrossAmount())) {
                String grossAmount = Formatter.stringFormatter(orderDetailsExecuted.getExecutedGrossAmount());
                if (null != orderDetailsExecuted.getExecutedGrossAmountCurrency()) {
                    grossAmount = grossAmount + SPACE + orderDetailsExecuted.getExecutedGrossAmountCurrency();
                }
                // The executed gross amount row uses the GROSS_AMOUNT_CURRENCY label.
                setValueAll(GROSS_AMOUNT_CURRENCY, grossAmount, "L");
            }
        }

        // executed price Fees
        if (orderDetailsExecuted.getExecutedFeesAmount() != null) {
            if (checkIfZero(orderDetailsExecuted.getExecutedFeesAmount())) {
                String feesAmount = Formatter.stringFormatter(orderDetailsExecuted.getExecutedFeesAmount());
                if (null != orderDetailsExecuted.getExecutedFeesAmountCurrency()) {
                    feesAmount = feesAmount + SPACE + orderDetailsExecuted.getExecutedFeesAmountCurrency();
                }
                setValueAll(AMOUNT_FEES, feesAmount, "L");
            }
        }

        // executed price Net
        if (orderDetailsExecuted.getExecutedNetAmount() != null) {
            if (checkIfZero(orderDetailsExecuted.getExecutedNetAmount())) {
                String netAmount = Formatter.stringFormatter(orderDetailsExecuted.getExecutedNetAmount());
                if (null != orderDetailsExecuted.getExecutedNetAmountCurrency()) {
                    netAmount = netAmount + SPACE + orderDetailsExecuted.getExecutedNetAmountCurrency();
                }
                setValueAll(NET_AMOUNTS, netAmount, "L");
            }
        }

        // tranche
        if (orderDetailsExecutedTranches.getTrancheDate() != null) {
            // Tranche values come from the OrderExecutedTranches built above, not from the
            // response lists. Dates go through setDatetimeFormatter, and the price takes the
            // executed currency.
            setValueAll(EXECUTION_DATE_TRANCHE, setDatetimeFormatter(orderDetailsExecutedTranches.getTrancheDate()), "L");
        }

        // trancheQuantity
        if (orderDetailsExecutedTranches.getTrancheQuantity() != null) {
            if (checkIfZero(orderDetailsExecutedTranches.getTrancheQuantity())) {
                setValueAll(EXECUTION_TRANCHE_QUANTITY, orderDetailsExecutedTranches.getTrancheQuantity(), "L");
            }
        }

        // trancheStockexchangeName
        if (orderDetailsExecutedTranches.getTrancheStockexchangeName() != null) {
            setValueAll(EXECUTION_TRANCHE_EXCHANGENAME, orderDetailsExecutedTranches.getTrancheStockexchangeName(), "L");
        }

        // tranchePrice
        if (orderDetailsExecutedTranches.getTranchePrice() != null) {
            if (checkIfZero(orderDetailsExecutedTranches.getTranchePrice())) {
                String tranchePrice = orderDetailsExecutedTranches.getTranchePrice();
                if (null != orderDetailsExecuted.getExecutedCurrency()) {
                    tranchePrice = tranchePrice + SPACE + orderDetailsExecuted.getExecutedCurrency();
                }
                setValueAll(EXECUTION_TRANCHE_EXECUTIONPRICE, tranchePrice, "L");
            }
        }

        // Non executed quantity
        String notExecutedQuantity = orderDetailsAwaitingForExecution.getNotExecutedQuantity();
        // Not-executed quantity follows the same bond rule as cancelled quantity, using the
        // awaiting-execution amount label and the not-executed currency.
        if (notExecutedQuantity != null) {
            if (checkIfZero(notExecutedQuantity)) {
                String notExecutedQuantityString;
                if (isBond) {
                    NON_EXECUTED_QUANTITY = getString(R.string.cci_order_detail_awaiting_execution_amount);

                    notExecutedQuantityString = Formatter.stringFormatterWithoutTrialingZeros(notExecutedQuantity,
                            BOND_AMOUNT_DECIMALS_LIMIT, BOND_AMOUNT_DECIMALS_LIMIT, true);
                    notExecutedQuantityString = notExecutedQuantityString + SPACE + orderDetailsAwaitingForExecution.getNotExecutedCurrency();
                } else {
                    notExecutedQuantityString = Formatter.stringFormatterWithoutTrialingZeros(notExecutedQuantity, 5, 5, false);
                }
                setValueAll(NON_EXECUTED_QUANTITY, notExecutedQuantityString, "L");
            }
        }

        // AWAITING FOR EXECUTION - EXPIRE DATE
        if (orderDetailsAwaitingForExecution.getExpirationDate() != null) {
            // Expiration date and cancellation validity share the ORDER_VALIDITY label, so when
            // both are present two rows are added, expiration first.
            setValueAll(ORDER_VALIDITY, setDatetimeFormatter(orderDetailsAwaitingForExecution.getExpirationDate()), "L");
        }
        if (orderDetailCancelled.getOrderValidity() != null) {
            setValueAll(ORDER_VALIDITY, setDatetimeFormatter(orderDetailCancelled.getOrderValidity()), "L");
        }

        // AWAITING FOR EXECUTION - IPO END SUBSCRIPTION DATE
        if (orderDetailsAwaitingForExecution.getIpoEndSubscriptionDate() != null) {
            // The IPO end-of-subscription date uses the same month-first date-time formatting as
            // the validity rows.
            setValueAll(IPOSUBSCRIPTION, setDatetimeFormatter(orderDetailsAwaitingForExecution.getIpoEndSubscriptionDate()), "L");

        }

        // Returns a copy, for the same reason as section one.
        orderDetailList.addAll(rowSets);
        return orderDetailList;

    }

    /**
     * Gets the'third section of the order detail. This section is optional.
     */
    private List<OrderDetailRowSet> getOrderDetailListOptionalSubThree() {

        rowSets = new ArrayList<OrderDetailRowSet>();
        List<OrderDetailRowSet> orderDetailList = new ArrayList<OrderDetailRowSet>();

        // Section three reads only the first executed entry of the response.
        List<OrderDetailExecuted> orderDetailsExecutedList = mOrderDetailResponse.getOdeDetailsExecuted();

        OrderDetailsAwaitingForExecution orderDetailsAwaitingForExecution = new OrderDetailsAwaitingForExecution();
        OrderDetailExecuted orderDetailsExecuted = new OrderDetailExecuted();
        if (orderDetailsExecutedList != null && orderDetailsExecutedList.size() > 0) {
            orderDetailsExecuted = orderDetailsExecutedList.get(0);
        }

        if (orderDetailsExecuted.getExecutionDate() != null) {
            // The execution date is formatted by DateFormatter, unlike the tranche date below.
            setValueAll(EXECUTION_DATE, DateFormatter.convertToDateInSimpleDateFormat(orderDetailsExecuted.getExecutionDate()), "L");
        }

        OrderExecutedTranches orderDetailsExecutedTranches = new OrderExecutedTranches();
        // Date
        if (orderDetailsExecutedTranches.getTrancheDate() != null) {
            // Section three's tranche rows use the label variants ending in 2, read from a
            // separately constructed tranche object.
            setValueAll(EXECUTION_DATE_TRANCHE2, setDatetimeFormatter(orderDetailsExecutedTranches.getTrancheDate()), "L");
        }

        // trancheQuantity
        if (orderDetailsExecutedTranches.getTrancheQuantity() != null) {
            if (checkIfZero(orderDetailsExecutedTranches.getTrancheQuantity())) {
                setValueAll(EXECUTION_TRANCHE_QUANTITY2, orderDetailsExecutedTranches.getTrancheQuantity(), "L");
            }
        }

        // trancheStockexchangeName
        if (orderDetailsExecutedTranches.getTrancheStockexchangeName() != null) {
            setValueAll(EXECUTION_TRANCHE_EXCHANGENAME2, orderDetailsExecutedTranches.getTrancheStockexchangeName(), "L");
        }

        // tranchePrice
        if (orderDetailsExecutedTranches.getTranchePrice() != null) {
            if (checkIfZero(orderDetailsExecutedTranches.getTranchePrice())) {
                String tranchePrice;
                tranchePrice = orderDetailsExecutedTranches.getTranchePrice();

                if (null != orderDetailsExecuted.getExecutedCurrency()) {
                    tranchePrice = tranchePrice + SPACE + orderDetailsExecuted.getExecutedCurrency();
                }
                setValueAll(EXECUTION_TRANCHE_EXECUTIONPRICE2, tranchePrice, "L");
            }
        }

        // cashamount
        if (orderDetailsExecuted.getCashAmount() != null) {
            if (checkIfZero(orderDetailsExecuted.getCashAmount())) {
                if (orderDetailsExecuted.getCashAmount() != null) {
                    // The amount and its optional currency are joined before the sign is added, so
                    // the sign goes in front of the whole text.
                    String cashAmount = Formatter.stringFormatter(orderDetailsExecuted.getCashAmount());
                    if (null != orderDetailsExecuted.getCashAmountCurrency()) {
                        cashAmount = cashAmount + SPACE + orderDetailsExecuted.getCashAmountCurrency();
                    }

                    // A buy order debits the cash amount, anything else credits it
                    String currency = cashAmount;
                    // The code is trimmed and compared ignoring case, so " BUY " still counts as a
                    // buy, and a null code gives a plus. Example: a formatted amount of 250.00 EUR
                    // becomes -250.00 EUR for a buy and +250.00 EUR otherwise.
                    if (mOrderDetailResponse.getOrderNatureCode() != null
                            && mOrderDetailResponse.getOrderNatureCode().trim().equalsIgnoreCase("buy")) {
                        currency = "-" + currency;
                    } else {
                        currency = "+" + currency;
                    }
                    // Cash amount and value date are the only R rows in section three. Phones show
                    // all rows in one list whatever their tag.
                    setValueAll(CASH, currency, "R");

                }
            }
        }

        if (orderDetailsExecuted.getValueDate() != null) {
            // The value date uses the cci_default_date pattern, the same as the validity row in
            // section one.
            setValueAll(VALUE_DATE, setSimpleDateFormat(orderDetailsExecuted.getValueDate()), "R");
        }

        orderDetailList.addAll(rowSets);
        return orderDetailList;

    }

    /**
     * Method to modify the time to 24 hour format.
     *
     * @param timeInMills the time in mills
     * @return the time in24 hour format
     */
    private String getTimeIn24HourFormat(final String timeInMills) {
        // Null input gives null. A non-numeric string keeps the --:-- placeholder. A number is
        // read as epoch milliseconds and shown in the device's default time zone; for example,
        // 3600000 shows 01:00 when that zone is UTC.
        String timeStr = null;
        if (timeInMills != null) {
            SimpleDateFormat aFormatter = new SimpleDateFormat("HH:mm");
            timeStr = "--:--";
            try {
                // Parsing in base 10 also throws NumberFormatException when the value is out of
                // long range, and that too keeps the placeholder.
                Long lngTemp = Long.parseLong(timeInMills, 10);
                timeStr = aFormatter.format(new Date(lngTemp.longValue()));
            } catch (NumberFormatException e) {
                // keep the placeholder time
            }
        }

        return timeStr;

    }

    /**
     * Sets the simple date format.
     *
     * @param dateFormat raw date format
     * @return simple date format
     */
    private String setSimpleDateFormat(String dateFormat) {
        // Null input gives null output. The string must be decimal epoch milliseconds, because the
        // NumberFormatException from parseLong is not caught. The pattern comes from the
        // cci_default_date resource.
        String format = null;
        if (dateFormat != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getResources().getString(R.string.cci_default_date));
            Long lngTemp = Long.parseLong(dateFormat, 10);
            format = simpleDateFormat.format(new Date(lngTemp));
        }
        return format;
    }


    /**
     * Sets the Date format for corresponding date.
     *
     * @param date the new date format set
     */
    private String setDate(String date) {
        // Works like setSimpleDateFormat, but uses the cci_default_date_time pattern resource.
        String format = null;
        if (date != null) {
            SimpleDateFormat formatter = new SimpleDateFormat(getResources().getString(R.string.cci_default_date_time));
            Long lngTemp = Long.parseLong(date, 10);
            format = formatter.format(new Date(lngTemp.longValue()));
        }
        return format;
    }

    private void setValueAll(String value1, String value2, String rightLeft) {
        // Appends a row to the shared rowSets: value1 is the label, value2 the displayed value,
        // and rightLeft the column tag, L or R. A null value, or the word null in any case, is
        // skipped so no empty rows appear; the label is not checked.
        if (value2 != null && !value2.equalsIgnoreCase(NULL)) {
            rowSets.add(new OrderDetailRowSet(value1, value2, rightLeft));
        }
    }

    /**
     * Formats epoch milliseconds with the cci_date_24hr_format resource, then parses that text
     * with dd/MM/yyyy and formats it again, which keeps only day, month and year. If parsing
     * fails, the exception is logged and the first formatted string is returned.
     */
    private String setDateFormat(String dateFormat) {
        final String PATTERN = "dd/MM/yyyy";

        String format = null;
        if (dateFormat != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getResources().getString(R.string.cci_date_24hr_format));
            Long lngTemp = Long.parseLong(dateFormat, 10);
            format = simpleDateFormat.format(new Date(lngTemp));

            DateFormat parser = new SimpleDateFormat(PATTERN);

            try {
                Date date = parser.parse(format);

                format = parser.format(date);

            } catch (ParseException exp) {
                Logger.e(TAG, "Parse ex", exp);
            }

        }
        return format;
    }

    private String setDatetimeFormat(String dateFormat) {
        // "HH" is the 24-hour clock field, so an afternoon time such as 14:30 stays 14:30 on the
        // reformat.
        final String PATTERN = "dd/MM/yyyy HH:mm";

        // Uses the same two-step reformat as setDateFormat, but the target is dd/MM/yyyy HH:mm, so
        // seconds are dropped when the parse succeeds. If parsing fails, the intermediate text is
        // returned unchanged.
        String format = null;
        if (dateFormat != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getResources().getString(R.string.cci_date_24hr_format));
            Long lngTemp = Long.parseLong(dateFormat, 10);
            format = simpleDateFormat.format(new Date(lngTemp));

            DateFormat parser = new SimpleDateFormat(PATTERN);

            try {
                Date date = parser.parse(format);

                format = parser.format(date);

            } catch (ParseException exp) {
                Logger.e(TAG, "Parse ex", exp);
            }

        }
        return format;
    }

    private String setDatetimeInEnglishFormat(String dateFormat) {
        // Formats and parses with the same pattern, so the result equals the first formatted text.
        // Example: epoch 0 in a UTC default zone gives 01/01/1970 00:00. The input must be
        // numeric, because parseLong sits outside the try.
        final String PATTERN = "dd/MM/yyyy HH:mm";

        String format = null;
        if (dateFormat != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PATTERN);
            Long lngTemp = Long.parseLong(dateFormat, 10);
            format = simpleDateFormat.format(new Date(lngTemp));

            DateFormat parser = new SimpleDateFormat(PATTERN);

            try {
                Date date = parser.parse(format);

                format = parser.format(date);

            } catch (ParseException exp) {
                Logger.e(TAG, "Parse ex", exp);
            }

        }
        return format;
    }

    private String setDatetimeFormatter(String dateFormat) {
        // Reformats to the month-first pattern MM/dd/yyyy HH:mm:ss. The intermediate text from
        // cci_date_24hr_format must parse under that pattern; otherwise the exception is logged
        // and the intermediate text is returned as it is.
        final String PATTERN = "MM/dd/yyyy HH:mm:ss";

        String format = null;
        if (dateFormat != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getResources().getString(R.string.cci_date_24hr_format));
            Long lngTemp = Long.parseLong(dateFormat, 10);
            format = simpleDateFormat.format(new Date(lngTemp));

            DateFormat parser = new SimpleDateFormat(PATTERN);

            try {
                Date date = parser.parse(format);

                format = parser.format(date);

            } catch (ParseException exp) {
                Logger.e(TAG, "Parse ex", exp);
            }

        }
        return format;
    }

    public void showheader(boolean show) {
        // Stores the header flag in the CCICoreUtility singleton. onResume reads it, so a change
        // takes effect at the next resume of any instance.
        CCICoreUtility.getInstance().setOrderDetailsHeaderShow(show);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only tablets toggle the header layout; on phones it keeps its state from the inflated
        // layout.
        if (CCICoreUtility.getInstance().isOrderDetailsHeaderShow()) {
            if (CCConfig.isTablet()) {
                layoutHeader.setVisibility(View.VISIBLE);
            }
        } else {
            if (CCConfig.isTablet()) {
                layoutHeader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true only for a value that parses as a BigDecimal strictly above zero. Example:
     * 12.50 gives true; 0.00 and -3 give false; null, an empty string or a comma decimal such as
     * 1,5 fails to parse, is logged and gives false.
     */
    private boolean checkIfZero(String inputAmountString) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(inputAmountString);
        } catch (Exception exception) {
            Logger.e(TAG, exception.toString());
            return false;
        }
        if (amount.compareTo(BigDecimal.ZERO) > 0) {
            return true;
        }
        return false;
    }

    /**
     * Check for the security code type, if ISIN use ISI instead.
     *
     * @param securityCodeType Security Code type.
     * @return security code type
     */
    private String getCorrectSecurityCodeType(String securityCodeType) {
        // Maps ISIN in any letter case to ISI and returns other codes unchanged; a null argument
        // throws NullPointerException.
        if (securityCodeType.equalsIgnoreCase("ISIN")) {
            securityCodeType = "ISI";
        }

        return securityCodeType;
    }

    /**
     * Display no data screen.
     */
    private void showNoData() {
        // Hides the spinner and shows the no-data text. The scroll view stays hidden as set in
        // onCreateView. It is called from the UI-thread callbacks, which need an attached activity
        // for getActivity.
        mProgressBar.setVisibility(View.GONE);
        nodataText.setVisibility(View.VISIBLE);
        nodataText.setText(getActivity().getResources().getString(R.string.CCITx_cci_no_data));
    }

} // end of class
