/*
 * Shows the confirmation screen after an order cancellation and offers links to the order book,
 * the portfolio and the security's snapshot. onCreateView inflates the layout, wires the buttons
 * and calls bindData. bindData reads a CancelOrderConfirmResponse from the fragment arguments,
 * writes a status sentence and fills two list views with label/value rows. The row builders share
 * the rowSets field through addAvailableData. The order book and portfolio buttons post shell
 * events on SDKEventBus. The snapshot button restarts a market-data task, created in bindData for
 * the security code, whose callback either posts a snapshot event or shows a toast.
 */
package com.brataza.cci.mobile.module.ordercancel.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.events.OrderConfirmOrderSelectedEvent;
import com.melretix.cci.mobile.module.core.service.events.OrderConfirmPortfolioSelectedEvent;
import com.melretix.cci.mobile.module.core.service.events.OrderConfirmSnapshotSelectedEvent;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.ExpandedListView;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.mdservice.factory.MarketDataServiceFactory;
import com.brataza.cci.mobile.module.ordercancel.data.OrderCancelRowSet;
import com.brataza.cci.mobile.module.ordercancel.data.OrderDetailListAdapter;
import com.brataza.cci.mobile.module.transaction.response.accounts.ordercancel.CancelOrderConfirmResponse;
import com.brataza.cci.tx.service.TXConfigProvider;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * <h1>OrderCancelConfirmation class VMC</h1>
 * This class is used for CancelOrderConfirmation Screen display Order details and order cancellation details and go back to order book and portfolio.
 * Which Implement on Snapshot
 */
public class OrderCancelConfirmation extends AbstractOrderCancelBaseVMC {
    public Map vmcDetailsMap;
    public View mainView;
    /**
     * Read from Config in onCreateView; when false, the order details container is hidden with
     * GONE, so it takes no layout space.
     */
    public boolean isOrderDetailsVisible;
    /**
     * Scratch list shared by getOrderDetailListLeft and getOrderDetailListRight. Each builder
     * replaces it with a new list, fills it through addAvailableData, then copies it out, so the
     * two adapters never share a list.
     */
    public List<OrderCancelRowSet> rowSets;
    /**
     * Row labels read from string resources in initOrderCancelPreviewParams, which must run before
     * any row using them is built.
     */
    public String NET_AMOUNT_OF_FEES_AND_CANCELLATION_COMMISSION, QUANTITY_AWAITING_TO_BE_EXECUTED, ESTIMATED_GROSS_AMOUNT_OF_CANCELLATION;
    /**
     * Baseline for the limit-price check in getOrderDetailListRight: only limits strictly greater
     * than this value are displayed.
     */
    public BigDecimal zero = new BigDecimal("0");
    /**
     * Set in bindData before either detail list is built; it switches the currency, quantity and
     * limit rows to their bond forms.
     */
    public boolean isBond=false;
    public static final String SPACE=" ";
    public static final String PERCENT_SYMBOL="%";
    /**
     * Compared case-insensitively with the LIMIT_UNIT_TYPE argument, so "per" and "Per" also mark
     * a bond.
     */
    public static final String BOND_LIMIT_UNIT_TYPE="PER";
    /**
     * Passed as both decimal arguments when a bond quantity is formatted, so an initial amount
     * always uses the same two-decimal setting.
     */
    public static final int BOND_AMOUNT_DECIMAL_LIMIT = 2;

    /**
     * The first two lists hold the left and right order-detail columns that bindData fills. The
     * third is looked up from the layout but never given an adapter here.
     */
    public ExpandedListView orderCancel_confirmation_list1, orderCancel_confirmation_list2, orderCancel_reminder_list;
    public Button orderCancelSnapshotButton;
    public ImageView orderValidate_close;
    public ProgressBar progressBar;
    public LinearLayout orderDetailsContainer;

