/*
 * Shows a preview of an order cancellation as a fragment. It requests validation data for the
 * order given in its arguments, fills three row lists from the response, collects a six-character
 * OTP and PIN when the response requires them, and sends the cancellation confirm request.
 * onCreateView starts the validation request and then inflates and wires the views. The validation
 * callback derives the bond flow from the limit unit type, stores the response, and calls
 * setOtpPinView and bindData, which both read that stored response. The row builders share the
 * rowSets and ordercancelDetailRows fields and drop any row whose value is null. Confirmation goes
 * either straight through the accounts facade or, on the HB brand with an OTP hook, through
 * otpHandler once the hook returns the OTP; an accepted response opens OrderCancelConfirmation
 * with the response and the limit unit type.
 */
package com.brataza.cci.mobile.module.ordercancel.ui.vmcs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.service.events.OrderConfirmOrderSelectedEvent;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCIErrorDialog;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.CustomClearableEditText;
import com.melretix.cci.tx.ui.widgets.ExpandedListView;
import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.core.utils.ErrorLabelHelper;
import com.brataza.cci.mobile.module.ordercancel.data.OrderCancelRowSet;
import com.brataza.cci.mobile.module.ordercancel.data.OrderDetailListAdapter;
import com.brataza.cci.mobile.module.transaction.connector.http.ErrorResponse;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.mobile.module.transaction.response.accounts.ordercancel.CancelOrderConfirmResponse;
import com.brataza.cci.mobile.module.transaction.response.accounts.ordercancel.ValidateOrderCancelResponse;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.tx.service.TXConfigProvider;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.enums.OEBrand;
import com.brataza.cci.tx.service.facade.AccountsFacade;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;
import com.brataza.cci.tx.service.utilities.impl.CCICoreUtility;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import q0.m.a.s;

import com.melretix.service.helper.ServiceHelper;

/**
 * The members used below but not declared here are inherited from the base class. They include the
 * stored validateOrderCancelResponse, the row label constants such as REFERENCE and LIMIT,
 * analyticsHook, initParams, networkAvailable and getDateAndTimeFromLong.
 */
public class OrderCancelPreview extends AbstractOrderCancelBaseVMC {


    public final static String TAG = "OrderCancelPreview";
    public static final String SPACE = " ";
    /**
     * The response's limit unit type is compared with this value ignoring case, so "per" also
     * matches. The screen switches to bond formatting only when this matches and the bond
     * exception flow is enabled in Config.
     */
    public static final String BOND_LIMIT_UNIT_TYPE = "PER";
    public static final String PERCENTAGE_SYMBOL = "%";
    /**
     * Fixed decimal count used for bond quantities and cancelled amounts, in place of the count
     * derived from the value itself.
     */
    public static final int BOND_AMOUNT_DECIMAL_LIMIT = 2;
    /**
     * Error messages from the latest validation or confirm response, replaced on each response and
     * handed to CCUtils.processErrorMessage.
     */
    public List<ErrorMessage> errormsg;
    /**
     * Shared scratch list for the two validation-list builders. Each builder replaces it with a
     * new list, fills it and copies it into its own return list, so the field only ever holds the
     * rows of the most recently built list.
     */
    public List<OrderCancelRowSet> rowSets;
    /**
     * Rows of the cancellation detail list, recreated on every getOrderCancelDetailList call and
     * returned directly instead of being copied.
     */
    public List<OrderCancelRowSet> ordercancelDetailRows;
    public View mainView;
    public LinearLayout otpinlayout;
    public LinearLayout ordercancel_preview;
    public ProgressBar ordercancel_progressbar;
    public CCITextView ordercanceltxtMessage;
    public String QUANTITY_NOT_EXECUTED;
    /**
     * Labels resolved in initOrderCancelPreviewParams and used as row keys in
     * getOrderCancelDetailList; they stay null until that method has run.
     */
    public String CANCELLED_AMOUNT;
    public String CANCELLATION_GROSS_AMOUNT;
    public String CANCELLATION_FEES;
    public String CANCELLATION_FEES_AMOUNT;
    public CustomClearableEditText otp_bnl;
    public CustomClearableEditText pin_bnl;
    /**
     * Latest PIN text, updated by the PIN field watcher on every edit and sent with both confirm
     * paths.
     */
    public String pin;
    /**
     * Latest OTP field text, used by the direct confirm path; the hook path uses the OTP from the
     * hook result instead.
     */
    public String otp;
    /**
     * Each flag becomes true when its field holds exactly six characters, or when setOtpPinView
     * decides that input is not needed. The confirm button requires both flags.
     */
    public boolean isOtpValidated = false;
    public boolean ispinValidated = false;
    /**
     * Set in onCreateView from the selected OE and brand; setOtpPinView and the confirm button
     * branch on these flags.
     */
    public boolean isBnl = false;
    public Boolean isHB = false;
    /**
     * Reference value for the compareTo(zero) == 1 checks, so only strictly positive amounts pass
     * them. BigDecimal.compareTo ignores scale, so 0.00 also counts as zero.
     */
    public BigDecimal zero = new BigDecimal("0");
    /**
     * Limit unit type from the accepted validation response. It decides isBond and is forwarded to
     * the confirmation screen.
     */
    public String mLimitUnitType;
    /**
     * True only when the bond flow is enabled and the limit unit type matches
     * BOND_LIMIT_UNIT_TYPE. It must be set before bindData, because every list builder reads it to
     * choose keys, suffixes and decimal counts.
     */
    public boolean isBond = false;


    public ImageView orderValidate_close;

