/*
 * Shows a header for the security being ordered. It requests a security snapshot from the market
 * data service, formats the values into the header views and passes a SecurityDetails summary to
 * an OrderHeaderListener. A request starts either from an "ordermask_get" shell event whose order
 * mask type is "F", which looks the security up by ISIN, or from sendOrderHeaderRequest, which
 * uses an ID_NOTATION or ISIN code. The code type and value are stored in fields first;
 * getHeaderData then stops any running task and starts a new one, whose callback either binds data
 * or shows an error. onPause stops the task, and onResume restarts it when the network is up and
 * both request fields are set.
 */
package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.model.serviceparams.ServiceParams;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.mdservice.facade.MarketDataServiceProvider;
import com.brataza.cci.mobile.module.mdservice.factory.MarketDataServiceFactory;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskSecurityAccountDetailsEvent;
import com.brataza.cci.mobile.module.ordermask.data.events.SecurityDetails;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.Date;

public class OrderHeaderVmc extends BaseVmc {

    public static final String TAG = "OrderHeader";
    /**
     * Pattern handed to DateFormatter for the performance timestamp; setPerfDate shows only the
     * first element of the split result.
     */
    public static final String HEADER_DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss";


    public CCITextView ask_Value;
    public CCITextView bid_value;
    public LinearLayout orderHeaderLayout;