    /**
     * The order of steps matters: the analytics hook and parameters are set up before the view is
     * inflated. bindData runs last because it reads mainView and the list fields assigned above
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        vmcDetailsMap = new Hashtable();
        // setTag depends on this hook, so the listeners and onResume can only tag actions after
        // this assignment.
        analyticsHook = HookFactory.getInstance().getAnalyticsHook();
        initParams();
        initOrderCancelPreviewParams();
        mainView = inflater.inflate(R.layout.cci_ordercancel_confirmation, container, false);
        TextView header = (TextView) mainView.findViewById(R.id.cci_order_cancel_page_title_textview);
        orderDetailsContainer = (LinearLayout) mainView.findViewById(R.id.ordercancel_confirmation_order_details_container);
        orderCancel_confirmation_list1 = (ExpandedListView) mainView.findViewById(R.id.ordercancel_confirmation_detail_list_left);
        orderCancel_confirmation_list2 = (ExpandedListView) mainView.findViewById(R.id.ordercancel_confirmation_detail_list_right);
        orderCancel_reminder_list = (ExpandedListView) mainView.findViewById(R.id.ordercancel_confirmation_cancell_detail_list);
        Button orderCancel_orderbook = (Button) mainView.findViewById(R.id.ordercancel_orderbook_button);
        // Each button copies the title's typeface, so all three buttons use the same font as the
        // page header.
        orderCancel_orderbook.setTypeface(header.getTypeface());
        orderCancelSnapshotButton = (Button) mainView.findViewById(R.id.ordercancel_snapshot_button);
        orderCancelSnapshotButton.setTypeface(header.getTypeface());
        orderValidate_close = (ImageView) mainView.findViewById(R.id.order_validation_close_last);
        Button orderCancel_portfolio = (Button) mainView.findViewById(R.id.ordercancel_portfolio_button);
        orderCancel_portfolio.setTypeface(header.getTypeface());
        isOrderDetailsVisible = Config.getInstance().isOrderDetailsVisibleInOrderCancelConfirm();
        progressBar = (ProgressBar) mainView.findViewById(R.id.ordercancel_progressbar);

        // Posts a close event to the shell, then works on the activity's support fragment manager
        // to leave the screen.
        orderValidate_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDKEventBus.post(new ShellEvent("module.ordercanel.orderconfirmation.close", ApplicationContextHolder.getInstance().getApplicationContext(), null));
                getActivity().getSupportFragmentManager().d();
            }
        });

        orderCancel_orderbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTag("orderBookButtonPress");
                // the listener's own class name is sent as the event source
                sendDataOrderConfirmOrderSelectedToShell(getClass().getName());
            }
        });

        orderCancel_portfolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTag("portfolioButtonPress");
                // the listener's own class name is sent as the event source
                sendDataOrderConfirmPortfolioSelectedToShell(getClass().getName());
            }
        });

        // onSendRequest disables the button and shows the progress bar before the request starts.
        // Each path must end in onFinishRequest, directly or through a callback, or the button
        // stays disabled.
        orderCancelSnapshotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSendRequest();
                setTag("snapshotButtonPress");
                // The task is stopped and started again so that every press issues a fresh
                // security-type request. A null task means bindData had no security code, so the
                // error toast is shown at once.
                if (mDTask != null) {
                    mDTask.stop();
                    mDTask.start();
                } else {
                    onSecurityInfoNotAvailable();
                }
            }
        });

        // Applied before bindData; the detail lists are filled even when their container is
        // hidden.
        orderDetailsContainer.setVisibility(isOrderDetailsVisible ? View.VISIBLE : View.GONE);
        bindData();
        return mainView;
    }

    @Override
    public void onEvent(ShellEvent shellEvent) {

    }

    private void onSecurityInfoNotAvailable() {
        Toast.makeText(getActivity(), getString(R.string.cci_ordercancel_confirmation_security_info_n_a),
                Toast.LENGTH_LONG).show();
        onFinishRequest();
    }

    private void onSendRequest() {
        orderCancelSnapshotButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }
    // UI Data binding
    public void bindData() {

        // The response arrives as a Serializable under this key. If it is absent, the header texts
        // keep their layout defaults.
        cancelOrderConfirmResponse = (CancelOrderConfirmResponse) getArguments().getSerializable("ORDERCANCEL_ORDER_DETAILS");
        String limitUnitType = getArguments().getString("LIMIT_UNIT_TYPE");
        // Bond mode needs all three conditions. For example, with the config flag on and
        // limitUnitType "per", isBond is true; with the flag off, "PER" still gives false.
        isBond = Config.getInstance().isBondExceptionOrderEnabled() && limitUnitType != null && limitUnitType.equalsIgnoreCase(BOND_LIMIT_UNIT_TYPE);
        if (cancelOrderConfirmResponse != null) {
            String textForDynamicStrings = null;

            String securityAccountNumber = cancelOrderConfirmResponse.getSecurityAccountNumber();
            // The account number is appended to the label's existing layout text, so the label
            // reads as its prefix followed by the number. A second view shows the number on its
            // own.
            if (securityAccountNumber != null) {
                TextView orderNatureTextView = (TextView) mainView.findViewById(R.id.ordercancel_confirmation_account_details);
                orderNatureTextView.setText(orderNatureTextView.getText() + securityAccountNumber);

                TextView colonConvertTextview = (TextView) mainView.findViewById(R.id.ordercancel_security_acc_no);
                colonConvertTextview.setText(securityAccountNumber);
            }

            TextView statusDetailsForDynamicStrings = (TextView) mainView.findViewById(R.id.order_cancel_confirmation_status_details);
            // The sentence starts from the text already in the layout, and the date and reference
            // parts are appended only when present.
            StringBuilder stringBuilderDetailsForDynamicStrings = new StringBuilder(statusDetailsForDynamicStrings.getText().toString());
            if (cancelOrderConfirmResponse.getCancellationDate() != null) {
                // The helper returns the date in element 0 and the time in element 1. The result
                // is " date " + the "at" string + " time ", followed by the reference part.
                String[] date = AbstractOrderCancelBaseVMC.getDateAndTimeFromLong(cancelOrderConfirmResponse.getCancellationDate(),
                        getResources().getString(R.string.cci_default_date), "HH:mm:ss");
                textForDynamicStrings = " " + date[0] + " ";
                stringBuilderDetailsForDynamicStrings.append(textForDynamicStrings);
                stringBuilderDetailsForDynamicStrings.append(getResources().getString(R.string
                        .cci_ordercancel_confirmation_content_at) + " " + date[1] + " ");
            }

            if (cancelOrderConfirmResponse.getOrderReference() != null) {
                stringBuilderDetailsForDynamicStrings.append(getResources().getString(R.string
                        .cci_ordercancel_confirmation_content_part2) + " "
                        + cancelOrderConfirmResponse.getOrderReference());
            }
            statusDetailsForDynamicStrings.setText(stringBuilderDetailsForDynamicStrings.toString());
        }
        // Each call resets rowSets, so the left list must be copied before the right one is built;
        // the returned copies keep the two adapters independent.
        List<OrderCancelRowSet> cancelOrderDetailsLeftList = getOrderDetailListLeft();
        OrderDetailListAdapter mOrderDetailsLeftAdapter = new OrderDetailListAdapter(ApplicationContextHolder.getInstance().getApplicationContext(), cancelOrderDetailsLeftList, true);
        orderCancel_confirmation_list1.setAdapter(mOrderDetailsLeftAdapter);

        List<OrderCancelRowSet> cancelOrderDetailsRightList = getOrderDetailListRight();
        OrderDetailListAdapter mOrderDetailsRightAdapter = new OrderDetailListAdapter(ApplicationContextHolder.getInstance().getApplicationContext(), cancelOrderDetailsRightList, true);
        orderCancel_confirmation_list2.setAdapter(mOrderDetailsRightAdapter);

        // The task is created only when a security code exists; otherwise mDTask stays null and
        // the snapshot button shows the unavailable toast.
        if (cancelOrderConfirmResponse != null) {
            final String securityCode = cancelOrderConfirmResponse.getSecurityCode();
            if (securityCode != null) {
                initializeMDTask(securityCode);
            }
        }
    }

    private List<OrderCancelRowSet> getOrderCancelDetailList() {
        List<OrderCancelRowSet> orderCancelRowSets = new ArrayList<>();
        String quantity;
        if (cancelOrderConfirmResponse.getNotExecutedQuantity() == null) {
            quantity = getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc);
        } else {
            try {
                quantity = String.valueOf(cancelOrderConfirmResponse.getNotExecutedQuantity());
                orderCancelRowSets.add(new OrderCancelRowSet(QUANTITY_AWAITING_TO_BE_EXECUTED,
                        cancelOrderConfirmResponse.getNotExecutedQuantity() + cancelOrderConfirmResponse.getNotExecutedCurrency()));
            } catch (Exception e) {
                quantity = getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc);
            }
        }

        orderCancelRowSets.add(new OrderCancelRowSet(QUANTITY_AWAITING_TO_BE_EXECUTED, quantity));

        BigDecimal estimatedGrossAmountCancellation = cancelOrderConfirmResponse.getCancellationGrossAmount();
        if (estimatedGrossAmountCancellation != null) {
            String estimatedGrossAmount = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(estimatedGrossAmountCancellation);
            if (cancelOrderConfirmResponse.getCancellationFeesAmountCurrency() != null) {
                orderCancelRowSets.add(new OrderCancelRowSet(ESTIMATED_GROSS_AMOUNT_OF_CANCELLATION, new StringBuilder(estimatedGrossAmount)
                        .append(SPACE)
                        .append(cancelOrderConfirmResponse.getCancellationFeesAmountCurrency()).toString()));

            } else {

                orderCancelRowSets.add(new OrderCancelRowSet(ESTIMATED_GROSS_AMOUNT_OF_CANCELLATION, estimatedGrossAmount));
            }

        }

        BigDecimal estimatedFees = cancelOrderConfirmResponse.getCancellationFeesAmount();
        if (estimatedFees != null) {
            String estimatedFeesStr = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(estimatedFees);
            if (cancelOrderConfirmResponse.getCancellationFeesAmountCurrency() != null) {
                orderCancelRowSets.add(new OrderCancelRowSet(NET_AMOUNT_OF_FEES_AND_CANCELLATION_COMMISSION, new StringBuilder(estimatedFeesStr)
                        .append(SPACE)
                        .append(cancelOrderConfirmResponse.getCancellationFeesAmountCurrency()).toString()));

            } else {
                orderCancelRowSets.add(new OrderCancelRowSet(NET_AMOUNT_OF_FEES_AND_CANCELLATION_COMMISSION, estimatedFeesStr));
            }

        }
        return orderCancelRowSets;
    }

    /**
     * Central filter for all detail rows: a null value drops the row entirely instead of showing
     * an empty label.
     */
    private void addAvailableData(String labelName, String dataVal) {
        if (dataVal != null) {
            rowSets.add(new OrderCancelRowSet(labelName, dataVal));
        }
    }