    /**
     * Filled by bindData. Despite the numbering, list1 is bound to the right-hand view id and
     * list2 to the left-hand one in onCreateView.
     */
    public ExpandedListView orderCancel_detail_list;
    public ExpandedListView orderCancel_validation_list2;
    public ExpandedListView orderCancel_validation_list1;
    /**
     * Handler to get otp from activity
     */
    public final Handler otpHandler = new Handler() {
        // The no-argument Handler constructor ties this handler to the looper of the thread that
        // creates the fragment, so handleMessage runs on that thread.
        @Override
        public void handleMessage(Message msg) {
            // Receives the OTP hook result after the confirm button has registered this handler.
            // The string under "message" is split on the pipe character into OTP, error message
            // and error code by position, and any further parts are ignored. For example,
            // "abc|msg|code" shows the error and sends nothing, while a plain "abc" leaves the
            // code empty and goes on.
            String otpResult = msg.getData().getString("message");
            String errCode = "";
            String errMessage = "";
            String otp = null;
            if (otpResult != null) {
                // String.split drops trailing empty parts, so "abc||" yields a single element and
                // the error code stays empty.
                String[] responseResult = otpResult.split("\\|");
                for (int i = 0; i < responseResult.length; i++) {
                    switch (i) {
                        case 0:
                            otp = responseResult[i];
                            break;
                        case 1:
                            errMessage = responseResult[i];
                            break;
                        case 2:
                            errCode = responseResult[i];
                            break;

                    }
                }
                // A non-empty error code aborts the confirm: the exception dialog shows the
                // message part and no request is sent.
                if (errCode != null && errCode.length() != 0) {
                    CCUtils.showException(getActivity().getSupportFragmentManager(), errCode, errMessage);

                    return;
                }
            }
            // When no result string arrived, otp stays null and the confirm request is still sent
            // with that null OTP.
            try {
                AccountsFacade ordercanellPrevReq = new AccountsFacadeImpl();
                // The confirm request needs the order reference from the stored validation
                // response; without it nothing is sent. The PIN comes from the PIN field watcher.
                if (validateOrderCancelResponse.getOrderReference() != null) {
                    ordercanellPrevReq.getOrderCancelConfirmResponse(validateOrderCancelResponse
                            .getOrderReference(), validateOrderCancelResponse.getOrderType(), otp, pin, validateOrderCancelResponse.isPinOtp()).setListener(new ResponseListener<CancelOrderConfirmResponse>() {
                        @Override
                        public void onResponse(final CancelOrderConfirmResponse response) {
                            // A null confirm response is ignored, so the preview stays as it is.
                            if (response != null) {
                                errormsg = response.getErrorMessage();
                                ErrorLabelHelper.getInstance().setOrderType(ErrorLabelHelper.OrderType.CANCEL);
                                CCUtils.processErrorMessage(errormsg, getFragmentManager(), new ErrorMessageClicked() {
                                    @Override
                                    public void onClick(ErrorMessageBM.Severity severity) {
                                        // Unlike the listener on the direct confirm path, any
                                        // non-ERROR severity here, INFORMATIONAL included, opens
                                        // the confirmation. An ERROR severity switches the screen
                                        // to the no-data message.
                                        if (severity != ErrorMessageBM.Severity.ERROR) {
                                            showCancelConfirmation(response);
                                        } else {
                                            showNoData();
                                        }
                                    }
                                });
                            }
                        }
                    }).setErrorListener(getErrorListener());
                }
            } catch (Exception w) {
                // Failures while building or sending the request are only logged, and the screen
                // is left unchanged.
                Logger.e(TAG, w.toString());
            }
        }
    };