    public CCITextView orderHeaderErrorText;
    public CCITextView securityNameTextView;
    public CCITextView marketVenueNameView;
    public CCITextView homecode;
    public CCITextView homeCodeView;
    public CCITextView perfPercenatgeView;
    public CCITextView perfValueView;
    public CCITextView dateView;
    public CCITextView priceView;
    public CCITextView currency;
    public CCITextView buy;
    public CCITextView sell;
    /**
     * Set by onEvent. initializeUI hides the bid/ask rows only if this is already true when the
     * view is created; bindHeaderData hides them separately when the snapshot's type is a fund.
     */
    public boolean isFund = false;
    /**
     * Replaced by every getHeaderData call, which stops the previous task first so only one
     * request feeds the views.
     */
    public Task orderHeaderTask;
    public OrderHeaderListener onOrderHeaderListener;
    public ServiceParams.SecurityCodeType securityCodeType;
    public String securityCodeValue;
    /**
     * Loaded in onCreateView and indexed by security type id in getSecurityType, so it is
     * available only once the view exists.
     */
    public String[] securityTypeNames;
    public int securityType;
    /**
     * Set by sendOrderHeaderRequest; while false, bindHeaderData also reports the notation id
     * through onBestExchangeResponse.
     */
    public boolean isBestExchange = false;
    public ProgressBar orderHeaderProgress;
    public CCITextView suspendedLabelTextView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.cci_ordermask_order_header_view, viewGroup, false);
        initializeUI(view);
        // Loaded after initializeUI but before any request can bind data that reads it.
        securityTypeNames = getActivity().getResources().getStringArray(R.array.cci_tx_security_type_name);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, the no-data text is shown instead of restarting the task; the isAdded check
        // matters because a Fragment's getResources throws when it is not attached to an activity.
        if (!CCUtils.isNetworkAvailable()) {
            if (isAdded()) {
                noDataAvailable(this.getResources().getString(R.string.CCITx_cci_no_data));
            }
        } else if (orderHeaderTask != null && securityCodeType != null && securityCodeValue != null) {
            orderHeaderTask.start();
        }
    }

    private void hideErrorMsg() {
        // INVISIBLE rather than GONE keeps the error text's space in the layout.
        orderHeaderErrorText.setVisibility(View.INVISIBLE);
        orderHeaderLayout.setVisibility(View.VISIBLE);
    }

    private void showErrorMsg(String errorText) {
        orderHeaderErrorText.setText(errorText);
        orderHeaderErrorText.setVisibility(View.VISIBLE);
    }

    private void showSnapshotHeaderView() {
        orderHeaderLayout.setVisibility(View.VISIBLE);
        orderHeaderProgress.setVisibility(View.INVISIBLE);
    }

    private void hideOrderHeaderView() {
        // Called from initializeUI, so the progress bar shows until the first snapshot or error
        // arrives.
        orderHeaderLayout.setVisibility(View.INVISIBLE);
        orderHeaderProgress.setVisibility(View.VISIBLE);
    }

    public void hideHeaderProgress() {
        orderHeaderProgress.setVisibility(View.INVISIBLE);
    }

    public void noDataAvailable(String textMessage) {
        // Hides both the progress bar and the content, leaving only the error text visible.
        showErrorMsg(textMessage);
        orderHeaderProgress.setVisibility(View.INVISIBLE);
        orderHeaderLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs from the task's onDataChanged with a non-null snapshot. Optional fields are written
     * only when present, so a view keeps its earlier text if a later snapshot lacks that field.
     * Bid and ask are the exceptions: they fall back to the "nc" string in the view and to null in
     * the details.
     */
    private void bindHeaderData(SecurityInformation securityInformation) {
        hideErrorMsg();
        showSnapshotHeaderView();
        // Stored first because the ISIN line and the fund check further down both read it.
        securityType = securityInformation.getIdSecurityType();
        SecurityDetails orderHeaderData = new SecurityDetails();
        if (securityInformation.getBid() != null) {
            String bid_valueForFormatting = securityInformation.getBid().toString();
            // The details object gets the raw decimal string; only the view gets the formatted
            // text.
            orderHeaderData.setBuyValue(bid_valueForFormatting);
            String value_bid = Formatter.stringFormatterWithoutTrialingZeros(bid_valueForFormatting, 3, 3, true);
            ask_Value.setText(value_bid);
        } else {
            orderHeaderData.setBuyValue(null);
            ask_Value.setText(getResources().getString(R.string.CCITx_cci_nc));
        }
        if (securityInformation.getAsk() != null) {
            String ask_valueForFormatting = securityInformation.getAsk().toString();
            orderHeaderData.setSellValue(ask_valueForFormatting);
            String value_ask = Formatter.stringFormatterWithoutTrialingZeros(ask_valueForFormatting, 3, 3, true);
            bid_value.setText(value_ask);
        } else {
            orderHeaderData.setSellValue(null);
            bid_value.setText(getResources().getString(R.string.CCITx_cci_nc));
        }
        if (securityInformation.getHomeCode() != null) {
            String homeCode = securityInformation.getHomeCode();
            homecode.setText(homeCode);
        }
        if (securityInformation.getName() != null) {
            String securityName = securityInformation.getName();
            securityNameTextView.setText(securityName);
        }
        if (securityInformation.getPerfSortPercent() != null) {
            String perfPercentage = Formatter.percentageValueFormatterWithTwoDecimalDigits(securityInformation.getPerfSortPercent().toString());
            // The percent sign is passed as a separate suffix argument, not joined into the number
            // string.
            perfPercenatgeView.setText(perfPercentage, "%");
        }
        if (securityInformation.getCurrentPrice() != null) {
            String price = Formatter.quotesStandardFormatter(securityInformation.getCurrentPrice().toString());
            priceView.setText(price);
            // As with bid and ask, the listener receives the unformatted price string.
            orderHeaderData.setPrice(securityInformation.getCurrentPrice().toString());
        }
        String currencyCode = securityInformation.getCurrency();
        if (currencyCode != null) {
            // The view shows a localised symbol, while the details keep the plain ISO code.
            currency.setText(getCurrencySymbol(currencyCode));
            orderHeaderData.setCurrency(currencyCode);
        }
        if (securityInformation.getPerfDate() != null) {
            Date date = securityInformation.getPerfDate();
            long time = date.getTime();
            // The date is converted to epoch milliseconds before formatting with
            // HEADER_DATE_TIME_FORMAT.
            String[] dateTime = DateFormatter.getDateAndTimeFromLong(time, HEADER_DATE_TIME_FORMAT);
            setPerfDate(dateTime);
        }
        if (securityInformation.getNameSecurityType() != null) {
            String nameSecurityType = securityInformation.getNameSecurityType();
            nameSecurityType = nameSecurityType.toUpperCase();
            marketVenueNameView.setText(nameSecurityType);
        }
        String perfValueString = Formatter.percentageValueFormatterWithTwoDecimalDigits(securityInformation.getPerfValueString());
        // The null check applies to the formatter's result, not to the raw performance value.
        if (perfValueString != null) {
            // The sign comes from the formatted text: "+1.25" is shown as positive, and any other
            // start, such as "-0.40", is shown as negative.
            boolean negativePerformance = !perfValueString.startsWith("+");
            // The currency symbol is appended only when the snapshot carries a currency code.
            String updatedPerfPercent = new StringBuilder(perfValueString).append(currencyCode != null ? getCurrencySymbol(currencyCode) : "").toString();
            perfValueView.setTextPlusMinus(updatedPerfPercent, " ", negativePerformance);
        }
        if (securityInformation.getIsin() != null) {
            String isin = securityInformation.getIsin();
            // A positive type id appends its name from securityTypeNames; for example, ISIN "X"
            // with type 2 becomes "ISIN / X | " followed by securityTypeNames[2]. Zero or a
            // negative id shows the ISIN only.
            if (securityType > 0) {
                homeCodeView.setText(String.format("ISIN / %s | %s", isin, getSecurityType(securityType)));
            } else {
                homeCodeView.setText(String.format("ISIN / %s", isin));
            }
            orderHeaderData.setIsin(isin);
        }
        // The id is passed on as a decimal string, e.g. 3 becomes "3".
        if (securityInformation.getIdSecurityType() >= 0) {
            int idSecurityType = securityInformation.getIdSecurityType();
            orderHeaderData.setSecurityType(String.valueOf(idSecurityType));
        }
        String notation = securityInformation.getIdNotation();
        if (notation != null) {
            orderHeaderData.setIdnotation(notation);
        }
        // The listener always gets the details first. The notation id, which may be null, follows
        // only when the request was not flagged as best-exchange.
        if (onOrderHeaderListener != null) {
            onOrderHeaderListener.onOrderHeaderResponse(orderHeaderData);
            if (!isBestExchange()) {
                onOrderHeaderListener.onBestExchangeResponse(notation);
            }
        }
        // INVISIBLE keeps the space of the hidden bid/ask values and their labels.
        if (securityType == CCSecTypeEnum.SECURITY_TYPE_FUND.getIndex()) {
            ask_Value.setVisibility(View.INVISIBLE);
            bid_value.setVisibility(View.INVISIBLE);
            buy.setVisibility(View.INVISIBLE);
            sell.setVisibility(View.INVISIBLE);
        }
        // Only the value 1 shows the suspended label; any other value removes it from the layout
        // with GONE.
        if (securityInformation.getIdSuspended() == 1) {
            suspendedLabelTextView.setVisibility(View.VISIBLE);
        } else {
            suspendedLabelTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Maps eight ISO codes to string resources and returns any other code unchanged, e.g. "SEK"
     * stays "SEK". An exception is logged and the input is returned; a null code throws inside the
     * try, so null comes back.
     */
    private String getCurrencySymbol(String currency) {
        String returnCurrency = currency;
        try {
            if (currency.equals("EUR")) {
                returnCurrency = getResources().getString(R.string.CCITx_cci_EUR_ORDER);
            } else if (currency.equals("USD")) {
                returnCurrency = getResources().getString(R.string.CCITx_cci_USD);
            } else if (currency.equals("CHF")) {
                returnCurrency = getResources().getString(R.string.CCITx_cci_CHF);
            } else if (currency.equals("GBP")) {
                returnCurrency = getResources().getString(R.string.CCITx_cci_GBP);
            } else if (currency.equals("AUD")) {
                returnCurrency = getResources().getString(R.string.CCITx_cci_AUD);
            } else if (currency.equals("CAD")) {
                returnCurrency = getResources().getString(R.string.CCITx_cci_CAD);
            } else if (currency.equals("NZD")) {
                returnCurrency = getResources().getString(R.string.CCITx_cci_NZD);
            } else if (currency.equals("JPY")) {
                returnCurrency = getResources().getString(R.string.CCITx_cci_JPY);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Currency symbol", e);
        }
        return returnCurrency;
    }

    private void getHeaderData() {
        stopOrderHeaderTask();
        MarketDataServiceProvider marketDataServiceProvider = MarketDataServiceFactory.getInstance().getMarketDataServiceProvider();
        // Showing the server-unavailable message does not return; the request below is still
        // created and started, and its callbacks can replace that message.
        if (!marketDataServiceProvider.isConnected()) {
            noDataAvailable(getResources().getString(R.string.CCITx_cci_md_sever_n_a));
        }
        orderHeaderTask = marketDataServiceProvider.getSecurityInfo(securityCodeValue, securityCodeType, new RequestCallback<SecurityInformation>() {
            @Override
            public void onError(MarketDataServiceException e) {
                Logger.e(TAG, "Order header request", e);
                noDataAvailable(getResources().getString(R.string.CCITx_cci_no_data));
            }

            @Override
            public void onDataChanged(SecurityInformation securityInformation) {
                // A null snapshot is handled like a request error.
                if (securityInformation != null) {
                    orderHeaderProgress.setVisibility(View.GONE);
                    orderHeaderLayout.setVisibility(View.VISIBLE);
                    bindHeaderData(securityInformation);
                } else {
                    noDataAvailable(getResources().getString(R.string.CCITx_cci_no_data));
                }
            }
        });
        // Started straight away; onPause stops it and onResume starts this same task again.
        orderHeaderTask.start();
    }

    private String getSecurityType(int index) {
        // Called only with ids greater than zero, from bindHeaderData.
        return securityTypeNames[index];
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps callbacks from updating views while the screen is paused.
        stopOrderHeaderTask();
    }

    private void stopOrderHeaderTask() {
        if (orderHeaderTask != null) {
            orderHeaderTask.stop();
        }
    }

    @Override
    public void onEvent(ShellEvent shellEvent) {
        // All other event names are ignored.
        if (shellEvent.getEventName().equals("ordermask_get")) {
            // The event travels serialized in the shell bundle under "BUNDLE"; a null value leaves
            // the header untouched.
            OrderMaskSecurityAccountDetailsEvent orderMaskSecurityAccountDetailsEvent = (OrderMaskSecurityAccountDetailsEvent) shellEvent.getBundle().getSerializable("BUNDLE");
            if (orderMaskSecurityAccountDetailsEvent != null) {
                // The type is matched case-insensitively, so "f" also counts. Offline, an error is
                // shown, but the request below is still made.
                if (orderMaskSecurityAccountDetailsEvent.getData().getOrderMaskType().equalsIgnoreCase("F")) {
                    if (!CCUtils.isNetworkAvailable()) {
                        CCUtils.showError(getActivity(), getResources().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                    }
                    isFund = true;
                    // Fund headers are always requested by ISIN, using the order mask's security
                    // code.
                    setHeaderRequestParams(ServiceParams.SecurityCodeType.ISIN, orderMaskSecurityAccountDetailsEvent.getOrderMaskDetails().getSecurityCode());
                    getHeaderData();
                } else {
                    isFund = false;
                }
            }
        }
    }

    private void initializeUI(View view) {
        orderHeaderLayout = (LinearLayout) view.findViewById(R.id.ordermask_header_view_layout);
        orderHeaderProgress = (ProgressBar) view.findViewById(R.id.cci_orderheader_progress);
        // Safe to call here because it only touches the layout and progress bar found just above.
        hideOrderHeaderView();
        ask_Value = (CCITextView) view.findViewById(R.id.ask_value);
        bid_value = (CCITextView) view.findViewById(R.id.bid_value);
        securityNameTextView = (CCITextView) view.findViewById(R.id.ordermask_header_security_name);
        homecode = (CCITextView) view.findViewById(R.id.ordermask_header_security_homecode);
        homeCodeView = (CCITextView) view.findViewById(R.id.ordermask_header_security_wkn);
        perfPercenatgeView = (CCITextView) view.findViewById(R.id.ordermask_header_security_perfpercentage);
        priceView = (CCITextView) view.findViewById(R.id.ordermask_header_security_price);
        currency = (CCITextView) view.findViewById(R.id.ordermask_header_security_currency);
        dateView = (CCITextView) view.findViewById(R.id.ordermask_header_security_date);
        orderHeaderErrorText = (CCITextView) view.findViewById(R.id.empty_ordermask_view);
        marketVenueNameView = (CCITextView) view.findViewById(R.id.ordermask_header_security_marketvenue);
        buy = (CCITextView) view.findViewById(R.id.buy);
        sell = (CCITextView) view.findViewById(R.id.sell);
        perfValueView = (CCITextView) view.findViewById(R.id.ordermask_header_security_perfvalue);

        // GONE removes the bid/ask rows from the layout; bindHeaderData's fund path uses INVISIBLE
        // instead.
        if (isFund) {
            buy.setVisibility(View.GONE);
            sell.setVisibility(View.GONE);
            ask_Value.setVisibility(View.GONE);
            bid_value.setVisibility(View.GONE);
        }
        suspendedLabelTextView = (CCITextView) view.findViewById(R.id.ordermask_header_suspended_label);
    }

    private boolean isBestExchange() {
        return isBestExchange;
    }

    private void setBestExchange(boolean isBestExchange) {
        this.isBestExchange = isBestExchange;
    }

    private void setPerfDate(String[] perfDate) {
        // Index 0 holds the date, and null becomes an empty string; only the date is written to
        // the view.
        String perfVFormattedDate = perfDate[0] == null ? "" : perfDate[0];

        String perfTime = "";
        if (perfDate[1] != null) {
            perfTime = perfDate[1];
        }
        dateView.setText(perfVFormattedDate);
    }

    /**
     * Sets both fields that onResume checks before restarting the task.
     */
    private void setHeaderRequestParams(ServiceParams.SecurityCodeType securityCodeType, String securityCodeValue) {
        this.securityCodeType = securityCodeType;
        this.securityCodeValue = securityCodeValue;
    }


    public void setOnOrderHeaderListener(OrderHeaderListener onOrderHeaderListener) {
        this.onOrderHeaderListener = onOrderHeaderListener;
    }

    public void sendOrderHeaderRequest(boolean isNotationResponse, String value) {
        // The flag is stored before the network check, so it is already in place for the next bind
        // even if this call only shows an error.
        setBestExchange(isNotationResponse);
        if (!CCUtils.isNetworkAvailable()) {
            CCUtils.showError(
                    getActivity(),
                    getResources().getString(
                            R.string.CCITx_cci_networkconnectionerrormsg));
        } else {
            // true looks the security up by notation id, false by ISIN.
            if (isNotationResponse) {
                setHeaderRequestParams(ServiceParams.SecurityCodeType.ID_NOTATION, value);
                getHeaderData();
            } else {
                setHeaderRequestParams(ServiceParams.SecurityCodeType.ISIN, value);
                getHeaderData();
            }
        }
    }

    /**
     * Receives the results of bindHeaderData for each snapshot bound; register it with
     * setOnOrderHeaderListener before a request completes, because results are not kept.
     */
    public interface OrderHeaderListener {

        public void onOrderHeaderResponse(SecurityDetails securityDetails);

        public void onBestExchangeResponse(String idNotation);
    }
}