    /**
     * Builds the left column in a fixed display order: reference, name, code, type, exchange,
     * status, market, direction and currency. For bonds, the currency row shows the percentage
     * string instead of the quotation currency.
     */
    private List<OrderCancelRowSet> getOrderDetailListLeft() {
        rowSets = new ArrayList<>();
        List<OrderCancelRowSet> tempOrderDetailListLeft = new ArrayList<>();
        addAvailableData(REFERENCE, cancelOrderConfirmResponse.getOrderReference());
        addAvailableData(NAME, cancelOrderConfirmResponse.getSecurityName());
        addAvailableData(ISIN, cancelOrderConfirmResponse.getSecurityCode());

        addAvailableData(TYPE, cancelOrderConfirmResponse.getSecurityClassLabel());


        addAvailableData(STOCK_EXCHANGE, cancelOrderConfirmResponse.getStockexchangeName());
        addAvailableData(STATUS, cancelOrderConfirmResponse.getOrderStatus());
        addAvailableData(MARKET_PLACE, cancelOrderConfirmResponse.getMarket());
        addAvailableData(DIRECTION, cancelOrderConfirmResponse.getOrderNature());

        if (isBond) {
            addAvailableData(CURRENCY, getString(R.string.cci_order_cancel_percentage));
        } else {
            addAvailableData(CURRENCY, cancelOrderConfirmResponse.getQuotationCurrency());
        }


        // Copies the rows so the returned list stays unchanged when rowSets is replaced for the
        // right column.
        tempOrderDetailListLeft.addAll(rowSets);
        return tempOrderDetailListLeft;
    }