    /**
     * Shows the progress bar in place of the preview while the validation request is pending. Both
     * toggles post to the UI thread, so they can be called from response callbacks.
     */
    private void hideView() {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ordercancel_progressbar.setVisibility(View.VISIBLE);
                ordercancel_preview.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Undoes hideView once a usable validation response has arrived.
     */
    private void showView() {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ordercancel_progressbar.setVisibility(View.GONE);
                ordercancel_preview.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * Both header toggles do nothing when called before the view is inflated, while mainView is
     * still null.
     */
    private void showHeader() {
        if (mainView != null) {
            mainView.findViewById(R.id.cci_ordercancel_title_view).setVisibility(View.VISIBLE);
        }
    }

    private void hideHeader() {
        if (mainView != null) {
            mainView.findViewById(R.id.cci_ordercancel_title_view).setVisibility(View.GONE);
        }
    }

    /**
     * Hides the preview and shows the no-data message
     */
    private void showNoData() {
        // Posted to the UI thread because it is reached from network callbacks. It also hides the
        // progress bar, so the spinner shown by hideView does not stay over the message.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ordercancel_progressbar.setVisibility(View.GONE);
                ordercancel_preview.setVisibility(View.GONE);
                ordercanceltxtMessage.setVisibility(View.VISIBLE);
            }
        });


    }


    /**
     * A null value adds no row, so a field absent from the response simply does not appear. This
     * variant feeds the cancellation detail list.
     */
    private void addAvailableData(final String key, final String value) {
        if (value != null)
            ordercancelDetailRows.add(new OrderCancelRowSet(key, value));

    }

    /**
     * Same null rule, but it appends to the shared rowSets list used by both validation-list
     * builders.
     */
    private void addAvailableDataListLeft(final String key, final String value) {
        if (value != null)
            rowSets.add(new OrderCancelRowSet(key, value));

    }

    /**
     * Resolves the cancellation row labels. It needs an attached activity, and it must run before
     * getOrderCancelDetailList, which uses these labels as row keys.
     */
    public void initOrderCancelPreviewParams() {

        super.initParams();

        QUANTITY_NOT_EXECUTED = getActivity().getString(R.string.cci_ordercancel_QUANTITY_NOT_EXECUTED);
        CANCELLED_AMOUNT = getString(R.string.cci_ordercancel_cancelled_amount);
        CANCELLATION_GROSS_AMOUNT = getActivity().getString(R.string.cci_ordercancel_CANCELLATION_GROSS_AMOUNT);
        CANCELLATION_FEES = getActivity().getString(R.string.cci_ordercancel_CANCELLATION_FEES);
        CANCELLATION_FEES_AMOUNT = getActivity().getString(R.string.cci_ordercancel_cancelation_fees);


    }

    /**
     * To get the correct Security CodeType
     */
    private String getCorrectSecurityCodeType(String securityCodeType) {
        // Maps "ISIN" in any letter case to "ISI" and returns every other type unchanged. The
        // argument must not be null, because equalsIgnoreCase is called on it.
        if (securityCodeType.equalsIgnoreCase("ISIN"))
            return "ISI";

        return securityCodeType;
    }

    /**
     * Method called to set the data for the incoming order orderCancel
     */
    public void bindData() {

        // Builds and binds all three lists from validateOrderCancelResponse, so the response and
        // isBond must already be set, as the validation callback ensures. The left list is built
        // and copied before the right builder replaces rowSets.
        List<OrderCancelRowSet> validation_data_list2 = getOrderDetailListLeft();

        if (validateOrderCancelResponse != null) {

            final String securityAcc = validateOrderCancelResponse
                    .getSecurityAccountNumber();
            if (securityAcc != null) {
                final TextView preview_account_number = (TextView) mainView
                        .findViewById(R.id.ordercancel_preview_account_details);
                // Appends the account number to the label's current text after one space; a label
                // "Account" and number 123 give "Account 123". Each call appends again, so this
                // relies on bindData running once per inflated view.
                String string1 = preview_account_number.getText().toString();
                String string2 = SPACE;
                preview_account_number.setText(string1 + string2 + securityAcc);
            }

        } else {
            showNoData();
        }
        // The third adapter argument is true for both validation lists and false for the
        // cancellation detail list.
        OrderDetailListAdapter validationlist2_adapter = new OrderDetailListAdapter(
                ApplicationContextHolder.getInstance().getApplicationContext(),
                validation_data_list2, true);
        orderCancel_validation_list2.setAdapter(validationlist2_adapter);

        List<OrderCancelRowSet> validation_data_list1 = getOrderDetailListRight();

        OrderDetailListAdapter validationlist1_adapter = new OrderDetailListAdapter(
                ApplicationContextHolder.getInstance().getApplicationContext(),
                validation_data_list1, true);
        orderCancel_validation_list1.setAdapter(validationlist1_adapter);

        // bind data to cancel order details
        List<OrderCancelRowSet> cancelooder_detail_data_list = getOrderCancelDetailList();

        OrderDetailListAdapter cancelorderlist_adapter = new OrderDetailListAdapter(
                ApplicationContextHolder.getInstance().getApplicationContext(),
                cancelooder_detail_data_list, false);
        orderCancel_detail_list.setAdapter(cancelorderlist_adapter);
    }


    /**
     * method to set the order detail preview list for left list
     */
    @SuppressWarnings("ConstantConditions")
    private List<OrderCancelRowSet> getOrderDetailListLeft() {

        // Starts a fresh shared row list. Rows keep the order of the calls below, and null values
        // drop out.
        rowSets = new ArrayList<>();

        List<OrderCancelRowSet> data_list = new ArrayList<>();
        getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc);
        /*set data to the preview list*/
        String sRefNumber = validateOrderCancelResponse.getOrderReference();
        String sSecurityname = validateOrderCancelResponse.getSecurityName();
        String sIsin = validateOrderCancelResponse.getSecurityCode();
        String sType = validateOrderCancelResponse.getSecurityClassLabel();
        String sStockexchange = validateOrderCancelResponse.getStockexchangeName();
        // The TYPE key is used twice in this builder, once for the security class label and once
        // for the fund classification, so both rows can appear.
        addAvailableDataListLeft(REFERENCE, sRefNumber);
        addAvailableDataListLeft(NAME, sSecurityname);
        addAvailableDataListLeft(ISIN, sIsin);
        addAvailableDataListLeft(TYPE, sType);
        addAvailableDataListLeft(STOCK_EXCHANGE, sStockexchange);

        String sStatus = validateOrderCancelResponse.getOrderStatus();
        String sMarketPlace = validateOrderCancelResponse.getMarket();
        addAvailableDataListLeft(STATUS, sStatus);
        addAvailableDataListLeft(MARKET_PLACE, sMarketPlace);

        String direction = validateOrderCancelResponse.getOrderNature();
        addAvailableDataListLeft(DIRECTION, direction);

        String IPOPhase = validateOrderCancelResponse.getIpoOrderCategory();
        addAvailableDataListLeft(IPO_PHASE, IPOPhase);

        String sIPOCreator = validateOrderCancelResponse.getIpoOrderCreatorName();

        addAvailableDataListLeft(IPO_CREATORNAME, sIPOCreator);
        // In the bond flow the currency row shows the percentage label instead of the quotation
        // currency, matching the percent suffix added to bond limits.
        if (isBond) {
            addAvailableDataListLeft(CURRENCY, getString(R.string.cci_order_cancel_percentage));
        } else {
            addAvailableDataListLeft(CURRENCY, validateOrderCancelResponse.getQuotationCurrency());
        }
        addAvailableDataListLeft(TYPE, validateOrderCancelResponse.getFundClassificationName());
        addAvailableDataListLeft(FISCAL_CATEGORY, validateOrderCancelResponse.getFundFiscalCategoryName());
        addAvailableDataListLeft(CLASSIFICATION, validateOrderCancelResponse.getFundClass());
        addAvailableDataListLeft(ISSUER, validateOrderCancelResponse.getFundIssuer());


        String mFundData = validateOrderCancelResponse.getFundLastKnowValue();
        String fundLastKnownValueCurrency = validateOrderCancelResponse.getFundLastKnownValueCurrency();
        // The fund last known value goes through Formatter.stringFormatter with both digit
        // arguments at 4. A space and its currency are then appended when a currency is given.
        if (mFundData != null) {
            mFundData = Formatter.stringFormatter(
                    validateOrderCancelResponse.getFundLastKnowValue(),
                    4, 4);

            mFundData = (fundLastKnownValueCurrency != null) ? ServiceHelper.join(mFundData, SPACE, fundLastKnownValueCurrency) : mFundData;
            addAvailableDataListLeft(FUND_LAST_PRICE, mFundData);
        }


        // Only a strictly positive cut-off time produces a row; zero is treated as absent.
        if (validateOrderCancelResponse.getFundCutoffTime() > 0) {

            addAvailableDataListLeft(CUT_OFF_TIME, DateFormatter.getLongTimeToTimeFormat(validateOrderCancelResponse.getFundCutoffTime()));
        }

        // Copying into data_list gives the adapter a list separate from rowSets, which the next
        // builder replaces.
        data_list.addAll(rowSets);
        return data_list;
    }

    /**
     * method to set the order detail preview list for right list
     */
    @SuppressWarnings("ConstantConditions")
    private List<OrderCancelRowSet> getOrderDetailListRight() {

        List<OrderCancelRowSet> data_list = new ArrayList<>();
        // Replaces the list built by getOrderDetailListLeft, which bindData has already copied and
        // bound by this point.
        rowSets = new ArrayList<>();

        String quantity = null;
        getActivity().getApplicationContext().getString(R.string.CCITx_cci_nc);
        if (validateOrderCancelResponse
                .getQuantity() != null) {

            // For non-bond quantities the decimal count follows the value. It is zero when the
            // string has no point; otherwise it is the count from CCUtils.getDecimalCount, capped
            // at 5. For example, a count of 7 becomes 5, while a quantity of 100 keeps 0.
            int decimalDigit = 0;
            if (String.valueOf(validateOrderCancelResponse.getQuantity())
                    .contains(".")) {
                decimalDigit = CCUtils.getDecimalCount(validateOrderCancelResponse
                        .getQuantity());

                if (decimalDigit > 5) {
                    decimalDigit = 5;
                }

            }

            quantity = validateOrderCancelResponse.getQuantity()
                    .toString();

            // Bonds always pass BOND_AMOUNT_DECIMAL_LIMIT for both digit arguments and true as the
            // last argument. Other orders pass the derived count and false.
            quantity = isBond ?
                    Formatter.stringFormatterWithoutTrialingZeros(quantity, BOND_AMOUNT_DECIMAL_LIMIT, BOND_AMOUNT_DECIMAL_LIMIT, true) :
                    Formatter.stringFormatterWithoutTrialingZeros(quantity, decimalDigit, decimalDigit, false);

        }
        String currency = validateOrderCancelResponse.getQuantityCurrency();
        // Bond quantities are joined to the quantity currency and shown under INITIAL_AMOUNT.
        // Other orders show the bare number under QUANTITY.
        if (isBond) {
            quantity = ServiceHelper.join(quantity, SPACE, currency);
            addAvailableDataListLeft(INITIAL_AMOUNT, quantity);
        } else {
            addAvailableDataListLeft(QUANTITY, quantity);
        }

        String askedAmount = validateOrderCancelResponse.getAskedPrice();
        addAvailableDataListLeft(AMOUNT_ASKED, askedAmount);

        String date;
        Long cancelDate = validateOrderCancelResponse.getRecordDate();
        // The date row appears only when a record date is present. getDateAndTimeFromLong returns
        // date and time parts, built with the default date and time-without-seconds resources,
        // which are joined with one space.
        if (cancelDate != null) {
            String orderCancelDefaultDate = getResources().getString(
                    R.string.cci_default_date);
            String orderCancelDefaultTime = getResources().getString(
                    R.string.cci_default_time_without_sec);
            String orderCancelfromDateTime[] = getDateAndTimeFromLong(
                    cancelDate, orderCancelDefaultDate,
                    orderCancelDefaultTime);
            date = orderCancelfromDateTime[0] + " " + orderCancelfromDateTime[1];
            addAvailableDataListLeft(DATE_AND_HOUR_OF_THE_ORDER, date);
        }
        String ordertype = validateOrderCancelResponse.getOrderType();
        addAvailableDataListLeft(ORDER_TYPE, ordertype);

        String channel = validateOrderCancelResponse.getOrderChannel();
        addAvailableDataListLeft(CHANNEL, channel);

        BigDecimal limitAmtObj = validateOrderCancelResponse.getLimitPrice();
        // Only a strictly positive limit produces a row. It is formatted with 5 and 5, then
        // followed by a space and "%" for bonds, or by the quantity currency for other orders when
        // one is present.
        if (limitAmtObj != null && limitAmtObj.compareTo(zero) == 1) {
            String limitAmt = Formatter.stringFormatterWithoutTrialingZeros(String

                    .valueOf(limitAmtObj), 5, 5, true);
            if (isBond) {
                limitAmt = ServiceHelper.join(limitAmt, SPACE, PERCENTAGE_SYMBOL);
                addAvailableDataListLeft(LIMIT, limitAmt);
            } else {
                limitAmt = currency != null ? ServiceHelper.join(limitAmt, SPACE, currency) : limitAmt;
                addAvailableDataListLeft(LIMIT, limitAmt);
            }

        }

        String stop = null;
        BigDecimal stopObj = validateOrderCancelResponse.getTriggerPrice();
        // The stop price follows the same positive-only rule and formatting, but it always takes
        // the quantity currency, bonds included.
        if (stopObj != null && stopObj.compareTo(zero) == 1) {
            stop = Formatter.stringFormatterWithoutTrialingZeros(stopObj.toString(),
                    5, 5, true);
            stop = currency != null ? ServiceHelper.join(stop, SPACE, currency) : stop;
            addAvailableDataListLeft(STOP, stop);

        }
        String mode = null;
        mode = validateOrderCancelResponse.getMarketMode();
        if (mode != null) {
            // Every whitespace character becomes a space, then each non-overlapping pair of spaces
            // is removed. A tab pair between A and B gives "AB", while "A", three spaces and "B"
            // gives "A B".
            mode = mode.replaceAll("\\s", " ").replace("  ", "");
            addAvailableDataListLeft(MODE, mode);

        }
        String phase = validateOrderCancelResponse.getMarketPhase();
        addAvailableDataListLeft(PHASE, phase);

        String secuAcc = validateOrderCancelResponse
                .getSecurityAccountNumber();

        addAvailableDataListLeft(SECURITY_ACCOUNT, secuAcc);

        String cashAcc = validateOrderCancelResponse.getCashAccountNumber();
        addAvailableDataListLeft(CASH_ACCOUNT, cashAcc);

        // The gross amount and the estimated fees share the gross amount currency. Each value is
        // formatted with two decimal digits, and the currency is appended only when present.
        BigDecimal grossAmount = validateOrderCancelResponse.getEstimatedGrossAmount();
        String currencyT = validateOrderCancelResponse.getEstimatedGrossAmountCurrency();
        if (grossAmount != null) {
            String grossCurrencyAmount = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(grossAmount);
            grossCurrencyAmount = (currencyT != null) ? ServiceHelper.join(grossCurrencyAmount, SPACE, currencyT) : grossCurrencyAmount;
            addAvailableDataListLeft(GROSS_AMOUNT_IN_CURRENCY, grossCurrencyAmount);

        }

        BigDecimal estimatedFees = validateOrderCancelResponse.getEstimatedFees();
        if (estimatedFees != null) {
            String estimatedFeesAmount = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(estimatedFees);
            estimatedFeesAmount = (currencyT != null) ? ServiceHelper.join(estimatedFeesAmount, SPACE, currencyT) : estimatedFeesAmount;
            addAvailableDataListLeft(FEES_ESTIMATION, estimatedFeesAmount);

        }


        // The global net amount is paired with its own currency field rather than the gross amount
        // currency.
        BigDecimal estimatedGlobalNetAmount = validateOrderCancelResponse.getEstimatedGlobalNetAmount();
        String currencyTNew = validateOrderCancelResponse.getEstimatedGlobalNetAmountCurrency();
        if (estimatedGlobalNetAmount != null) {
            String globalNetAmountCurrency = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(estimatedGlobalNetAmount);
            globalNetAmountCurrency = (currencyTNew != null) ? ServiceHelper.join(globalNetAmountCurrency, SPACE, currencyTNew) : globalNetAmountCurrency;
            addAvailableDataListLeft(GLOBAL_NET_AMOUNT_IN_CURRENCY, globalNetAmountCurrency);


        }


        BigDecimal paymentDateObj = validateOrderCancelResponse.getPaymentDate();
        // The payment date arrives as a number. Only a positive value produces a row, and it is
        // converted through its decimal string into a formatted date.
        if (paymentDateObj != null && paymentDateObj.compareTo(zero) == 1) {
            String paymentDate = paymentDateObj.toString();
            paymentDate = DateFormatter.convertToDateInSimpleDateFormat(paymentDate);
            addAvailableDataListLeft(PAYMENT_DATE, paymentDate);

        }
        // Exchange, issuer and bank fees all take the cash account currency. Only the exchange
        // fees are reformatted, with pattern ###,###.#### and digit arguments 4 and 2; issuer and
        // bank fees are shown as received.
        String exchangeFees = validateOrderCancelResponse.getExchangeFees();
        String cashCurrency = validateOrderCancelResponse.getCashAccountCurrency();
        if (exchangeFees != null) {
            exchangeFees = Formatter.formatAll(
                    exchangeFees,
                    "###,###.####",
                    4, 2);
            exchangeFees = (cashCurrency != null) ? ServiceHelper.join(exchangeFees, SPACE, cashCurrency) : exchangeFees;
            addAvailableDataListLeft(EXCHANGE_FEES, exchangeFees);
        }
        String fundIssuerFees = validateOrderCancelResponse.getFundIssuerFees();
        if (fundIssuerFees != null) {

            fundIssuerFees = (cashCurrency != null) ? ServiceHelper.join(fundIssuerFees, SPACE, cashCurrency) : fundIssuerFees;
            addAvailableDataListLeft(ISSUER_FEES, fundIssuerFees);

        }
        String fundBankFees = validateOrderCancelResponse.getFundBankFees();
        if (fundBankFees != null) {
            fundBankFees = (cashCurrency != null) ? ServiceHelper.join(fundBankFees, SPACE, cashCurrency) : fundBankFees;
            addAvailableDataListLeft(BANK_FEES, fundBankFees);
        }

        data_list.addAll(rowSets);
        return data_list;
    }

    /**
     * method to set the order cancel detail list
     */
    @SuppressWarnings("ConstantConditions")
    private List<OrderCancelRowSet> getOrderCancelDetailList() {

        // Rebuilt on every call. A null response returns the empty list, so the adapter shows no
        // rows.
        ordercancelDetailRows = new ArrayList<>();

        if (validateOrderCancelResponse == null)
            return ordercancelDetailRows;

        getActivity().getApplicationContext();

        BigDecimal notExecutedQuantity = validateOrderCancelResponse
                .getNotExecutedQuantity();
        String phase = validateOrderCancelResponse.getIpoOrderCategory();
        String orderType = validateOrderCancelResponse.getOrderType();

        BigDecimal limitAmt = validateOrderCancelResponse.getLimitPrice();
        String currency = validateOrderCancelResponse.getQuantityCurrency();
        BigDecimal stopAmt = validateOrderCancelResponse.getTriggerPrice();

        BigDecimal grossAmt = validateOrderCancelResponse
                .getEstimatedGrossAmount();
        String grossCurrency = validateOrderCancelResponse
                .getEstimatedGrossAmountCurrency();

        // cancellationFees is reused further down to hold the formatted cancellation fees amount,
        // after the fee row has already been added.
        String cancellationFees = validateOrderCancelResponse.getCancellationFee();
        String cancellationFeesCurrency = validateOrderCancelResponse.getCancellationFeesCurrency();
        String cancellationFeesAmtCurrency = validateOrderCancelResponse.getCancellationFeesAmountCurrency();
        String notExQtyValue = null;
        String notExQuantityKey = null;
        // The not-executed row needs a strictly positive quantity. Non-bond orders get the
        // QUANTITY_NOT_EXECUTED label and the ###,###.#### pattern. Bonds get the CANCELLED_AMOUNT
        // label, BOND_AMOUNT_DECIMAL_LIMIT places and the quantity currency.
        if (notExecutedQuantity != null
                && notExecutedQuantity.compareTo(zero) == 1) {
            try {

                notExQuantityKey = QUANTITY_NOT_EXECUTED;
                notExQtyValue = String.valueOf(notExecutedQuantity);
                if (isBond) {
                    notExQtyValue = Formatter.stringFormatterWithoutTrialingZeros(notExQtyValue, BOND_AMOUNT_DECIMAL_LIMIT, BOND_AMOUNT_DECIMAL_LIMIT, true);
                    notExQuantityKey = CANCELLED_AMOUNT;
                    notExQtyValue = ServiceHelper.join(notExQtyValue, SPACE, currency);
                } else {
                    notExQtyValue = Formatter.formatAll(notExQtyValue, "###,###.####",
                            4, 2);
                }

            } catch (Exception e) {
                Logger.d("Exception", e.toString());
                // A formatting failure clears the value, so the null check drops the row even
                // though the key was already set.
                notExQtyValue = null;
            }
        }
        // Row order depends on the flow: for non-bond orders the not-executed quantity comes
        // first, while for bonds the cancelled amount follows the order type. When the quantity
        // was not positive, key and value are both null and no row is added.
        if (!isBond) {
            addAvailableData(notExQuantityKey, notExQtyValue);
        }
        addAvailableData(IPO_PHASE, phase);

        addAvailableData(ORDER_TYPE, orderType);
        if (isBond)
            addAvailableData(notExQuantityKey, notExQtyValue);
        String limitValue = null;
        // Same positive-only limit rule as in the right validation list: a percent suffix for
        // bonds, and the quantity currency otherwise.
        if (limitAmt != null && limitAmt.compareTo(zero) == 1) {
            limitValue = Formatter.stringFormatterWithoutTrialingZeros(
                    limitAmt.toString(), 5, 5, true);
            if (isBond) {
                limitValue = ServiceHelper.join(limitValue, SPACE, PERCENTAGE_SYMBOL);
                addAvailableData(LIMIT, limitValue);
            } else {
                limitValue = currency != null ? ServiceHelper.join(limitValue, SPACE, currency) : limitValue;
                addAvailableData(LIMIT, limitValue);
            }

        }


        if (stopAmt != null && stopAmt.compareTo(zero) == 1) {
            String stopValue = Formatter.stringFormatterWithoutTrialingZeros(
                    stopAmt.toString(), 5, 5, true);
            stopValue = currency != null ? ServiceHelper.join(stopValue, SPACE, currency) : stopValue;
            addAvailableData(STOP, stopValue);
        }


        // Unlike the limit and stop rows, the gross amount is shown whenever it is present, zero
        // included.
        if (grossAmt != null) {

            String amount = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(grossAmt);
            amount = grossCurrency != null ? ServiceHelper.join(amount, SPACE, grossCurrency) : amount;
            addAvailableData(CANCELLATION_GROSS_AMOUNT, amount);
        }

        // The cancellation fee arrives as a string, is formatted with two decimal digits and is
        // followed by its own currency.
        if (cancellationFees != null) {
            String cancelFees = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigits(cancellationFees);
            cancelFees = cancellationFeesCurrency != null ? ServiceHelper.join(cancelFees, SPACE, cancellationFeesCurrency) : cancelFees;
            addAvailableData(CANCELLATION_FEES, cancelFees);
        }
        BigDecimal cancellationFeesAmount = validateOrderCancelResponse.getCancellationFeesAmount();
        // toPlainString turns an exponent form such as 1E+2 into "100" before formatting with 5
        // and 5 digits. The result is paired with the fees amount currency.
        if (cancellationFeesAmount != null) {
            cancellationFees = Formatter.stringFormatterWithoutTrialingZeros(cancellationFeesAmount.toPlainString(), 5, 5, true);
            cancellationFees = cancellationFeesAmtCurrency != null ? ServiceHelper.join(cancellationFees, SPACE, cancellationFeesAmtCurrency) : cancellationFees;
            addAvailableData(CANCELLATION_FEES_AMOUNT, cancellationFees);
        }

        return ordercancelDetailRows;
    }

    /**
     * Requests the validation data of the order to cancel
     */
    private void requestForOrderCancelValidation() {
        // The order reference and type come from the fragment arguments under ORDER_REF and
        // ORDER_TYPE. Without arguments, the fixed literals below are sent.
        String orderRef;
        String orderType;
        if (getArguments() != null) {
            orderRef = getArguments().getString("ORDER_REF");
            orderType = getArguments().getString("ORDER_TYPE");
        } else {
            orderRef = "1422432591554";
            orderType = "MAR";
        }
        AccountsFacade ordercanellPrevReq = new AccountsFacadeImpl();

        // The response and error listeners are registered on the object the facade returns. The
        // response listener touches views that are assigned later in onCreateView, so it relies on
        // the response arriving after the view is inflated.
        ordercanellPrevReq.getValidateOrderCancelResponse(orderRef, orderType).setListener(new ResponseListener<ValidateOrderCancelResponse>() {
            @Override
            public void onResponse(final ValidateOrderCancelResponse response) {
                // A null response and an ERROR severity both end in the no-data message. Other
                // severities go on once processErrorMessage reports them.
                if (response != null) {
                    errormsg = response.getErrorMessage();
                    ErrorLabelHelper.getInstance().setOrderType(ErrorLabelHelper.OrderType.CANCEL);
                    CCUtils.processErrorMessage(errormsg, getFragmentManager(), new ErrorMessageClicked() {
                        @Override
                        public void onClick(ErrorMessageBM.Severity severity) {
                            if (severity != ErrorMessageBM.Severity.ERROR) {
                                // Save limit unit type for Bond Exception flow
                                mLimitUnitType = response.getLimitUnitType();
                                // bond flow only when enabled in the config and the limit unit is a percentage
                                isBond = Config.getInstance().isBondExceptionOrderEnabled() &&
                                        (mLimitUnitType != null && mLimitUnitType.equalsIgnoreCase(BOND_LIMIT_UNIT_TYPE));

                                // The response is stored before setOtpPinView and bindData because
                                // both read it; isBond is set above for the same reason.
                                showView();
                                validateOrderCancelResponse = response;
                                setOtpPinView();
                                bindData();
                            } else {
                                // Got the Api response still have error message
                                // and the severity is error.
                                showNoData();
                            }
                        }
                    });

                } else {

                    showNoData();

                }
            }
        }).setErrorListener(getErrorListener());


    }

    /**
     * Show OTP & PIN based on response
     */
    private void setOtpPinView() {

        // For BNL on the HB brand with PIN and OTP required, only the OTP input is hidden and
        // counted as valid, so the PIN must still be typed. On other brands with PIN and OTP
        // required, both inputs are shown. When PIN and OTP are not required, both flags are set
        // and the whole block is hidden. HB without BNL while PIN and OTP are required matches no
        // branch, so both flags stay false until the fields are filled.
        if (isBnl && Config.getInstance().getSelectedOEBrand() == OEBrand.HB && validateOrderCancelResponse.isPinOtp()) {
            isOtpValidated = true;
            mainView.findViewById(R.id.otp_bnl_layout).setVisibility(View.GONE);
        } else if (Config.getInstance().getSelectedOEBrand() != OEBrand.HB && validateOrderCancelResponse.isPinOtp()) {
            otpinlayout.setVisibility(View.VISIBLE);
            mainView.findViewById(R.id.otp_bnl_layout).setVisibility(View.VISIBLE);
        } else if (!validateOrderCancelResponse.isPinOtp()) {
            isOtpValidated = true;
            ispinValidated = true;
            otpinlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Listener for the order cancel confirmation response
     */
    private ResponseListener<CancelOrderConfirmResponse> getListenerForOrderCancelConfirmResponse() {

        // Used on the direct confirm path. Only severities other than ERROR and INFORMATIONAL open
        // the confirmation; for those two nothing else happens, unlike otpHandler's listener.
        return new ResponseListener<CancelOrderConfirmResponse>() {
            @Override
            public void onResponse(final CancelOrderConfirmResponse response) {
                if (response != null) {
                    errormsg = response.getErrorMessage();
                    ErrorLabelHelper.getInstance().setOrderType(ErrorLabelHelper.OrderType.CANCEL);
                    CCUtils.processErrorMessage(errormsg, getFragmentManager(), new ErrorMessageClicked() {
                        @Override
                        public void onClick(ErrorMessageBM.Severity severity) {
                            if (severity != ErrorMessageBM.Severity.ERROR && severity != ErrorMessageBM.Severity.INFORMATIONAL) {
                                showCancelConfirmation(response);
                            }
                        }
                    });

                }
            }
        };
    }

    @SuppressWarnings("CodeBlock2Expr")
    private void showCancelConfirmation(final CancelOrderConfirmResponse response) {

        // Runs on the UI thread. One bundle holding the confirm response and the limit unit type
        // is posted in a shell event and also set as the arguments of the new
        // OrderCancelConfirmation fragment. That fragment and the ordercancel_content_frame id are
        // then passed through the object obtained from the parent fragment's child fragment
        // manager.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Bundle args = new Bundle();
                args.putSerializable("ORDERCANCEL_ORDER_DETAILS", response);
                args.putString("LIMIT_UNIT_TYPE", mLimitUnitType);
                SDKEventBus.post(new ShellEvent("CANCELORDER_CONFIRMATION_DETAILS", getActivity(), args), true);
                Fragment fragment = new OrderCancelConfirmation();
                fragment.setArguments(args);
                s transaction = getParentFragment().getChildFragmentManager()
                        .a();
                transaction.a(R.id.ordercancel_content_frame, fragment, null);
                transaction.a();


            }
        });
    }

    /**
     * Shared by the validation request and both confirm paths, and ignored once the fragment is
     * detached. An HttpException with a JSON error body shows the server message. Any other
     * failure, or an HttpException without a body, shows the generic internal server error.
     */
    private ErrorListener getErrorListener() {
        return new ErrorListener() {
            @Override
            public void onError(Exception exception) {
                if (isAdded()) {
                    if (exception instanceof HttpException) {
                        ErrorResponse errorResponse = ((HttpException) exception).getJsonErrorResponse();
                        if (errorResponse != null) {
                            String error = errorResponse.getMessage();
                            ServiceHelper.showError(CCIExpTypeEnum.ERROR_FROM_MIA, getActivity().getSupportFragmentManager(), error);
                        } else {
                            ServiceHelper.showError(CCIExpTypeEnum.ERROR_INTERNAL_SERVER, getActivity().getSupportFragmentManager(), CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType());
                        }
                    } else {
                        ServiceHelper.showError(CCIExpTypeEnum.ERROR_INTERNAL_SERVER, getActivity().getSupportFragmentManager(), CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType());
                    }
                }
            }
        };
    }

    /**
     * Shows a fixed message about empty OTP and PIN fields in the CCI error dialog.
     */
    private void showPinAndOtpValidationDialog() {
        final CCIErrorDialog alert = new CCIErrorDialog();
        Bundle args = new Bundle();
        args.putString("CCI_ERROR_MESSAGE", "The fields OTP and PIN are empty");
        alert.setArguments(args);
        alert.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
    }

    /**
     * Setup runs in this order: analytics hook and labels first; then the validation request when
     * the network is up, or an error message and no request when it is not; then view inflation
     * and lookups, input watchers and button handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        analyticsHook = HookFactory.getInstance().getAnalyticsHook();
        initParams();
        initOrderCancelPreviewParams();

        if (networkAvailable()) {
            requestForOrderCancelValidation();
        } else {
            CCUtils.showError(
                    getActivity().getApplicationContext(),
                    getActivity().getString(
                            R.string.CCITx_cci_networkconnectionerrormsg));
        }
        // These views are assigned after the request above has started, and the validation
        // callback depends on them.
        mainView = inflater.inflate(R.layout.cci_ordercancel_preview, container, false);


        orderCancel_validation_list1 = (ExpandedListView) mainView.findViewById(R.id.ordercancel_preview_detail_list_right);
        orderCancel_validation_list2 = (ExpandedListView) mainView.findViewById(R.id.ordercancel_preview_detail_list_left);
        orderCancel_detail_list = (ExpandedListView) mainView.findViewById(R.id.ordercancel_preview_cancell_detail_list);


        TextView txtOrderCancelHeader = (TextView) mainView.findViewById(R.id.cci_order_cancel_page_title_textview);

        Button orderCancelHome = (Button) mainView.findViewById(R.id.ordercancel_abandon_button);
        orderCancelHome.setTypeface(txtOrderCancelHeader.getTypeface());

        Button btn_cancel_order = (Button) mainView.findViewById(R.id.ordercancel_confirmation_button);
        btn_cancel_order.setTypeface(txtOrderCancelHeader.getTypeface());
        orderValidate_close = (ImageView) mainView.findViewById(R.id.order_validation_close_last);

        ordercancel_preview = (LinearLayout) mainView.findViewById(R.id.ordercancel_preview);

        ordercancel_progressbar = (ProgressBar) mainView.findViewById(R.id.ordercancel_progressbar);
        ordercanceltxtMessage = (CCITextView) mainView.findViewById(R.id.ordercanceltxtMessage);

        // OE and brand flags are read here, before any validation response arrives, so
        // setOtpPinView can rely on them.
        isBnl = Config.getInstance().getSelectedOE() == OE.BNL;
        isHB = Config.getInstance().getSelectedOEBrand() == OEBrand.HB;
        otpinlayout = (LinearLayout) mainView.findViewById(R.id.otpinlayout);
        otp_bnl = (CustomClearableEditText) mainView.findViewById(R.id.otp_bnl);
        pin_bnl = (CustomClearableEditText) mainView.findViewById(R.id.pin_bnl);

        // The progress bar replaces the preview only when the request was actually sent; showView
        // or showNoData reverses this later.
        if (networkAvailable()) {
            hideView();
        }

        txtOrderCancelHeader.setSelected(true);


        otp_bnl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each edit stores the text and marks the OTP valid only at exactly six
                // characters. "123456" is valid; "12345" and "1234567" are not.
                otp = otp_bnl.getText().toString();

                if (otp_bnl.getText().toString().isEmpty()) {
                    isOtpValidated = false;
                } else if (otp_bnl.getText().length() == 6) {
                    isOtpValidated = true;
                } else {
                    isOtpValidated = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        pin_bnl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Same rule for the PIN: it is valid only at exactly six characters.
                pin = pin_bnl.getText().toString();

                if (pin_bnl.getText().toString().isEmpty()) {
                    ispinValidated = false;
                } else if (pin_bnl.getText().length() == 6) {
                    ispinValidated = true;
                } else {
                    ispinValidated = false;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        orderValidate_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Records a close analytics action, then posts the close shell event before
                // calling the activity's fragment manager.
                Map<String, String> fields = ServiceHelper.createMap("VMC_NAME", "CancelOrder", "ELEMENT_NAME", "CancelOrder");
                fields.put("ACTION_NAME", "closeButtonPress");
                analyticsHook.trackAction(getActivity(), "tag", fields);

                SDKEventBus.post(new ShellEvent("module.ordercanel.orderconfirmation.close", ApplicationContextHolder.getInstance().getApplicationContext(), null));
                getActivity().getSupportFragmentManager().d();

            }
        });

        orderCancelHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                // Records a change analytics action and posts an order-details event whose bundle
                // carries this class name.
                Map<String, String> map = ServiceHelper.createMap("VMC_NAME", "CancelOrder", "ELEMENT_NAME", "CancelOrder");
                map.put("ACTION_NAME", "changeButtonPress");
                analyticsHook.trackAction(getActivity(), "tag", map);
                Bundle orderCancelDetails = new Bundle();
                orderCancelDetails.putSerializable("BUNDLE", new OrderConfirmOrderSelectedEvent(getClass().getName()));

                SDKEventBus.post(new ShellEvent("module.ordermask.orderdetails", ApplicationContextHolder.getInstance().getApplicationContext(), orderCancelDetails));
            }

        });

        btn_cancel_order.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View view) {
                Map<String, String> analyticsFields = ServiceHelper.createMap("VMC_NAME", "CancelOrder", "ELEMENT_NAME", "CancelOrder");
                analyticsFields.put("ACTION_NAME", "validateButtonPress");
                analyticsHook.trackAction(getActivity(), "tag", analyticsFields);
                // Nothing is sent unless the fragment is attached; when it is not, a toast asks
                // for the required fields.
                if (isAdded()) {
                    Logger.d("--------", new StringBuilder("added").append(isOtpValidated).append(ispinValidated).append(!isBnl).toString());
                    // Hook path: it needs both flags, the HB brand, a six-character PIN and a
                    // configured OTP hook. The handler is registered before the hook is asked, and
                    // otpHandler sends the confirm request once the OTP arrives. For BNL on HB,
                    // setOtpPinView has already marked the OTP valid, so only the PIN must be
                    // typed.
                    if (isOtpValidated && ispinValidated && isHB && pin_bnl.getText().length() == 6
                            && Config.getInstance().getOtpHook() != null) {
                        TXConfigProvider.getInstance().getCciUtility().setOtpHandler(otpHandler);
                        Config.getInstance().getOtpHook().getOtp();
                    } else {
                        // Otherwise each invalid field is marked on the UI thread. The confirm
                        // request is sent directly with the typed OTP and PIN only when both flags
                        // hold and the order reference is present. When PIN and OTP are not
                        // required, setOtpPinView has already set both flags to true.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (!isOtpValidated) {
                                    otp_bnl.setErrorState("Invalid Otp", true);
                                }
                                if (!ispinValidated) {
                                    pin_bnl.setErrorState("Invalid Pin", true);
                                }
                                if (!isOtpValidated && !ispinValidated) {
                                    otp_bnl.setErrorState("Invalid Otp", true);
                                    pin_bnl.setErrorState("Invalid Pin", true);
                                }


                            }

                        });
                        AccountsFacade ordercanellPrevReq = new AccountsFacadeImpl();
                        if (validateOrderCancelResponse.getOrderReference() != null
                                && isOtpValidated && ispinValidated) {

                            ordercanellPrevReq.getOrderCancelConfirmResponse(validateOrderCancelResponse
                                    .getOrderReference(), validateOrderCancelResponse.getOrderType(), otp, pin, validateOrderCancelResponse.isPinOtp()).setListener(getListenerForOrderCancelConfirmResponse())
                                    .setErrorListener(getErrorListener());


                        }

                    }
                } else {
                    Toast toastView = Toast.makeText(getContext(), "FILL REQUIRED FEILDS", Toast.LENGTH_LONG);
                    toastView.show();
                }
            }
        });


        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mark the current ordering step
        TXConfigProvider.getInstance().getCciUtility().setOrderingStep("orderCancellPreview");
        if (CCICoreUtility.getInstance().isOrderCancelHeaderShow()) {
            showHeader();
        } else {
            hideHeader();
        }
    }

    @Override
    public void onEvent(ShellEvent event) {
    }

}