    /**
     * Builds the right column: quantity, price and date rows, then amount and fee rows with their
     * currency appended when one is present, then fund and IPO rows. Each row goes through
     * addAvailableData, so null values are skipped.
     */
    private List<OrderCancelRowSet> getOrderDetailListRight() {
        rowSets = new ArrayList<>();

        List<OrderCancelRowSet> tempOrderDetailListRight = new ArrayList<>();
        String financialInstrumentQuantityCurrency = cancelOrderConfirmResponse.getQuantityCurrency();


        String quantity = null;
        if (cancelOrderConfirmResponse.getQuantity() != null) {
            quantity = cancelOrderConfirmResponse.getQuantity().toString();
            // Bonds are formatted with the fixed two-decimal limit. Other quantities derive their
            // decimal count from the value itself.
            if (isBond) {
                quantity = Formatter.stringFormatterWithoutTrialingZeros(quantity, BOND_AMOUNT_DECIMAL_LIMIT, BOND_AMOUNT_DECIMAL_LIMIT, true);
            } else {
                // The decimal count is only looked up when the quantity's text contains a dot, so
                // a whole quantity such as 100 is formatted with count 0.
                int count = 0;
                if (String.valueOf(cancelOrderConfirmResponse.getQuantity()).contains(".")) {
                    count = CCUtils.getDecimalCount(cancelOrderConfirmResponse.getQuantity());
                }
                // The count is capped at five; for example, a quantity reported with 7 decimals is
                // formatted with count 5.
                if (count > 5) {
                    count = 5;
                }
                quantity = Formatter.stringFormatterWithoutTrialingZeros(quantity, count, count, false);
            }
        }

        // Bonds show the quantity as an initial amount followed by the quantity currency. Other
        // orders show the plain formatted quantity under the quantity label.
        if (isBond){
            addAvailableData(INITIAL_AMOUNT, quantity+ SPACE+financialInstrumentQuantityCurrency);
        } else {
            addAvailableData(QUANTITY, quantity);
        }
        addAvailableData(AMOUNT_ASKED, cancelOrderConfirmResponse.getAskedPrice());
        // The registration date is shown as date and time joined by a space, using the default
        // date pattern and a time pattern without seconds.
        if (cancelOrderConfirmResponse.getRecordDate() != null) {
            String[] date = AbstractOrderCancelBaseVMC.getDateAndTimeFromLong(
                    cancelOrderConfirmResponse.getRecordDate(), getResources().getString(R.string.cci_default_date),
                    getResources().getString(R.string.cci_default_time_without_sec));
            addAvailableData(REGESTRATION_DATE, date[0] + " " + date[1]);
        }
        addAvailableData(ORDER_TYPE, cancelOrderConfirmResponse.getOrderType());
        addAvailableData(ORIGIN, cancelOrderConfirmResponse.getOrderChannel());
        if (cancelOrderConfirmResponse.getExpirationDate() != null) {
            addAvailableData(VALIDITY, DateFormatter.convertToDateInSimpleDateFormat(cancelOrderConfirmResponse.getExpirationDate().toString()));
        }
        BigDecimal orderLimit = cancelOrderConfirmResponse.getLimitPrice();
        // BigDecimal.compareTo returns 1 only for a value greater than zero, so a limit of 0 or a
        // negative limit is omitted and 12.5 is shown. Bonds get " %" appended; other orders get
        // the quantity currency when it is non-null.
        if (orderLimit != null && orderLimit.compareTo(zero) == 1) {

            String limitPriceFormatted = Formatter.stringFormatterWithoutTrialingZeros(orderLimit.toString(), 5, 5, true);

            if (isBond) {
                addAvailableData(LIMIT, limitPriceFormatted+ SPACE+PERCENT_SYMBOL);
            } else {
                addAvailableData(LIMIT, financialInstrumentQuantityCurrency != null ? limitPriceFormatted + " " + financialInstrumentQuantityCurrency : limitPriceFormatted);
            }

        }
        // The trigger price uses the same five-decimal formatting as the limit and always takes
        // the quantity currency suffix; it has no bond variant.
        if (cancelOrderConfirmResponse.getTriggerPrice() != null) {
            String stopPriceFormatted = Formatter.stringFormatterWithoutTrialingZeros(cancelOrderConfirmResponse.getTriggerPrice().toString(), 5, 5, true);
            addAvailableData(STOP, financialInstrumentQuantityCurrency != null ? stopPriceFormatted + " " + financialInstrumentQuantityCurrency : stopPriceFormatted );

        }
        addAvailableData(MODE, cancelOrderConfirmResponse.getMarketMode());
        addAvailableData(PHASE, cancelOrderConfirmResponse.getMarketPhase());
        addAvailableData(CASH_ACCOUNT, cancelOrderConfirmResponse.getCashAccountNumber());

        // The gross amount and the fees are formatted with the same "###,###.####" pattern and 4/2
        // arguments, and each takes its own currency when one is present.
        BigDecimal estimatedGrossAmount = cancelOrderConfirmResponse.getEstimatedGrossAmount();
        if (estimatedGrossAmount != null) {
            String estimatedGrossAmountStr = Formatter.formatAll(String.valueOf(estimatedGrossAmount), "###,###.####", 4, 2);
            addAvailableData(GROSS_AMOUNT_IN_CURRENCY, cancelOrderConfirmResponse.getEstimatedGrossAmountCurrency() != null ? (estimatedGrossAmountStr + " " + cancelOrderConfirmResponse.getEstimatedGrossAmountCurrency()) : estimatedGrossAmountStr);
        }

        BigDecimal estimatedFees = cancelOrderConfirmResponse.getEstimatedFees();
        if (estimatedFees != null) {
            String estimatedFeesStr = Formatter.formatAll(String.valueOf(estimatedFees), "###,###.####", 4, 2);
            addAvailableData(FEES_ESTIMATION, cancelOrderConfirmResponse.getEstimatedFeesCurrency() != null ? (estimatedFeesStr + " " + cancelOrderConfirmResponse.getEstimatedFeesCurrency()) : estimatedFeesStr);
        }

        // The net amount uses the two-decimal currency formatter instead of the pattern used for
        // the gross amount and fees.
        BigDecimal globalEstimatedNetAmount = cancelOrderConfirmResponse.getEstimatedGlobalNetAmount();
        String globalEstimatedNetAmount_currency = cancelOrderConfirmResponse.getEstimatedGlobalNetAmountCurrency();
        if (globalEstimatedNetAmount != null) {
            String globalEstimatedNetAmountForrmated = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(globalEstimatedNetAmount);
            addAvailableData(NET_ESTIMATED_AMOUNT, globalEstimatedNetAmount_currency != null ? (globalEstimatedNetAmountForrmated + " " + globalEstimatedNetAmount_currency) : globalEstimatedNetAmountForrmated);
        }

        if (cancelOrderConfirmResponse.getPaymentDate() != null) {
            addAvailableData(PAYMENT_DATE, DateFormatter.convertToDateInSimpleDateFormat(cancelOrderConfirmResponse.getPaymentDate().toString()));
        }

        // Exchange, bank and issuer fees arrive as strings and are shown unformatted, with the
        // cash account currency appended.
        if (cancelOrderConfirmResponse.getExchangeFees() != null) {
            String exchangeFees = cancelOrderConfirmResponse.getExchangeFees();
            addAvailableData(EXCHANGE_FEES, cancelOrderConfirmResponse.getCashAccountCurrency() != null ? (exchangeFees + " " + cancelOrderConfirmResponse.getCashAccountCurrency()) : exchangeFees);

        }


        if (cancelOrderConfirmResponse.getFundFiscalCategoryName() != null) {
            addAvailableData(ISSUER, cancelOrderConfirmResponse.getFundFiscalCategoryName());
        }

        if (cancelOrderConfirmResponse.getFundBankFees() != null) {
            String bankFees = cancelOrderConfirmResponse.getFundBankFees();
            addAvailableData(BANK_FEES, cancelOrderConfirmResponse.getCashAccountCurrency() != null ? (bankFees + " " + cancelOrderConfirmResponse.getCashAccountCurrency()) : bankFees);
        }

        addAvailableData(CURRENCY_QUOTATION, cancelOrderConfirmResponse.getCurrency());

        addAvailableData(TYPE, cancelOrderConfirmResponse.getFundClassificationName());
        addAvailableData(FISCAL_CATEGORY, cancelOrderConfirmResponse.getFundFiscalCategoryName());
        addAvailableData(CLASSIFICATION, cancelOrderConfirmResponse.getFundClass());

        // The configured maximum and minimum decimal places apply only to the fund's last known
        // value below.
        int maxDecPoints = Config.getInstance().getMaxDecimalPointsForQuote();
        int minDecPoints = Config.getInstance().getMinDecimalPointsForQuote();

        if (cancelOrderConfirmResponse.getFundLastKnownValue() != null) {
            String bfNumericValue = Formatter.stringFormatter(cancelOrderConfirmResponse.getFundLastKnownValue(), maxDecPoints, minDecPoints);
            addAvailableData(FUND_LAST_PRICE, cancelOrderConfirmResponse.getFundLastknownValueCurrency() != null ? (bfNumericValue + " " + cancelOrderConfirmResponse.getFundLastknownValueCurrency()) : bfNumericValue);
        }

        // The cut-off time row needs the config flag and a positive millisecond value; zero means
        // no row.
        if (Config.getInstance().isCutOffTimeForOrderCancelConfirmVisible()) {
            long cutOffTimeMills = cancelOrderConfirmResponse.getFundCutoffTime();
            if (cutOffTimeMills > 0) {
                String cutOffTime = DateFormatter.getLongTimeToTimeFormat(cutOffTimeMills);
                addAvailableData(CUT_OFF_TIME, cutOffTime);
            }
        }

        if (cancelOrderConfirmResponse.getFundIssuerFees() != null) {
            String issuerFees = cancelOrderConfirmResponse.getFundIssuerFees();
            addAvailableData(ISSUER_FEES, cancelOrderConfirmResponse.getCashAccountCurrency() != null ? (issuerFees + " " + cancelOrderConfirmResponse.getCashAccountCurrency()) : issuerFees);
        }

        addAvailableData(IPO_PHASE, cancelOrderConfirmResponse.getIpoOrderCategory());
        addAvailableData(IPO_CREATORNAME, cancelOrderConfirmResponse.getIpoOrderCreatorName());

        // Copies the rows to a separate list, as for the left column, so later changes to rowSets
        // do not alter this adapter's data.
        tempOrderDetailListRight.addAll(rowSets);
        return tempOrderDetailListRight;
    }

    /**
     * Wraps the source name in an OrderConfirmOrderSelectedEvent under the "BUNDLE" key and posts
     * it on the order-details channel for the shell to handle.
     */
    private void sendDataOrderConfirmOrderSelectedToShell(String sourceName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE", new OrderConfirmOrderSelectedEvent(sourceName));
        SDKEventBus.post(new ShellEvent("module.ordercanel.orderdetails", ApplicationContextHolder.getInstance().getApplicationContext(), bundle));
    }

    /**
     * Same mechanism as the order-book event, but posts an OrderConfirmPortfolioSelectedEvent on
     * the portfolio channel.
     */
    private void sendDataOrderConfirmPortfolioSelectedToShell(String sourceName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE", new OrderConfirmPortfolioSelectedEvent(sourceName));
        SDKEventBus.post(new ShellEvent("module.ordercanel.portfolio", ApplicationContextHolder.getInstance().getApplicationContext(), bundle));
    }

    /**
     * Created at most once, by initializeMDTask. The snapshot button restarts it, and onPause
     * stops it.
     */
    public Task mDTask = null;

    private void initializeMDTask(String isin) {
        // The null check keeps a single task and callback for the fragment, so repeated bindData
        // calls do not create extra requests.
        if (mDTask == null) {
            mDTask = MarketDataServiceFactory.getInstance().getMarketDataServiceProvider().getSecurityType
                    (isin, new RequestCallback<CCSecTypeEnum>() {
                        @Override
                        public void onError(MarketDataServiceException exception) {
                            // Each callback stops the task first, so a restarted request produces
                            // one result per button press, then ends the loading state.
                            mDTask.stop();
                            onSecurityInfoNotAvailable();
                        }

                        @Override
                        public void onDataChanged(CCSecTypeEnum ccSecTypeEnum) {
                            mDTask.stop();
                            // Only a known, non-null security type opens the snapshot. A null or
                            // SECURITY_TYPE_UNKNOWN result shows the same toast as an error does.
                            if (ccSecTypeEnum != null && (
                                    ccSecTypeEnum != CCSecTypeEnum.SECURITY_TYPE_UNKNOWN)) {
                                navigateToSnapshot(ccSecTypeEnum);
                            } else {
                                onSecurityInfoNotAvailable();
                            }
                        }
                    });
        }
    }

    /**
     * Ends the loading state first, then builds a CCSecurity from the response's code and the
     * resolved type's index as a string, and posts it as an OrderConfirmSnapshotSelectedEvent on
     * the snapshot channel.
     */
    private void navigateToSnapshot(CCSecTypeEnum ccSecTypeEnum) {
        onFinishRequest();
        final String securityCode = cancelOrderConfirmResponse.getSecurityCode();
        if (securityCode != null) {

            CCSecurity security = new CCSecurity();
            security.setIsin(securityCode);
            security.setSecurityType("" + ccSecTypeEnum.getIndex());
            security.setSecurityCodeType(1);

            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE",
                    new OrderConfirmSnapshotSelectedEvent(security));

            SDKEventBus.post(new ShellEvent("module.ordercanel.orderTosnapshot",
                    ApplicationContextHolder.getInstance().getApplicationContext(), bundle));
        }
    }

    /**
     * Reverses onSendRequest: it re-enables the snapshot button and hides the progress bar. The
     * toast path and the navigation path both call it.
     */
    private void onFinishRequest() {
        orderCancelSnapshotButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * When a task exists, the button and progress bar are reset before the task is stopped, so
     * returning to the screen never leaves it stuck in the loading state.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mDTask != null) {
            onFinishRequest();
            mDTask.stop();
        }

    }

    /**
     * Each time the screen resumes, it records the ordering step and sends a screen-load analytics
     * tag.
     */
    @Override
    public void onResume() {
        super.onResume();
        TXConfigProvider.getInstance().getCciUtility().setOrderingStep("orderCancelConfirmation");
        setTag("orderCancelConfirmationFundLoad");
    }

    /**
     * Calls the base initParams and then loads the three cancellation labels from the activity, so
     * it needs the fragment to be attached.
     */
    public void initOrderCancelPreviewParams() {
        super.initParams();
        QUANTITY_AWAITING_TO_BE_EXECUTED = getActivity().getString(R.string.cci_ordercancel_QUANTITY);
        ESTIMATED_GROSS_AMOUNT_OF_CANCELLATION = getActivity().getString(R.string.cci_ordercancel_ESTIAMTED_AMOUNT);
        NET_AMOUNT_OF_FEES_AND_CANCELLATION_COMMISSION = getActivity().getString(R.string.cci_ordercancel_NET_AMOUNT);
    }

    /**
     * Every tag sends the same screen and element names with the given action, through the hook
     * assigned in onCreateView.
     */
    private void setTag(String action_name) {
        Map<String, String> tagdetails = new Hashtable<String, String>();
        tagdetails.put("VMC_NAME", "CancelOrder");
        tagdetails.put("ELEMENT_NAME", "CancelOrderConfirmation");
        tagdetails.put("ACTION_NAME", action_name);
        analyticsHook.trackAction(getActivity(), "tag",tagdetails);
    }
}
