/*
 * Runs a buy/sell order screen for one security. It fills the account, cash account, exchange,
 * order type, market phase, market mode, validity and quantity or amount inputs from the security
 * account detail response, and gathers every choice in the shared orderMaskConfirmation.
 * onCreateView wires views and listeners once, while isLoaded is false. Then the "ordermask_get"
 * event fixes the fund or bond mode, the accounts callback fills the selectors, and the exchange
 * and header listeners supply order types, rates and prices. Quantity and amount convert into each
 * other, and focus flags let only the edited field drive the other. Validation builds an
 * OrderValidateRequest whose response opens an OrderPreview.
 */
package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.tx.ui.widgets.CCFrameLayout;
import com.melretix.cci.tx.ui.widgets.CCIButton;
import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cci.tx.ui.widgets.CCIImageView;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.CustomClearableEditText;
import com.brataza.cci.mobile.module.ordermask.data.CashAccountsSelectorAdapter;
import com.brataza.cci.mobile.module.ordermask.data.EstimatedAmountWithAccrualInterestCalculator;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskConfirmation;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskFormatter;
import com.brataza.cci.mobile.module.ordermask.data.SecurityAccountDetails;
import com.brataza.cci.mobile.module.ordermask.data.SiiDebitAccountsSelectorAdapter;
import com.brataza.cci.mobile.module.ordermask.ui.widget.CCPagingScrollView;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SecurityAccountDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiCashAccounts;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiExpirations;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiMarketPhases;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiOrderTypes;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiSecurityAccounts;
import com.brataza.cci.tx.service.facade.AccountsFacade;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;
import fr.lorveto.android.common.cci.R;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OrderValidationDetailsResponse;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiStockExchanges;
import com.brataza.cci.tx.service.TXConfigProvider;
import java.util.Hashtable;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.brataza.cci.mobile.module.core.utils.ErrorLabelHelper;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import android.content.DialogInterface;
import androidx.fragment.app.Fragment;
import com.brataza.cci.mobile.module.ordermask.data.events.SecurityDetails;
import com.brataza.cci.mobile.module.ordermask.ui.widget.CCIOrderMaskWebViewFragment;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.mobile.module.ordermask.data.MarketModeAdapter;
import com.brataza.cci.mobile.module.ordermask.data.MarketPhaseAdapter;
import android.text.InputFilter;
import com.brataza.cci.mobile.module.ordermask.utilities.DecimalDigitsInputFilter;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiMarketModes;
import com.brataza.cci.tx.service.enums.OrderMaskDetailsFieldId;
import java.util.HashMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import com.brataza.cci.mobile.module.ordermask.data.QuantityTextWatcherAdapter;
import com.brataza.cci.mobile.module.ordermask.data.TypeDOrderAdapter;
import com.brataza.cci.mobile.module.ordermask.data.TypeOrderDetails;
import com.brataza.cci.mobile.module.ordermask.ui.widget.TypeInfoFragment;
import q0.m.a.i;
import android.view.KeyEvent;
import android.widget.TableLayout;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.widgets.CCKeyBoardStatus;
import com.melretix.cci.tx.ui.widgets.CCIErrorDialog;
import com.brataza.cci.mobile.module.ordermask.ui.widget.DatePickerFragment;
import java.util.Calendar;
import java.util.Date;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.ordermask.data.ValidityAdapter;
import com.brataza.cci.mobile.module.ordermask.securityaccountdetails.ValidityDetails;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.mobile.module.transaction.request.order.OrderValidateRequest;
import com.brataza.cci.mobile.module.transaction.utils.ArrayAdapterFactory;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;
import java.text.SimpleDateFormat;
import q0.m.a.s;
import com.google.gson.GsonBuilder;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.OrderNatureMap;
import com.brataza.cci.tx.service.utilities.impl.CCICoreUtility;

/**
 * Most state lives in public fields that the many listener callbacks read and write. The views are
 * found in setUI and onCreateView, so they stay null until onCreateView has built the screen once.
 */
public class OrderMaskVmc extends AbstractOrderMaskBaseFragment {
    // Log Tag
    public static final String TAG = "OrderMaskVmc";

    public static final String CURR_EUR_CODE = "eur";
    public static final String BOND_CURRENCY = "%";
    public static final String CURRENCY_CODE_EURO = "EUR";
    public static final String NC = "NC";
    public static final String N_DOT_A_DOT = "n.a.";
    public static final String EMPTY_STRING = "";
    public static final String SPACE = " ";

    // Layout
    public LinearLayout order_mask_layout;
    public LinearLayout ordermask_quantity_details_view;
    public LinearLayout ordermask_equivalent_euro_label;
    public RelativeLayout learnMoreLayout;
    public ScrollView mainSrollView;

    public TextView dummyAfterAMount;

    // Radio Buttons
    public CCIButton achant_button;
    public CCIButton vente_button;

    public ImageView orderValidate_close;
    public LinearLayout cash_details_arrow;
    public LinearLayout quantity_details_arrow;
    public CCIImageView quantity_details_arrow_image;
    public CCIImageView cash_details_arrow_image;
    public ImageView learnMore;
    public LinearLayout proventoView;
    public CustomClearableEditText estimated_amount_edit;

    /**
     * isQuantity, isLimit and isSueil record whether the quantity, limit and sueil inputs hold
     * usable text. checkValidate combines them with the checkbox flags to switch the validate
     * button. Hiding the limit or sueil field sets its flag to true, so a field the user cannot
     * see never blocks validation.
     */
    public Boolean isQuantity = false;
    public Boolean isLimit = false;
    public Boolean isSueil = false;
    /**
     * Document and agreement checkbox states, reported by ValidateFragment callbacks. They all
     * start false, so the validate button stays off until every one of them, the Priips and
     * convention CIF boxes included, has been reported checked.
     */
    public Boolean is_warrantid_PdfCheck = false;
    public Boolean is_funddici_PdfCheck = false;
    public Boolean is_subscriptionId_PdfCheck = false;
    public Boolean is_inducement_PdfCheck = false;
    public boolean isConventionCIFChecked = false;
    public boolean isPriipsChecked = false;

    public CCITextView orderdetails_available;
    public CCITextView orderdetails_balance;
    public CCITextView orderdetails_locked_position;
    public CCITextView orderdetails_position_date;
    public CCITextView orderdetails_order_in_progress;
    public CCITextView orderdetails_authorisation;
    public CCITextView orderdetails_quantity_held;
    public CCITextView orderdetails_quantity_available;
    public CCITextView orderdetails_coming_soon;
    public CCITextView orderdetails_under_offer_not_performed;

    public CCIButton provento_yes;
    public CCIButton provento_no;
    /**
     * Latch that stops a second validate request while one is in flight. onValidateButtonClick
     * clears it before building the request. Every response, error and exception path sets it back
     * to true. Any new way for a request to end must also restore it, or the validate button stops
     * sending.
     */
    public Boolean is_validate_click = true;

    public boolean isInvalid = false; //is used to check whether the validity is invalid or not.

    /**
     * Amount in the security's currency. The user types it (convertAmountToQuantity, bond text
     * watcher) or it is derived from the quantity (setEstimatedQuantityAmountUI). It is copied
     * into orderMaskConfirmation as the amount quantity and read back from there when the amount
     * field gains focus.
     */
    public BigDecimal amount = new BigDecimal(0);

    /**
     * Quantity derived from the typed amount in convertAmountToQuantity, at scale 2.
     * setStockValueText writes it into the visible quantity field.
     */
    public BigDecimal stock = new BigDecimal(0);
    /**
     * Typed amount multiplied by exchangeRate. setStockValueText shows it as the euro equivalent.
     */
    public BigDecimal estimated = new BigDecimal(0);
    /**
     * Last price from the order header, cut to two decimals toward zero. onExchangeSelection
     * resets it to zero. Until the next header response, both conversions then yield zero, unless
     * the quotation config flag is on.
     */
    public BigDecimal selectedPrice = new BigDecimal(0);
    /**
     * Bid and ask from the header, cut to two decimals. They are null when the header sent
     * nothing, "n.a." or "NC". They feed only the accrued-interest gross amount calculation and
     * the preview bundle.
     */
    public BigDecimal selectedBid = null;
    public BigDecimal selectedAsk = null;

    /**
     * Quotation of the selected exchange. It is replaced by onExchangeSelection, by the fund
     * branch of onAccountDetailsResponse and by the exchange-rate event. It is used instead of
     * selectedPrice when Config's quantity-conversion-with-quotation flag is set.
     */
    public BigDecimal quoation = new BigDecimal(0);

    /**
     * Indexes into getSiiAccounts() and into that account's cash account list. Many callbacks
     * index with them directly, so they must stay within the lists of the latest response.
     * onAccountDetailsResponse recomputes both.
     */
    public int accountposition = 0;
    public int cashposition = 0;

    // Adapter
    public List<SiiOrderTypes> orderTypes;
    /**
     * Selector rows built from the accounts, in response order, so a card position maps straight
     * back to getSiiAccounts().
     */
    public List<SecurityAccountDetails> securityAccountDetailsesObj;
    public List<SiiMarketPhases> siiMarketPhaseses;
    /**
     * Names shown by the market mode and market phase selectors. A tap stores the entry at the
     * tapped position, so each list must keep the order the adapter was built with.
     */
    public ArrayList<String> marketModeList;
    public ArrayList<String> marketPhaseList;

    public OrderHeaderVmc orderHeaderVmc;

    /**
     * Collects every choice made on the screen: side, accounts, exchange, order type, phase, mode,
     * validity, limit, sueil, quantity and amount. The validate request is built from it. It is
     * created in onCreateView before any listener is wired.
     */
    public OrderMaskConfirmation orderMaskConfirmation;

    public ValidateFragment validateFragment;

    public LinearLayout ordermaskQuantityEditTextGroup;

    public CCITextView quantityHeader;
    public CCITextView quantitySectionHeader;
    public CustomClearableEditText quantity;
    public CustomClearableEditText quantity_fund;
    public CustomClearableEditText sueilText;

    /**
     * Parsed values of the quantity and fund quantity fields, set by their text watchers. They are
     * null when the field is empty. convertQuantityToAmount prices null as zero, and
     * validateSurfaceControl rejects null or non-positive values.
     */
    public BigDecimal quantityVal = null;
    public BigDecimal quantityFundVal = null;

    public LinearLayout orderdetailsCashAccountNumberLayout;
    public CCITextView orderdetails_cash_account_number;

    public LinearLayout orderdetailsBalanceLayout;
    public LinearLayout orderdetailsSecuritiesAccountNumberLayout;
    public LinearLayout orderdetailsLockedPositionLayout;
    public LinearLayout orderdetailsQuantityHeldLayout;
    public LinearLayout orderdetailsQuantityAvailableLayout;
    public LinearLayout orderdetailsComingSoonLayout;
    public LinearLayout orderdetailsUnderOfferNotPerformedLayout;

    /**
     * Analytics payload. It is recreated in onCreateView, setListeners, hideOrderValidate and
     * onResume. setTagging overwrites its three keys before each send, so the map only ever holds
     * the latest event.
     */
    public Map vmcDetailsMap;

    /**
     * Currently highlighted card of each selector. A tap sets the new card to state 1 and the
     * previous card to state 2, then stores the new card here. An adapter's default view seeds the
     * value after each repopulation.
     */
    public CCILinearLayout prevTypedOrder, prevMarketPhase, prevAccount, prevMarketMode, prevValidity, prevCash;

    public CCIHorizontalSelectionScrollView pagescrollAccountSelector, pagescrollCashSelector;

    public CCPagingScrollView pagescrollMarketPhaseSelector;
    public CCPagingScrollView pagescrollTypeDOrderSelector;

    /**
     * True only while the chosen order type is LIM; setTypeOrderData and the order type click
     * listener set it. getLimit returns null unless it is true, so the accrued-interest
     * calculation sees a limit only for that type.
     */
    public boolean isLimitOrderEnabled = false;

    /**
     * Mirrors whether limitPrice has focus. While true, the field holds raw typed digits; while
     * false, it holds formatted text. getLimit and the limit text watcher therefore read the field
     * differently.
     */
    public boolean mLimitPriceFocusFlag = false;

    public CustomClearableEditText limitPrice;

    public AnalyticsHook analyticsHook;

    public AccountsFacade accountsFacade;

    /**
     * Security handed to the preview. It is rebuilt from each header response, or from the
     * selected items when no header response has arrived yet.
     */
    public CCSecurity ccSecurity;

    /**
     * isFond is set when the detail response has mask type F and selects the fund layout and fund
     * quantity field. isfundProvento mirrors the provento buttons. showConventionCIF needs both
     * the response flag and the Config switch.
     */
    public boolean isFond;
    public boolean isfundProvento;
    public boolean showConventionCIF;

    public CCITextView tvOrderDetailsQuantityAvailableInHeader;
    public CCITextView tvOrderDetailsCashAvailableInHeader;
    public LinearLayout orderdetails_cash_account_name_layout;
    public LinearLayout orderdetails_securities_account_name_layout;
    public LinearLayout orderdetails_cash_available_layout;
    public LinearLayout orderdetails_authorisation_layout;

    public CCITextView exchangeHeader;
    public CCITextView exchangeDivider;

    /**
     * Child fragment that lists stock exchanges. It reports selections, expirations, rates and
     * market data errors back through the listener set in onCreateView.
     */
    public ExchangeViewfragment exchangeViewfragment;

    public FrameLayout exchangeLayout;

    /**
     * Currency the amount is expressed in. It starts as EUR and is replaced by exchange selection,
     * the fund exchange branch and the exchange-rate event. Its symbol follows the formatted
     * estimated amount, and a non-euro value shows the euro-equivalent row.
     */
    public String exchangecurrency = CURRENCY_CODE_EURO;

    /**
     * Rate that turns an amount in exchangecurrency into euros for the equivalent-euro row on the
     * non-accrued path. It starts at 1, so euro amounts pass through unchanged.
     */
    public BigDecimal exchangeRate = new BigDecimal("1");

    /**
     * At most one of the three focus flags is true at a time: each focus listener sets its own
     * flag and clears the others. Text watchers convert only when their own field is focused. This
     * stops the amount-to-quantity and quantity-to-amount writes from triggering each other in a
     * loop.
     */
    public boolean isAmountFocused = false;

    public boolean isQuantityFocused = false;
    public boolean isQuantityFundFocused = false;

    /**
     * Last page position seen by a swipe listener, used to tag a swipe as left or right. The
     * account selector and the market mode selector both read and update this one field.
     */
    public int previousExchangePosition = 0;

    /**
     * Set from isBondExceptionOrder when the "ordermask_get" event arrives. In bond mode the
     * quantity fields are hidden, the amount is typed directly, and checkValidate does not require
     * isQuantity.
     */
    public boolean isBond = false;

    public CCPagingScrollView scrollpageMarketModeSelector;

    /**
     * One-shot flags. Each makes a value from a repeated order apply only on the first population
     * of its selector or field; later repopulations fall back to defaults.
     */
    public boolean isSetDefaultQuantity = false;
    public boolean isSetRepeatTypeOrder = false;
    public boolean isSetRepeatMarketPhase = false;
    public boolean isSetRepeatMarketMode = false;
    public boolean isSetRepeatAccountNumber = false;
    public boolean isSetRepeatCashAccountNumber = false;

    /**
     * Decimal places for quantities, taken from the detail response in setOrderDetails. It drives
     * the quantity input filters and the quantity formatting.
     */
    public int noOfDecimals = 0;

    /**
     * Read from Config in onCreateView. When true, the amount comes from
     * EstimatedAmountWithAccrualInterestCalculator and is converted with euroConversionRate, and
     * the amount field is disabled.
     */
    public boolean isGrossAmountWithAccruedInterest = false;

    /**
     * Rate to euros fetched through requestCurrencyConversionRate in accrued-interest mode. It
     * starts at 1 and is also passed to the preview.
     */
    public BigDecimal euroConversionRate = BigDecimal.ONE;

    // Dividers
    public CCITextView typeOrderPhaseDivider, marketPhaseDivider, marketmodeDivider, validityDivider;
    /**
     * Cash and security account adapters, rebuilt on every accounts response. The cash adapter's
     * default position is read when an exchange is chosen, so an exchange selection arriving
     * before any cash adapter exists would have nothing to read.
     */
    public CashAccountsSelectorAdapter cashadapter;
    public SiiDebitAccountsSelectorAdapter adapter;

    public LinearLayout validity_view;
    public CCITextView ordertype_nodata;
    public CCITextView noMarketPhaseData;
    public CCITextView noMarketModeData;
    public CCITextView accountselector_nodata_view;
    public CCITextView cashaccountselector_nodata_view;

    public EditText date_view;
    public LinearLayout date_view_layout;
    public CCIHorizontalSelectionScrollView validityScroller;
    public CCITextView estimatedAmount;
    public CCITextView orderdetails_securities_account_name;
    public CCITextView orderdetails_cash_account_name;
    public CCITextView equivalentEuroAmount;
    public LinearLayout orderdetails_order_in_progress_layout;

    public CCFrameLayout account_selector_frame;
    public CCFrameLayout cash_details_selector_frame;
    public LinearLayout cash_account_details_view;
    public CCILinearLayout autres_view;
    public CCILinearLayout jour_view;
    public CCILinearLayout mois_view;
    public LinearLayout editdummyfield;
    public LinearLayout editlimitfield;
    public LinearLayout editsueilfield;
    public FrameLayout order_validate_frame;
    public CCITextView ordermask_cash_transfer_header;
    public CCITextView typoText;


    /**
     * Recomputes the validate button from the flags. All eight input and checkbox flags must be
     * true, and outside bond mode isQuantity must be true as well. Example: a non-bond order with
     * every box checked but an empty quantity field has isQuantity false, so the button is
     * switched off. Every flag change calls this right after.
     */
    private void checkValidate(){

        boolean isAllChecked = isLimit && isSueil && is_warrantid_PdfCheck && is_funddici_PdfCheck && is_subscriptionId_PdfCheck && is_inducement_PdfCheck && isConventionCIFChecked && isPriipsChecked;


        // Bond orders enter an amount instead of a quantity, so isQuantity is left out of their
        // check.
        if(isBond) {
            if(isAllChecked) {
                updateValidateFragment(true);
            } else {
                updateValidateFragment(false);
            }
        } else {
            if(isQuantity && isAllChecked) {
                updateValidateFragment(true);
            } else {
                updateValidateFragment(false);
            }
        }
    }

    /**
     * Bond layout. The quantity input group is hidden, only on phones because that view is looked
     * up only on phones. The quantity section header is also hidden, and the amount label takes
     * the bond wording. Nothing changes outside bond mode.
     */
    private void configureUIForBondExceptionOrder() {
        if (isBond) {
            if (!isTablet()) {
                ordermaskQuantityEditTextGroup.setVisibility(View.GONE);
            }
            quantitySectionHeader.setVisibility(View.GONE);
            String estimatedAmountLabel = getString(R.string.cci_ordermask_estimated_amount_for_bond_label);
            estimatedAmount.setText(estimatedAmountLabel);
        }

    }

    /**
     * Converts the entered amount into a quantity, using the quotation or the
     * selected price.
     */
    private void convertAmountToQuantity() {
        // The styles are reset first, so an error shown on a quantity field clears as soon as the
        // amount changes. An empty amount then returns and leaves stock and amount untouched.
        quantity.setNormalStyle();
        quantity_fund.setNormalStyle();
        if (estimated_amount_edit.getText().toString().isEmpty()) {
            return;
        }
        String str_amount = estimated_amount_edit.getText().toString();
        // Comma decimal separators become dots before parsing, so "12,5" is read as 12.5. A parse
        // failure is logged and treated as zero, which gives a zero quantity.
        if (str_amount.contains(",")) {
            str_amount = str_amount.replace(",", ".");
        }
        BigDecimal amountDecimal;
        try {
            amountDecimal = OrderMaskFormatter.getBigDecimal(str_amount);
        } catch (Exception e) {
            Logger.e(TAG, "quantity conversion", e);
            amountDecimal = new BigDecimal(BigInteger.ZERO);
        }
        // oValue stays zero when the amount, selectedPrice or the chosen divisor is zero, so a
        // zero quantity is written in those cases rather than leaving the old one.
        BigDecimal oValue = BigDecimal.ZERO;
        if (amountDecimal != null && amountDecimal.compareTo(new BigDecimal(0)) != 0
                && selectedPrice != null && selectedPrice.compareTo(new BigDecimal(0)) != 0) {
            // the quotation is used instead of the selected price depending on the config flag
            BigDecimal price;
            // Example with the flag off: an amount of 1000.50 and a selectedPrice of 20.00 give
            // 1000.50 / 20.00 = 50.025. That is stored as 50.02 for a normal order and 50.03 for a
            // fund. With the flag on, the quotation is the divisor, but selectedPrice must still
            // be non-zero to reach this point.
            if(Config.getInstance().isOrdermaskQuantityConvertionWithQuotation()) {
                price = getQuoation();
            } else {
                price = this.selectedPrice;
            }
            if (price != null && price.compareTo(BigDecimal.ZERO) != 0) {
                // The quotient is rounded to two decimals, up for funds and down otherwise. For
                // example, 100 / 3 gives 33.34 for a fund and 33.33 otherwise.
                oValue = amountDecimal.divide(price, 2, isFond ? RoundingMode.CEILING : RoundingMode.FLOOR);
            }
        }

        // No floor value is applied for fund orders
        if(isFond) {
            stock = oValue;
        } else {
            oValue = oValue.setScale(2, RoundingMode.FLOOR);
            stock = oValue;
        }

        // The euro equivalent comes from the typed amount, not from the rounded quantity, so
        // rounding never changes it. amount is stored before setStockValueText copies it into the
        // confirmation.
        estimated = amountDecimal.multiply(getExchangeRate());

        amount = amountDecimal;
        setStockValueText();
    }

    /**
     * Converts the entered quantity into the estimated amount.
     */
    private void convertQuantityToAmount() {

        // Returns before the detail response exists, since nothing can be priced yet.
        if(getSecurityAccountDetailResponse() == null)
            return;

        estimated_amount_edit.setNormalStyle();
        // The fund field or the normal field supplies the quantity, depending on isFond. An empty
        // field gives null, which is priced as zero.
        BigDecimal quantity = isFond ? quantityFundVal : quantityVal;
        EstimatedAmount estimatedAmountData = calculateAmountFromQuantity(quantity != null ? quantity : BigDecimal.ZERO);
        // A NumberFormatException from the UI update is logged and dropped, so the remaining
        // updates of that call are skipped and the confirmation keeps its earlier quantity and
        // amount.
        try {
            setEstimatedQuantityAmountUI(estimatedAmountData);
        } catch (NumberFormatException nbe) {
            Logger.e(TAG, "convertQuantityToAmount: estimated amount calculation failed");
        }
    }

    /**
     * Prices a quantity in one of two ways. In accrued-interest mode, the calculator gets
     * quantity, accrued interest, divisor, buy/sell side, price, bid, ask and limit, and the
     * result is converted with euroConversionRate. Otherwise the amount is quantity times price,
     * converted with exchangeRate. Example: 10 at 12.34 gives 123.40, and with a rate of 0.9 the
     * euro value is 111.060.
     */
    private EstimatedAmount calculateAmountFromQuantity(final BigDecimal quantity) {
        EstimatedAmount amountData = null;
        if (isGrossAmountWithAccruedInterest) {
            SecurityAccountDetailResponse securityAccountDetailResponse = getSecurityAccountDetailResponse();
            BigDecimal divisor = securityAccountDetailResponse.getDivisor();
            // A null or zero divisor becomes 1 and a null accrued interest becomes 0, so the
            // calculator always receives numbers.
            divisor = (divisor == null || divisor.compareTo(BigDecimal.ZERO) == 0) ? BigDecimal.ONE : divisor;
            BigDecimal accrualValue = securityAccountDetailResponse.getAccruedInterest();
            accrualValue = (accrualValue == null) ? BigDecimal.ZERO : accrualValue;

            BigDecimal estimatedAmount = EstimatedAmountWithAccrualInterestCalculator
                    .calculateGrossAmount(quantity, accrualValue, divisor, isBuy(), isSell(), selectedPrice, selectedBid, selectedAsk, getLimit());
            BigDecimal estimatedAmountInEuro = estimatedAmount.multiply(euroConversionRate);
            amountData = new EstimatedAmount(estimatedAmount, estimatedAmountInEuro);
        } else {
            BigDecimal priceForConversion = BigDecimal.ZERO;
            // With the quotation flag on, the quotation is used as it is. Otherwise selectedPrice
            // is used only when non-zero. Failing that, the price stays zero and the amount is
            // zero.
            if (Config.getInstance().isOrdermaskQuantityConvertionWithQuotation()) {
                priceForConversion = getQuoation();
            } else if (selectedPrice != null && selectedPrice.compareTo(BigDecimal.ZERO) != 0) {
                priceForConversion = selectedPrice;
            }
            BigDecimal estimatedAmount = quantity.multiply(priceForConversion);
            BigDecimal estimatedAmountInEuro = estimatedAmount.multiply(getExchangeRate());
            amountData = new EstimatedAmount(estimatedAmount, estimatedAmountInEuro);
        }
        return amountData;
    }

    /**
     * Pair of results from calculateAmountFromQuantity: the amount in the security's currency and
     * the same amount in euros. The no-argument constructor is used by the bond focus handler.
     * That handler fills only the first value and shows it through setEstimatedAmountUI, which
     * never reads the euro value.
     */
    public class EstimatedAmount {

        public BigDecimal estimatedAmount;
        public BigDecimal estimatedAmountInEuro;

        public EstimatedAmount(final BigDecimal estimatedAmount, final BigDecimal estimatedAmountInEuro) {
            this.estimatedAmount = estimatedAmount;
            this.estimatedAmountInEuro = estimatedAmountInEuro;

        }

        public EstimatedAmount() {

        }

        public BigDecimal getEstimatedAmount() {
            return estimatedAmount;
        }

        public BigDecimal getEstimatedAmountInEuro() {
            return estimatedAmountInEuro;
        }

        public void setEstimatedAmount(final BigDecimal estimatedAmount) {
            this.estimatedAmount = estimatedAmount;
        }

        public void setEstimatedAmountInEuro(final BigDecimal estimatedAmountInEuro) {
            this.estimatedAmountInEuro = estimatedAmountInEuro;
        }
    }

    /**
     * Tells whether a numeric text is zero. Both branches normalise with estimatedAmountFormatter
     * and compare by value, so "0", "0,00" and "0.000" count as zero while "0,01" does not. The
     * text must contain a digit: without one, the formatter returns the text itself and new
     * BigDecimal throws NumberFormatException. The limit focus handler checks for a digit first
     * for that reason.
     */
    private boolean checkIfZero(String inputString) {
        boolean isAmountZero = false;
        if (inputString.contains(",") || inputString.contains(".")) {
            String str_amount = estimatedAmountFormatter(inputString);
            BigDecimal amountDecimal = new BigDecimal(str_amount);
            if (amountDecimal.compareTo(BigDecimal.ZERO) == 0) {
                isAmountZero = true;
            }
        } else {
            String str_amount = estimatedAmountFormatter(inputString);
            BigDecimal amountDecimal = new BigDecimal(str_amount);
            if (amountDecimal.compareTo(BigDecimal.ZERO) == 0) {
                isAmountZero = true;
            }
        }
        return isAmountZero;
    }

    /**
     * Returns the first number in the text after commas become dots. A number is either digits
     * with an optional fractional part, or a fraction starting with a dot. Examples: "101,25%"
     * gives "101.25" and "12 EUR" gives "12". With no digit, the whole comma-replaced text comes
     * back. The loop returns on its first match, so at most one number is read.
     */
    private String estimatedAmountFormatter(String input) {
        String formattedString = input.replace(",", ".");
        Pattern pattern = Pattern.compile("\\d+(\\.\\d*)?|\\.\\d+");
        Matcher matcher = pattern.matcher(formattedString);
        while (matcher.find()) {
            return matcher.group();
        }
        return formattedString;
    }

    /**
     * Gets the position of the current SII account.
     *
     * @param siiAccountNumber The SII account number of the user.
     * @return Position of the account, or 0 if it is not found.
     */
    private int getCurrentSiiAccountPosition(final String siiAccountNumber) {
        final List<SiiSecurityAccounts> accounts = getSiiAccounts();
        // Matching ignores case and the first matching account wins; a result of 0 can mean either
        // the first account or no match.
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getSecurityAccountNumber().equalsIgnoreCase(siiAccountNumber)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * @param cashAccounts List of cash accounts to search within.
     * @return Returns the position of the default cash account of the user.
     */
    private int getDefaultCashAccountPosition(final List<SiiCashAccounts> cashAccounts) {
        // The first cash account flagged default wins; with none, or with an empty list, the
        // result is 0. The caller checks the list size before indexing with it.
        for (int index = 0; index < cashAccounts.size(); index++) {
            if (cashAccounts.get(index).isDefaultCashAccount()) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Label of the first expiration flagged default, or an empty string when the list is null or
     * has no default. ValidityAdapter receives it as the preselected label.
     */
    private String getDefaultExpiration(List<SiiExpirations> expirations) {

        if (expirations != null) {
            for (SiiExpirations expirations_at : expirations) {
                if (expirations_at.isDefaultValidity()) {
                    return expirations_at.getExpirationTypeLabel();
                }
            }
        }
        return "";
    }

    /**
     * Position of the first expiration flagged default, or 0 when there is none. It agrees with
     * getDefaultExpiration, so the label and the position describe the same entry.
     */
    private int getDefaultExpirationPosition(List<SiiExpirations> expirations) {
        int index = 0;
        if (expirations != null) {

            for (SiiExpirations siiExpirations : expirations) {
                if (siiExpirations.isDefaultValidity()) {
                    return index;
                }
                index++;
            }
        }
        return 0;
    }


	/**
	 * Index of the first exchange flagged default, or 0 when none is. Callers check that the list
	 * is not empty before indexing with it.
	 */
	private int getDefaultStockExchangePosition(List<SiiStockExchanges> stockExchanges) {
		int default_stock_exchange_position = 0;
		for (int i = 0; i < stockExchanges.size(); i++) {
			if (stockExchanges.get(i).isDefaultStockExchange()) {
				default_stock_exchange_position = i;
				break;
			}
		}
		return default_stock_exchange_position;
	}

	/**
	 * Picks which security account to use. A default account number stored in
	 * orderMaskSelectedItems (set when the user taps an account) wins over the account flagged
	 * default in the list. With neither, the result is 0. The local holds an account index despite
	 * its name.
	 */
	private int getDefaultSecurityAccountPosition(List<SiiSecurityAccounts> accountDetailsList) {
		int default_stock_exchange_position = 0;
		if (orderMaskSelectedItems.getDefaultSecurityAccountNumber() != null) {
			default_stock_exchange_position = getCurrentSiiAccountPosition(orderMaskSelectedItems.getDefaultSecurityAccountNumber());
		} else {
			for (int j = 0; j < accountDetailsList.size(); j++) {
				if (accountDetailsList.get(j).isDefaultSecurityAccount()) {
					default_stock_exchange_position = j;
					break;
				}
			}
		}
		return default_stock_exchange_position;
	}

	/**
	 * Bond mode needs all three conditions: the Config switch, order mask type "B" and limit unit
	 * type "PER", compared without case. A missing response, type or unit is logged and counts as
	 * false, so the screen keeps the normal quantity layout.
	 */
	private boolean isBondExceptionOrder() {
		boolean isEnabled = Config.getInstance().isBondExceptionOrderEnabled();
		boolean isValidOrderMaskType = false;
		boolean isPERLimitUnitType = false;

		SecurityAccountDetailResponse securityAccountDetailResponse = getSecurityAccountDetailResponse();
		if(securityAccountDetailResponse != null) {
			final String orderMaskType = securityAccountDetailResponse.getOrderMaskType();
			if(orderMaskType != null) {
				isValidOrderMaskType = "B".equalsIgnoreCase(orderMaskType);
			} else {
				Logger.e("OrderMaskVmc", "isBondExceptionOrder: OrderMaskType is null.");
			}

			final String limitUnitType = securityAccountDetailResponse.getLimitUnitType();
			if(limitUnitType != null) {
				isPERLimitUnitType = "PER".equalsIgnoreCase(limitUnitType);
			} else {
				Logger.e("OrderMaskVmc", "isBondExceptionOrder: limitUnitType is null");
			}
		} else {
			Logger.e("OrderMaskVmc", "isBondExceptionOrder: securityAccountDetailResponse is null");
		}

		return isEnabled && isValidOrderMaskType && isPERLimitUnitType;
	}

	/**
	 * Formats with noOfDecimals for both decimal arguments. Null gives the supplied default, which
	 * callers pass as an empty string, so an unset quantity leaves the field blank.
	 */
	private String getFormattedValueOrDefaultIfNull(BigDecimal bigDecimal, String defaultValue) {
		String formattedValue = defaultValue;
		if (bigDecimal != null) {
			formattedValue = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigitsForOrderMask(bigDecimal, noOfDecimals, noOfDecimals);
		}
		return formattedValue;
	}

	/**
	 * Parses locale-formatted field text with Formatter.editTextNumberDeformatter. Null or empty
	 * text gives the default, which the quantity watchers pass as null.
	 */
	private BigDecimal getEditDeformattedValueOrDefaultIfEmpty(String editTextValue, BigDecimal defaultValue) {
		BigDecimal deformattedValue = defaultValue;
		if (editTextValue != null && !editTextValue.isEmpty()) {
			deformattedValue = Formatter.editTextNumberDeformatter(editTextValue);
		}
		return deformattedValue;
	}

	private BigDecimal getLimit() {
		// Returns null unless a LIM order is chosen and the limit field has text. Raw text that
		// does not parse as a BigDecimal also leaves null, and the calculator then works without a
		// limit.
		BigDecimal limitValue = null;
		// If limit order is enabled
		if (isLimitOrderEnabled) {
			String limitTextValue = limitPrice.getText().toString();
			if (!limitTextValue.isEmpty()) {
				// While the limit field has focus its text is what the user typed and is read as is;
				// otherwise it holds a pre-filled formatted value that has to be converted.
				if (mLimitPriceFocusFlag) {
					try {
						limitValue = new BigDecimal(limitTextValue);
					} catch (NumberFormatException ignore) {
						// ignore
					}
				} else {
					limitValue = OrderMaskFormatter.getConvertedBigDecimal(limitTextValue);
				}

			}
		}
		return limitValue;
	}

	/**
	 * Leaves the preview and returns to the form: scrolls to the top, shows the form and hides the
	 * preview frame. It also sets the ordering step back to ordermask and reports a fresh load
	 * event for the fund or the normal screen.
	 */
	private void hideOrderValidate() {
		mainSrollView.fullScroll(ScrollView.FOCUS_UP);
		order_mask_layout.setVisibility(View.VISIBLE);
		order_validate_frame.setVisibility(View.GONE);

		// Reseting value
		TXConfigProvider.getInstance().getCciUtility().setOrderingStep("ordermask");
		vmcDetailsMap = new Hashtable();
        if (isFond) {
            vmcDetailsMap.put("VMC_NAME", "BuyandSellFundOrderMask");
            vmcDetailsMap.put("ACTION_NAME", "orderMaskFundLoad");
            vmcDetailsMap.put("ELEMENT_NAME", "BuyandSellFundOrderMask");
            analyticsHook.trackAction(getActivity(), "tag", vmcDetailsMap);
        } else {
            vmcDetailsMap.put("VMC_NAME", "BuyandSellOrderMask");
            vmcDetailsMap.put("ACTION_NAME", "orderMaskLoad");
            vmcDetailsMap.put("ELEMENT_NAME", "BuyandSellOrderMask");
            analyticsHook.trackAction(getActivity(), "tag", vmcDetailsMap);
        }
	}

	/**
	 * Opens the preview on the UI thread. Its bundle carries the validation response, mask type,
	 * security account type, price, bid, ask, euro rate and the security. Nothing happens when the
	 * fragment has no activity.
	 */
	private void loadOrderPreview(final OrderValidationDetailsResponse response) {
		// To load Order Preview fragment
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {

					OrderPreview orderPreview = new OrderPreview();
					Bundle bundle = new Bundle();
					bundle.putSerializable("ORDER_VALIDATE", response);
					bundle.putString(OrderPreview.ORDERMASK_TYPE, getSecurityAccountDetailResponse().getOrderMaskType());
					bundle.putString(OrderPreview.ORDERMASK_SECURITY_ACCOUNT_TYPE, orderMaskConfirmation.getSecurityAccountType());
					// Price, bid, ask and euro rate travel as strings, and null stays null rather
					// than becoming text.
					bundle.putString("SECURITY_INFO_PRICE", selectedPrice == null ? null : selectedPrice.toString());
					bundle.putString("SECURITY_INFO_BID", selectedBid == null ? null : selectedBid.toString());
					bundle.putString("SECURITY_INFO_ASK", selectedAsk == null ? null : selectedAsk.toString());
					bundle.putString("EURO_EXCHANGE_RATE", euroConversionRate == null ? null : euroConversionRate.toString());
					// If no header response has built ccSecurity yet, one is made from the
					// selected items. Its instrument id and its ISIN both take the security code.
					if (ccSecurity == null) {
						ccSecurity = new CCSecurity();
						ccSecurity.setIdInstrument(orderMaskSelectedItems.getSecurityCode());
						ccSecurity.setSecurityType(orderMaskSelectedItems.getSecurityType());
						ccSecurity.setIdNotation(orderMaskSelectedItems.getIdNotation());
						ccSecurity.setIsin(orderMaskSelectedItems.getSecurityCode());

					}
					bundle.putSerializable("ORDERMASK_SECURITY", ccSecurity);
					orderPreview.setArguments(bundle);
					// The loading dialog started by the validate click is dismissed before the
					// preview appears.
					dismissLoadingDialog();

                    if (isFond) {
                        orderPreview.isFond = true;
                    } else {
                        orderPreview.isFond = false;
                    }

					FragmentTransaction ft = getChildFragmentManager().a();
					ft.a(R.id.order_validate_frame, orderPreview, null);
					ft.a();
					// When the preview asks to go back to the form, hideOrderValidate restores it.
					orderPreview.setOnOrderConfirmListner(new OrderPreview.OnOrderConfirmListner() {
						@Override
						public void onShowOrderMaskListener() {
							hideOrderValidate();
						}
					});
					// The form is hidden and the preview frame shown only after the preview has
					// been handed to the child fragment manager.
					showOrderValidate();
					mainSrollView.fullScroll(ScrollView.FOCUS_UP);
				}
			});
		}
	}

	/*
		 If the euro equivalent label is visible and gross amount is with accrued interest
		 then requesting EURO exchange rate and then showing preview
	*/
	private void loadOrderPreviewWithExchangeRate(final OrderValidationDetailsResponse response) {
		// The rate request starts on the UI thread. The preview opens from its callback after
		// euroConversionRate has been replaced, so the bundle carries the new rate rather than the
		// one held before.
		if (isGrossAmountWithAccruedInterest && ordermask_equivalent_euro_label.getVisibility() == View.VISIBLE) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					requestCurrencyConversionRate(response.getCurrency(), "EUR", new ExchangeRateListener() {
						@Override
						public void onChange(BigDecimal convertedCurrencyRate) {
							euroConversionRate = convertedCurrencyRate;
							loadOrderPreview(response);
						}
					});
				}
			});
		} else {
			loadOrderPreview(response);
		}
	}

	private BigDecimal getQuoation() {
		return quoation;
	}

	/**
	 * The buy and sell buttons form a pair. Whichever has state 1 is the chosen side, and a tap on
	 * one sets it to 1 and the other to 2.
	 */
	private boolean isBuy() {
		return achant_button.getState() == 1;
	}

	private boolean isSell() {
		return vente_button.getState() == 1;
	}

	private boolean isTablet() {
		return CCConfig.isTablet();
	}

	/**
	 * Both header views change together. onResume chooses between showing and hiding from
	 * CCICoreUtility.
	 */
	private void hideHeader() {
		if (mainView != null) {
			mainView.findViewById(R.id.cci_ordermask_placeorder_header).setVisibility(View.GONE);
			mainView.findViewById(R.id.cci_ordermask_placeorder_header_divider).setVisibility(View.GONE);
		}
	}

	private List<SiiOrderTypes> getOrderTypes() {
		return orderTypes;
	}

	private BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	private void hideeditdummyfield() {
		editdummyfield.setVisibility(View.GONE);
	}

	/**
	 * The text is cleared before the flag is set. setText fires the sueil text watcher, which sets
	 * isSueil to false for the empty text. Setting it true afterwards is what keeps a hidden field
	 * from blocking checkValidate.
	 */
	private void hideSueilFiled() {
		editsueilfield.setVisibility(View.GONE);
		sueilText.setText("");
		isSueil = true;
		checkValidate();
	}

	private void noMarketPhaseData() {
		noMarketPhaseData.setVisibility(View.VISIBLE);
		pagescrollMarketPhaseSelector.setVisibility(View.GONE);
	}

	private void noMarketModeData() {
		noMarketModeData.setVisibility(View.VISIBLE);
		scrollpageMarketModeSelector.setVisibility(View.GONE);
	}

	private ArrayList<String> getMarketPhaseList() {
		return marketPhaseList;
	}

	private void hideMarketPhase() {
		mainView.findViewById(R.id.marketphase_view).setVisibility(View.GONE);
	}

	private void hideMarketModes() {
		mainView.findViewById(R.id.marketmode_view).setVisibility(View.GONE);
	}

	private ArrayList<String> getmarketModeList() {
		return marketModeList;
	}

	/**
	 * Same order as hideSueilFiled: the flag is set to true after the field is emptied. Any text
	 * watcher reaction to the empty text is therefore overridden, and a hidden limit field never
	 * blocks validation.
	 */
	private void hideLimiteFiled() {
		editlimitfield.setVisibility(View.GONE);
		limitPrice.changeText("");
		isLimit = true;
		checkValidate();
	}



	/**
	 * Layout used when onResume finds no network before the first load. No-data labels replace the
	 * account, cash, market mode, market phase and order type selectors, the loaders stop, and buy
	 * is preselected.
	 */
	private void noNetWorkConnection() {

		accountselector_nodata_view.setVisibility(View.VISIBLE);

		cashaccountselector_nodata_view.setVisibility(View.VISIBLE);
		cash_details_selector_frame.hideLoadingView();

		account_selector_frame.hideLoadingView();

		achant_button.changeState(1);
		vente_button.changeState(2);
		quantity.setVisibility(View.VISIBLE);
		noMarketModeData.setVisibility(View.VISIBLE);
		noMarketPhaseData.setVisibility(View.VISIBLE);
		ordertype_nodata.setVisibility(View.VISIBLE);
	}

	/**
	 * The validity choice cards are shown only for OE.BDDF; setValidityListener calls this for
	 * every other OE.
	 */
	private void hideView() {
		jour_view.setVisibility(View.GONE);
		mois_view.setVisibility(View.GONE);
		autres_view.setVisibility(View.GONE);

	}

    /**
     * Handles the security account detail response. It picks the default account, posts the
     * document flags for the validate fragment and builds the account adapter. Then, on the UI
     * thread, it fills cash accounts, stock exchanges and the detail panel. Nothing happens when
     * the response has no accounts.
     */
    private void onAccountDetailsResponse() {
        if (getSiiAccounts().size() <= 0) {
            return;
        }

        // First default account, otherwise the first account
        accountposition = 0;
        for (int position = 0; position < getSiiAccounts().size(); position++) {
            if (getSiiAccounts().get(position).isDefaultSecurityAccount()) {
                accountposition = position;
                break;
            }
        }

        // Document links and flags for the validate fragment travel on the SDK event bus under
        // "module.ordermask.validatepdf". showConventionCIF is kept because the validate request
        // sends an acknowledgement time only when it is true.
        Bundle bundle = new Bundle();
        bundle.putString("PRIIPS_DOC_URL", getSecurityAccountDetailResponse().getPriipsDocUrl());
        bundle.putSerializable("WARRANT_PDF_URL", getSecurityAccountDetailResponse().getInformationDocId());
        bundle.putSerializable("WARRANTID", getSecurityAccountDetailResponse().isWarrantId());
        bundle.putSerializable("FUNDDICI", getSecurityAccountDetailResponse().isFundDici());
        bundle.putSerializable("FUNDDICI_PDF_URL", getSecurityAccountDetailResponse().getFundDiciDocId());
        bundle.putSerializable("SUBSCRIPTIONID", getSecurityAccountDetailResponse().isSubscriptionId());
        bundle.putSerializable("SUBSCRIPTIONID_PDF_URL", getSecurityAccountDetailResponse().getSubscriptionDocId());
        bundle.putSerializable("INDUCEMENT_ID", getSecurityAccountDetailResponse().isFundFees());
        showConventionCIF = getSecurityAccountDetailResponse().isShowConventionCIF() && Config.getInstance().isEnableConventionCIF();
        bundle.putSerializable("CONVENTION_CIF", showConventionCIF);
        bundle.putSerializable("CONVENTION_CIF_PDF_URL", getSecurityAccountDetailResponse().getConventionCIFUrl());
        bundle.putSerializable("ORDERMASK_ORDER_TYPE", orderMaskSelectedItems.getOrderType());

        SDKEventBus.post(new ShellEvent("module.ordermask.validatepdf", getActivity(), bundle));

        final List<SiiSecurityAccounts> siiAccounts = getSiiAccounts();
        securityAccountDetailsesObj = new ArrayList<>();
        // One SecurityAccountDetails per account, in the same order as getSiiAccounts(), so
        // selector positions map back to the response list.
        for (int i = 0; i < siiAccounts.size(); i++) {

            if (i == 0) {
                try {
                securityAccountDetailsesObj.add(new SecurityAccountDetails(siiAccounts.get(i).getSecurityAccountNumber(), "",
                        siiAccounts.get(i).getSecurityAccountName(), "", siiAccounts.get(i).isDefaultSecurityAccount()));
                } catch (Exception ex) {
                    Logger.e("OrderMaskVmc", "Binding account details", ex);
                    securityAccountDetailsesObj.add(new SecurityAccountDetails(siiAccounts.get(i).getSecurityAccountNumber(), "",
                            siiAccounts.get(i).getSecurityAccountName(), "", siiAccounts.get(i).isDefaultSecurityAccount()));
                }
            } else {
                securityAccountDetailsesObj.add(new SecurityAccountDetails(siiAccounts.get(i).getSecurityAccountNumber(), "",
                        siiAccounts.get(i).getSecurityAccountName(), "", siiAccounts.get(i).isDefaultSecurityAccount()));
            }
        }


        if (getActivity() != null) {
            // A repeated order preselects its previous security account, once;
            // isSetRepeatAccountNumber stops it from overriding later reloads. When no account
            // matches, the default position stays.
            if (orderMaskSelectedItems.getIsRepeat() && !isSetRepeatAccountNumber) {
                if (orderMaskSelectedItems.getSecurityAccountNumber() != null) {
                    int position = 0;
                    for (SiiSecurityAccounts accounts : getSiiAccounts()) {
                        if (accounts.getSecurityAccountNumber().equalsIgnoreCase(orderMaskSelectedItems.getSecurityAccountNumber())) {
                            accountposition = position;
                            break;
                        }
                        position += 1;
                    }
                }
                isSetRepeatAccountNumber = true;
            }


            // A default account number stored after the user tapped an account overrides both
            // choices above. Reloading the accounts after a tap therefore keeps the tapped account
            // selected.
            if (orderMaskSelectedItems.getDefaultSecurityAccountNumber() != null)
                accountposition = getCurrentSiiAccountPosition(orderMaskSelectedItems.getDefaultSecurityAccountNumber());

            // The chosen position is stored so switchBackPrevAccount can find this card again.
            orderMaskSelectedItems.setPrevSecurityAccounPosition(accountposition);
            adapter = new SiiDebitAccountsSelectorAdapter(getActivity(), securityAccountDetailsesObj, getSiiAccounts().get(accountposition).getSecurityAccountNumber());
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pagescrollAccountSelector.setAdapter(adapter);
                    prevAccount = adapter.getDefaultView();
                }
            });

            // Once set, later onCreateView calls reuse mainView without inflating or wiring again,
            // and onResume skips the no-network layout.
            isLoaded = true;

            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    int cashPos = 0;
                    cash_details_selector_frame.hideLoadingView();
                    account_selector_frame.hideLoadingView();
                    accountselector_nodata_view.setVisibility(View.GONE);
                    cashaccountselector_nodata_view.setVisibility(View.GONE);
                    orderMaskConfirmation.setSecurityAccountType(getSiiAccounts().get(accountposition).getSecurityAccountType());
                    orderMaskConfirmation.setSecurityAccountNumber(getSiiAccounts().get(accountposition).getSecurityAccountNumber());
                    final List<SiiSecurityAccounts> siiSecurityAccounts = getSiiAccounts();
                    // Cash accounts are bound only when the chosen security account has some. The
                    // default one is preselected, unless a repeated order names a cash account
                    // found in the list; that override applies once. The chosen number and
                    // currency go into the confirmation.
                    if (getSiiAccounts().get(accountposition).getSiiCashAccounts().size() > 0) {

                        cashposition = getDefaultCashAccountPosition(siiSecurityAccounts.get(accountposition).getSiiCashAccounts());

                        if (orderMaskSelectedItems.getIsRepeat() && !isSetRepeatCashAccountNumber) {

                            if (orderMaskSelectedItems.getCashAccountNumber() != null) {
                                int position = 0;
                                for (SiiCashAccounts accounts : siiSecurityAccounts.get(accountposition).getSiiCashAccounts()) {
                                    if (accounts.getCashAccountNumber().equalsIgnoreCase(orderMaskSelectedItems.getCashAccountNumber())) {
                                        cashposition = position;
                                        break;
                                    }
                                    position += 1;
                                }
                            }
                            isSetRepeatCashAccountNumber = true;
                        }

                        cashadapter = new CashAccountsSelectorAdapter(getActivity(), siiSecurityAccounts.get(accountposition).getSiiCashAccounts(), getSiiAccounts().get(accountposition).getSiiCashAccounts().get(cashposition).getCashAccountNumber());
                        pagescrollCashSelector.setAdapter(cashadapter);
                        prevCash = cashadapter.getDefaultView();
                        orderMaskConfirmation.setCashAccountNumber(getSiiAccounts().get(accountposition).getSiiCashAccounts().get(cashposition).getCashAccountNumber());
                        orderMaskConfirmation.setCashAccountCurrency(getSiiAccounts().get(accountposition).getSiiCashAccounts().get(cashposition).getCashAccountCurrency());
                    }
                    showOrHideProgress(false);
                    dismissLoadingDialog();

                    // cashPos holds a security account index from
                    // getDefaultSecurityAccountPosition, and the exchange list is taken from that
                    // account.
                    cashPos = getDefaultSecurityAccountPosition(siiSecurityAccounts);

                    List<SiiStockExchanges> siiStockexchanges = siiSecurityAccounts.get(cashPos).getSiiStockexchanges();
                    List<String> stockExchangeIds = new ArrayList<>();
                    int selectedExchangePosition = 0;
                    int index = 0;
                    // Exchanges without an id are skipped, and index counts only the kept ones, so
                    // selectedExchangePosition is a position in stockExchangeIds. If several are
                    // flagged default, the last one found wins.
                    for (SiiStockExchanges stockExchanges : siiStockexchanges) {
                        if (stockExchanges.getStockExchangeId() != null) {
                            if (stockExchanges.isDefaultStockExchange()) {
                                selectedExchangePosition = index;
                            }
                            stockExchangeIds.add(stockExchanges.getStockExchangeId());
                            index += 1;
                        }
                    }
                    if (exchangeViewfragment != null) {
                        // For mask type F the exchange fragment is not asked. The default
                        // exchange's internal id, quotation, exchange rate and currency are copied
                        // straight in, and the euro row appears only for a non-euro currency.
                        // Other types hand the exchanges and the repeated exchange id to the
                        // exchange fragment and request data for the collected ids.
                        if (getSecurityAccountDetailResponse().getOrderMaskType() != null && getSecurityAccountDetailResponse().getOrderMaskType().equalsIgnoreCase("F")) {
                            Logger.i("Ordermask", "Do Nothing for funds");
                            if (siiStockexchanges.size() > 0) {
                                for (int i = 0; i < siiStockexchanges.size(); i++) {
                                    if (siiStockexchanges.get(i).isDefaultStockExchange()) {
                                        if (orderMaskConfirmation != null) {
                                            orderMaskConfirmation.setInternalStockexchangeId(siiStockexchanges.get(i).getInternalStockexchangeId());
                                            setQuoation(siiStockexchanges.get(i).getQuotation());
                                            setExchangeRate(siiStockexchanges.get(i).getExchangeRate());
                                            String orderMaskcurrency = siiStockexchanges.get(i).getCurrency();
                                            setExchangecurrency(orderMaskcurrency);
                                            if (orderMaskcurrency.equalsIgnoreCase("eur")) {
                                                ordermask_equivalent_euro_label.setVisibility(View.GONE);
                                            } else {
                                                showOrderMaskEuroLabel(orderMaskcurrency);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }

                        } else {
                            exchangeViewfragment.stockExchangeListData(siiSecurityAccounts.get(getDefaultSecurityAccountPosition(siiSecurityAccounts)).getSiiStockexchanges(), orderMaskSelectedItems.getIsRepeat(), orderMaskSelectedItems.getStockExchangeId());
                            exchangeViewfragment.sendRequestWithIds(stockExchangeIds, getSecurityAccountDetailResponse().getSecurityCode());
                        }
                    }
                    // Binding the panel indexes into several nested lists; any failure is logged
                    // so the rest of the screen stays usable.
                    try {
                        if (getSiiAccounts() != null) {
                            setOrderDetails(getSiiAccounts().get(accountposition),
                                    (getSiiAccounts().get(accountposition).getSiiCashAccounts() != null && getSiiAccounts().get(accountposition).getSiiCashAccounts().size() > 0) ? getSiiAccounts().get(accountposition).getSiiCashAccounts().get(cashposition) : null,
                                    (getSiiAccounts().get(accountposition).getSiiStockexchanges() != null && getSiiAccounts().get(accountposition).getSiiStockexchanges().size() > 0) ? getSiiAccounts().get(accountposition).getSiiStockexchanges().get(selectedExchangePosition) : null);
                        }
                    } catch (Exception ex) {
                        Logger.e("OrderMaskVmc", "Binding data", ex);
                    }

                }
            });

        }
        // Runs on the calling thread right after the two runnables are posted, not inside them. It
        // also runs when the activity is gone, but not when there are no accounts.
        setupUIForAccruedInterestCalculation();
    }

    /**
     * Shown when the accounts request yields nothing: the loaders stop, the header shows the
     * no-data text and the account selector shows its no-data label.
     */
    private void onErrorNodata() {
        orderHeaderVmc.hideHeaderProgress();
        cash_details_selector_frame.hideLoadingView();
        account_selector_frame.hideLoadingView();
        orderHeaderVmc.noDataAvailable(getString(R.string.CCITx_cci_no_data));
        accountselector_nodata_view.setVisibility(View.VISIBLE);
    }

    /**
     * Routes a validation response. Its messages go through CCUtils.processErrorMessage. The
     * callback opens the preview unless the reported severity is ERROR, in which case only the
     * loading dialog is dismissed. A failure while opening the preview is logged and also ends
     * with the dialog dismissed. A null response does nothing here.
     */
    private void onOrderValidateResponse(final OrderValidationDetailsResponse response) {
        if (response != null) {

            List<ErrorMessage> errorMessage = response.getErrorMessage();
            ErrorLabelHelper.getInstance().setOrderType(ErrorLabelHelper.OrderType.VALID);
            CCUtils.processErrorMessage(errorMessage, getFragmentManager(), new ErrorMessageClicked() {

                @Override
                public void onClick(ErrorMessageBM.Severity severity) {

                    if (severity != ErrorMessageBM.Severity.ERROR) {
                        try {
                            loadOrderPreviewWithExchangeRate(response);
                        } catch (final Exception ex) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Logger.e("OrderMaskVmc", "Ordervalidate response", ex);
                                        dismissLoadingDialog();
                                    }
                                });
                            }
                        }
                    } else {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingDialog();
                                }
                            });
                    }
                }

            });
        }
    }

    /**
     * Tag under which the document web view dialog is shown, so its dismiss listener can find it
     * and remove it.
     */
    private static final String WEB_FRAGMENT_TAG = "webFragment" ;

    private static final String WEB_CONTENTURL_KEY = "GENERIC_WEB_CONTENTURL";
    private static final String HEADER_KEY = "HEADER";


    /**
     * Wires the provento pair and the buy/sell pair. A provento tap flips the pair and stores the
     * choice. A buy or sell tap is ignored until the detail response exists. Otherwise it sets the
     * side, order nature and nature code, stores order type BUY or SEL and requests the debit
     * accounts again.
     */
    private void setBuySellListener(){



        provento_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                provento_yes.changeState(1);
                provento_no.changeState(2);
                isfundProvento = true;
                orderMaskConfirmation.setProvento(true);
            }
        });

        provento_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                provento_yes.changeState(2);
                provento_no.changeState(1);
                isfundProvento = false;
                orderMaskConfirmation.setProvento(false);
            }
        });

        achant_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getSecurityAccountDetailResponse() != null) {
                    achant_button.changeState(1);

                    vente_button.changeState(2);

                    setTagging("buyButtonPress");

                    // For mask type F, the nature comes from the SUB entry of the order nature map
                    // and the code is "Sub". Otherwise it comes from the BUY entry and the code is
                    // "BUY". Without a map, the literal code doubles as the displayed nature.
                    if (getSecurityAccountDetailResponse().getOrderMaskType() != null && getSecurityAccountDetailResponse().getOrderMaskType().equalsIgnoreCase("F")) {
                        String subNature = getSecurityAccountDetailResponse().getOrderNatureMap() != null ? getSecurityAccountDetailResponse().getOrderNatureMap().getSUB() : "Sub";

                        orderMaskConfirmation.setOrderNature(subNature);
                        orderMaskConfirmation.setOrderNatureCode("Sub");
                    } else {
                        String buyManual = getSecurityAccountDetailResponse().getOrderNatureMap() != null ? getSecurityAccountDetailResponse().getOrderNatureMap().getBUY() : "BUY";

                        orderMaskConfirmation.setOrderNature(buyManual);
                        orderMaskConfirmation.setOrderNatureCode("BUY");

                    }
                    // The loading dialog stays up until the reloaded accounts are bound, when
                    // onAccountDetailsResponse dismisses it.
                    showLoadingDialog();
                    orderMaskSelectedItems.setOrderType("BUY");
                    requestForDebitAccounts(false);
                }
            }
        });



        vente_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getSecurityAccountDetailResponse() != null) {
                    achant_button.changeState(2);

                    vente_button.changeState(1);

                    setTagging("sellButtonPress");

                    analyticsHook.trackAction(getActivity(), "tag", vmcDetailsMap);

                    // Sell mirrors buy: the BBA entry with code "bba" for mask type F, and the SEL
                    // entry with code "SEL" otherwise.
                    if (getSecurityAccountDetailResponse().getOrderMaskType() != null && getSecurityAccountDetailResponse().getOrderMaskType().equalsIgnoreCase("F")) {
                        String subNature = getSecurityAccountDetailResponse().getOrderNatureMap() != null ? getSecurityAccountDetailResponse().getOrderNatureMap().getBBA() : "bba";

                        orderMaskConfirmation.setOrderNature(subNature);
                        orderMaskConfirmation.setOrderNatureCode("bba");
                    } else {
                        String sellManual = getSecurityAccountDetailResponse().getOrderNatureMap() != null ? getSecurityAccountDetailResponse().getOrderNatureMap().getSEL() : "SEL";

                        orderMaskConfirmation.setOrderNature(sellManual);
                        orderMaskConfirmation.setOrderNatureCode("SEL");
                    }
                    showLoadingDialog();
                    orderMaskSelectedItems.setOrderType("SEL");
                    requestForDebitAccounts(false);
                }
            }
        });
    }



    /**
     * Writes a repeated order's quantity into the field for the current mode, formatted with
     * noOfDecimals and in light grey. Only a repeated order converts it into an amount.
     * isSetDefaultQuantity is set only when formatting returned text, so callers that test it may
     * try again later.
     */
    private void setDefaultQuantity () {

        if (orderMaskSelectedItems.getOrderQuantity() != null) {

            String quantityValue = orderMaskSelectedItems.getOrderQuantity();

            String orderQuantity = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigitsForOrderMask(quantityValue, noOfDecimals, noOfDecimals);

            if (orderQuantity != null) {
                if (isFond) {
                    quantity_fund.changeText(orderQuantity);
                    quantity_fund.setTextColor(getResources().getColor(R.color.CCITx_light_grey));
                } else {
                    quantity.changeText(orderQuantity);

                    quantity.setTextColor(getResources().getColor(R.color.CCITx_light_grey));
                }


                if (orderMaskSelectedItems.getIsRepeat()) {
                    convertQuantityToAmount();
                }
                isSetDefaultQuantity = true;
            }
        }
    }

    /**
     * When the amount field is disabled (accrued-interest mode), its clear icon is hidden, since
     * the value cannot be edited there.
     */
    private void setEstimatedAmount(String estimatedValue){
        estimated_amount_edit.changeText(estimatedValue);
        if (!estimated_amount_edit.isEnabled()) {
            estimated_amount_edit.hideClearIcon();
        }
    }

    /**
     * Shows an amount as formatted text, a space, then the symbol for exchangecurrency. A zero
     * amount empties an enabled field but writes a single space into a disabled one. A null
     * EstimatedAmount changes nothing.
     */
    private void setEstimatedAmountUI(EstimatedAmount estimatedAmount){
        if(estimatedAmount != null) {

            if (!checkIfZero(estimatedAmount.getEstimatedAmount().toString())) {
                String estimatedAmountString = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigitsForOrderMask(estimatedAmount.getEstimatedAmount());

                estimatedAmountString = estimatedAmountString + " " + OrderMaskFormatter.getCurrencySymbol(exchangecurrency);

                setEstimatedAmount(estimatedAmountString);

            } else {
                if(estimated_amount_edit.isEnabled()) {
                    setEstimatedAmount("");
                }else {
                    setEstimatedAmount(" ");
                }
            }
        }
    }

    /**
     * Shows the amount and its euro value, then reads the quantity back from the visible field.
     * The quantity and the amount are stored in the confirmation together. The euro update needs
     * the fragment to be added and a non-null euro value.
     */
    private void setEstimatedQuantityAmountUI(EstimatedAmount estimatedAmount) throws NumberFormatException  {

        setEstimatedAmountUI(estimatedAmount);

        if(isAdded() && estimatedAmount.getEstimatedAmountInEuro() != null ) {

            updateEquivalentEuroAmount(estimatedAmount.getEstimatedAmountInEuro());
        }

        BigDecimal orderQuantity ;
        // A focused field holds raw typed text, read with editTextNumberDeformatter, where empty
        // counts as zero. An unfocused field holds formatted text, read with
        // priceValueDeFormatterQuantity.
        if (isFond) {
            CustomClearableEditText myform = quantity_fund;
            String value = myform.getText().toString();
            if(isQuantityFundFocused) {
                orderQuantity = value.equals("") ? BigDecimal.ZERO : Formatter.editTextNumberDeformatter(value);

            } else {
                orderQuantity = CurrencyFormatter.priceValueDeFormatterQuantity(value);
            }

        } else {
            CustomClearableEditText myForm = quantity;
            String value = myForm.getText().toString();
            if(isQuantityFocused) {
                orderQuantity = value.equals("") ? BigDecimal.ZERO : Formatter.editTextNumberDeformatter(value);

            } else {
                orderQuantity = CurrencyFormatter.priceValueDeFormatterQuantity(value);
            }
        }

        // Set order mask confirmation object
        orderMaskConfirmation.setQuantite(orderQuantity);
        amount = estimatedAmount.getEstimatedAmount();
        orderMaskConfirmation.setAmountQuantity(estimatedAmount.getEstimatedAmount());
    }




    private void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * Listens to the order header fragment. A best-exchange answer is passed to the exchange
     * fragment as an order book tag. A header response supplies price, bid and ask, updates the
     * fund currency and euro row, and reprices the quantity. It also fills a repeated order's
     * quantity where the OE rules allow and rebuilds ccSecurity for the preview.
     */
    private void setHeaderListner(){
        orderHeaderVmc.setOnOrderHeaderListener(new OrderHeaderVmc.OrderHeaderListener() {
            @Override
            public void onBestExchangeResponse(String orderBookTag) {

                if (exchangeViewfragment != null) {
                    exchangeViewfragment.sendOrderBook(orderBookTag);
                }
            }

            @Override
            public void onOrderHeaderResponse(SecurityDetails securityDetails) {

                /***** Save price from Order header response****/
                selectedPrice = OrderMaskFormatter.getBigDecimal(securityDetails.getPrice());

                // RoundingMode.DOWN drops extra digits toward zero: 12.349 and 12.341 both become
                // 12.34.
                selectedPrice = selectedPrice.setScale(2, RoundingMode.DOWN);

                /***** Save BID value from Order header response****/
                String bidValue = securityDetails.getBuyValue();
                // Bid and ask stay null when absent or sent as the "n.a." or "NC" placeholders, so
                // the accrued-interest calculation can tell a missing side from a zero one.
                if (bidValue != null && !bidValue.equalsIgnoreCase("n.a.") && !bidValue.equalsIgnoreCase("NC")) {
                    selectedBid = OrderMaskFormatter.getBigDecimal(bidValue);

                    selectedBid = selectedBid.setScale(2, RoundingMode.DOWN);

                } else {
                    selectedBid = null;
                }

                /***** Save ASK value from Order header response****/
                String askValue = securityDetails.getSellValue();
                if (askValue != null && !askValue.equalsIgnoreCase("n.a.") && !askValue.equalsIgnoreCase("NC")) {
                    selectedAsk = OrderMaskFormatter.getBigDecimal(askValue);

                    selectedAsk = selectedAsk.setScale(2, RoundingMode.DOWN);
                } else {
                    selectedAsk = null;
                }


                if (isFond && exchangecurrency != null) {
                    orderMaskConfirmation.setCurrency(exchangecurrency);

                    if (exchangecurrency.equalsIgnoreCase("eur")) {
                        ordermask_equivalent_euro_label.setVisibility(View.GONE);
                    } else {
                        showOrderMaskEuroLabel(exchangecurrency);
                    }
                }

                convertQuantityToAmount();

                // A repeated order prefills its quantity here only for fund orders on OE.BDDF and
                // for every order on OE.BNL, and only once. Non-fund OE.BDDF orders are prefilled
                // from the exchange-rate event in onEvent instead.
                if (orderMaskSelectedItems.getIsRepeat()) {
                    if ((Config.getInstance().getSelectedOE() == OE.BDDF && isFond) || Config.getInstance().getSelectedOE() == OE.BNL) {


                        if (!isSetDefaultQuantity) {
                            setDefaultQuantity();
                        }
                    }
                }

                /*****Populating instrument details****/

                ccSecurity = new CCSecurity();
                ccSecurity.setIdInstrument(securityDetails.getIsin());
                ccSecurity.setSecurityType(securityDetails.getSecurityType());
                ccSecurity.setIdNotation(securityDetails.getIdnotation());
                ccSecurity.setIsin(securityDetails.getIsin());
            }
        });
    }


    /**
     * Fund layout: the exchange frame, its header and divider, and the order type, phase, mode and
     * validity dividers are hidden.
     */
    private void setFontView() {

        exchangeLayout.setVisibility(View.GONE);
        exchangeHeader.setVisibility(View.GONE);
        exchangeDivider.setVisibility(View.GONE);
        marketPhaseDivider.setVisibility(View.GONE);
        marketmodeDivider.setVisibility(View.GONE);
        validityDivider.setVisibility(View.GONE);
        typeOrderPhaseDivider.setVisibility(View.GONE);
    }

    /**
     * Shows a full-screen web view dialog for the url, with the header, tagged WEB_FRAGMENT_TAG;
     * onPdfClick passes its two strings in that order. When the fragment's root view has no View
     * parent, only a warning is logged. On dismiss, the fragment is looked up by the tag and
     * removed.
     */
    private void setFullScreenFragment(String url, String header) {

        if(getView().getParent() instanceof View) {
            Bundle bundle = new Bundle();
            bundle.putString(WEB_CONTENTURL_KEY, url);
            bundle.putString(HEADER_KEY, header);

            CCIOrderMaskWebViewFragment newFragment = new CCIOrderMaskWebViewFragment();

            newFragment.setArguments(bundle);

            newFragment.setOnDissmissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Fragment prev = getChildFragmentManager().findFragmentByTag(WEB_FRAGMENT_TAG);
                    if (prev != null) {
                        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                        ft.remove(prev);
                        ft.commit();
                    }
                }
            });

            newFragment.show(getChildFragmentManager(), WEB_FRAGMENT_TAG);
        } else {
            Logger.w("OrderMaskVmc", "Parent is not a view");
        }
    }

    /**
     * Wires the collapsible cash and quantity detail sections, the close button, the cash account
     * selector and the security account selector, after creating a fresh analytics map.
     */
    private void setListeners() {

        vmcDetailsMap = new Hashtable();
        cash_details_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow's tag records whether its section is open. setUI leaves both sections
                // collapsed. The tag must already hold a value, since equals is called on it.
                if (cash_details_arrow.getTag().equals("open")) {
                    cash_account_details_view.setVisibility(View.GONE);
                    cash_details_arrow_image.changeState(2);
                    cash_details_arrow.setTag("close");

                } else {
                    cash_details_arrow_image.changeState(1);
                    cash_account_details_view.setVisibility(View.VISIBLE);
                    cash_details_arrow.setTag("open");
                }
            }
        });

        quantity_details_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantity_details_arrow.getTag().equals("open")) {
                    ordermask_quantity_details_view.setVisibility(View.GONE);
                    quantity_details_arrow_image.changeState(2);
                    quantity_details_arrow.setTag("close");

                } else {
                    quantity_details_arrow_image.changeState(1);
                    ordermask_quantity_details_view.setVisibility(View.VISIBLE);
                    quantity_details_arrow.setTag("open");
                }
            }
        });
        orderValidate_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagging("closeButtonPress");
                getActivity().getSupportFragmentManager().d();
            }
        });

        // A cash card tap moves the highlight, stores that cash account's number and currency, and
        // redraws the detail panel. position indexes the cash list of accountposition, so the cash
        // adapter must have been built from that same list.
        pagescrollCashSelector.setOnItemClickListener(new CCIHorizontalSelectionScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(CCIHorizontalSelectionScrollView parent, View view, int position) {

                CCILinearLayout cciv = (CCILinearLayout) view;
                cciv.changeState(1);
                if (prevCash != null && prevCash != view) {
                    prevCash.changeState(2);
                }
                prevCash = cciv;
                if(getSiiAccounts() != null){
                    orderMaskConfirmation.setCashAccountNumber(getSiiAccounts().get(accountposition).getSiiCashAccounts().get(position).getCashAccountNumber());
                    orderMaskConfirmation.setCashAccountCurrency(getSiiAccounts().get(accountposition).getSiiCashAccounts().get(position).getCashAccountCurrency());
                    // The order details are rebuilt from the tapped cash account and the default
                    // stock exchange of the current security account. Either value is null when
                    // its list is missing or empty.
                    SiiCashAccounts later_cashAccounts = getSiiAccounts().get(accountposition).getSiiCashAccounts() != null &&  getSiiAccounts().get(accountposition).getSiiCashAccounts().size() > 0 ?  getSiiAccounts().get(accountposition).getSiiCashAccounts().get(position):null;
                    SiiStockExchanges siiStockExchanges = null;
                    if(getSiiAccounts().get(accountposition).getSiiStockexchanges() != null && getSiiAccounts().get(accountposition).getSiiStockexchanges().size() > 0)
                    {
                        siiStockExchanges = getSiiAccounts().get(accountposition).getSiiStockexchanges().get(getDefaultStockExchangePosition(getSiiAccounts().get(accountposition).getSiiStockexchanges()));
                    }
                    setOrderDetails(getSiiAccounts().get(accountposition),later_cashAccounts,siiStockExchanges);
                }
            }
        });


        // The swipe direction is judged against the position from the previous swipe; an equal
        // position sends nothing.
        pagescrollAccountSelector.setOnItemChangeListener(new CCIHorizontalSelectionScrollView.OnItemChangeListener() {
                                                              @Override
                                                              public void onItemChange(int previousPosition) {
                                                                  if (previousPosition > previousExchangePosition) {
                                                                      previousExchangePosition = previousPosition;
                                                                      setTagging("accountSelectionSwipeRight");
                                                                  }
                                                                  else if (previousPosition < previousExchangePosition) {
                                                                      previousExchangePosition = previousPosition;
                                                                      setTagging("accountSelectionSwipeLeft");
                                                                  }
                                                              }
                                                          }
        );

        // Tapping the account that is already the stored default does nothing. Otherwise the old
        // default is kept as the previous account number for switchBackPrevAccount, and the tapped
        // account becomes the default. The card is highlighted, and the debit accounts are
        // requested again.
        pagescrollAccountSelector.setOnItemClickListener(new CCIHorizontalSelectionScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(CCIHorizontalSelectionScrollView parent, View view, int position) {
                setTagging("accountSelectionButtonPress");
                if (getSiiAccounts() != null && getSiiAccounts().size() >= position && getSiiAccounts().get(position).getSecurityAccountNumber() != null) {

                    if (null != orderMaskSelectedItems.getDefaultSecurityAccountNumber() && orderMaskSelectedItems.getDefaultSecurityAccountNumber().equalsIgnoreCase(getSiiAccounts().get(position).getSecurityAccountNumber())) {
                        return;
                    }

                    orderMaskSelectedItems.setPrevSecurityAccountNumber(orderMaskSelectedItems.getDefaultSecurityAccountNumber());
                    orderMaskSelectedItems.setDefaultSecurityAccountNumber(getSiiAccounts().get(position).getSecurityAccountNumber());
                    showLoadingDialog();

                    CCILinearLayout cciv = (CCILinearLayout) view;
                    cciv.changeState(1);

                    setTagging("accountSelectionCardTap");

                    if (prevAccount != null && prevAccount != view) {
                        prevAccount.changeState(2);
                    }
                    prevAccount = cciv;
                    requestForDebitAccounts(true);
                }
            }
        });

    }


    /**
     * A market mode tap moves the highlight and stores the mode at that position of
     * marketModeList.
     */
    private void setMarketModeListner() {
        scrollpageMarketModeSelector.setOnItemClickListener(new CCPagingScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTagging("stockMarketSelectionCardTap");
                CCILinearLayout cciv = (CCILinearLayout) view;
                cciv.changeState(1);
                if (prevMarketMode != null && prevMarketMode != view) {
                    prevMarketMode.changeState(2);
                }
                prevMarketMode = cciv;
                orderMaskConfirmation.setMarketMode(getmarketModeList().get(position));
            }
        });

        // Shares previousExchangePosition with the account selector, so a swipe here is judged
        // against the last position seen on either selector.
        scrollpageMarketModeSelector.setOnItemChangeListener(new CCPagingScrollView.OnItemChangeListener() {
            @Override
            public void onItemChange(int previousPosition) {
                if (previousPosition > previousExchangePosition) {
                    previousExchangePosition = previousPosition;
                    setTagging("stockMarketSelectionSwipeRight");
                }

                else if (previousPosition < previousExchangePosition) {
                    previousExchangePosition = previousPosition;
                    setTagging("stockMarketSelectionSwipeLeft");
                }
            }
        });
    }

    /**
     * Fills the market phase selector. A repeated order's phase is preselected only on the first
     * fill and only if the list contains it; otherwise the first phase is used. Both branches set
     * isSetRepeatMarketPhase, so the repeated value is never tried again. An empty or null list
     * shows the no-data label instead.
     */
    private void setMarketPhaseData() {
        if(getMarketPhaseList() == null || getMarketPhaseList().size()<=0)
        {
            noMarketPhaseData();
        }else {
            showMarketPhaseView();
            String defaultValue;

            if (orderMaskSelectedItems.getIsRepeat() && !isSetRepeatMarketPhase && orderMaskSelectedItems.getMarketPhase() != null &&
                    getMarketPhaseList().contains(orderMaskSelectedItems.getMarketPhase())) {
                defaultValue = orderMaskSelectedItems.getMarketPhase();
                orderMaskConfirmation.setMarketPhase(orderMaskSelectedItems.getMarketPhase());
                isSetRepeatMarketPhase = true;
            } else {
                defaultValue = getMarketPhaseList().get(0);
                orderMaskConfirmation.setMarketPhase(getMarketPhaseList().get(0));
                isSetRepeatMarketPhase = true;
            }

            MarketPhaseAdapter marketPhaseAdapter = new MarketPhaseAdapter(getActivity(), getMarketPhaseList(), defaultValue);
            pagescrollMarketPhaseSelector.setAdapter(marketPhaseAdapter);
        }
    }

    private void setMarketPhaseList(ArrayList<String> MarketPhaseList){
        marketPhaseList = MarketPhaseList;
    }
    /**
     * A phase tap moves the highlight and stores the phase at that position of marketPhaseList.
     */
    private void setMarketPhaseListener() {
        pagescrollMarketPhaseSelector.setOnItemClickListener(new CCPagingScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTagging("orderTypeSelectionButtonTap");
                CCILinearLayout cciv = (CCILinearLayout) view;
                cciv.changeState(1);
                if (prevMarketPhase != null && prevMarketPhase != view) {
                    prevMarketPhase.changeState(2);
                }
                prevMarketPhase = cciv;
                orderMaskConfirmation.setMarketPhase(getMarketPhaseList().get(position));
            }
        });
    }

    /**
     * Same rules as setMarketPhaseData, applied to market modes. The adapter's default view also
     * seeds prevMarketMode.
     */
    private void setMarkteModeData(){
        if(getmarketModeList() == null || getmarketModeList().size()<=0)
        {
            noMarketModeData();
        }else {
            showMarketModeView();
            String defaultValue;
            if (orderMaskSelectedItems.getIsRepeat() && !isSetRepeatMarketMode && orderMaskSelectedItems.getMarketMode() != null &&
                    getmarketModeList().contains(orderMaskSelectedItems.getMarketMode())) {
                defaultValue = orderMaskSelectedItems.getMarketMode();
                orderMaskConfirmation.setMarketMode(orderMaskSelectedItems.getMarketMode());
                isSetRepeatMarketMode = true;
            } else {
                defaultValue = getmarketModeList().get(0);
                orderMaskConfirmation.setMarketMode(getmarketModeList().get(0));
                isSetRepeatMarketMode = true;
            }

            MarketModeAdapter marketModeAdapter = new MarketModeAdapter(getActivity(), getmarketModeList(), defaultValue);
            scrollpageMarketModeSelector.setAdapter(marketModeAdapter);
            prevMarketMode = marketModeAdapter.getDefaultView();
        }
    }
    public CCITextView orderdetails_securities_account_number;

    /**
     * Fills the account detail panel on the UI thread. Cash values appear only when a cash account
     * is given. Its currency defaults to EUR, missing amounts show as zero in that currency, and
     * missing names or numbers show the NC text. The security account name and number are written
     * only when present, so a missing one keeps the earlier text.
     */
    private void setOrderDetails(final SiiSecurityAccounts SiiSecurityAccounts, final SiiCashAccounts siiCashAccountsList, final SiiStockExchanges siiStockExchanges) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
				public void run() {
					String securityAccountNumber;
					final String securityAccountName;
					final String cashAmountAvailable;
					final String openOrders;
					final String youAvailable;
					final String accountAuthorization;
					final String cashMovements;
					final String cashAccountNumber;
					final String cashAccountName;
					final String cashCurrency;
					final String quantityHeld;
					final String underOfferNotPerformed;
					final String quantityAvailable;
					final String lockedPosition;

					if (siiCashAccountsList != null) {
						if (siiCashAccountsList.getCashAccountCurrency() != null) {
							cashCurrency = (siiCashAccountsList.getCashAccountCurrency());
						} else {
							cashCurrency = "EUR";
						}

						// The cash name, authorisation and available rows are shown only for
						// OE.BDDF here; setOrderDetailsFieldVisibility can override this
						// afterwards.
						if (Config.getInstance().getSelectedOE() == OE.BDDF) {
							orderdetails_cash_account_name_layout.setVisibility(View.VISIBLE);
							orderdetails_authorisation_layout.setVisibility(View.VISIBLE);
							orderdetails_cash_available_layout.setVisibility(View.VISIBLE);
						} else {
							orderdetails_cash_account_name_layout.setVisibility(View.GONE);
							orderdetails_authorisation_layout.setVisibility(View.GONE);
							orderdetails_cash_available_layout.setVisibility(View.GONE);
						}

						cashAmountAvailable = (siiCashAccountsList.getCashAmountAvailable() != null) ? OrderMaskFormatter.priceValueFormatterWithCurrency(siiCashAccountsList.getCashAmountAvailable(), cashCurrency) : (OrderMaskFormatter.priceValueFormatterWithCurrency(new BigDecimal(BigInteger.ZERO), cashCurrency));
						orderdetails_balance.setText(cashAmountAvailable);
						cashAccountName = (siiCashAccountsList.getCashAccountName() != null) ? String.valueOf(siiCashAccountsList.getCashAccountName()) : getActivity().getString(R.string.CCITx_cci_nc);
						orderdetails_cash_account_name.setText(cashAccountName);
						cashAccountNumber = (siiCashAccountsList.getCashAccountNumber() != null) ? String.valueOf(siiCashAccountsList.getCashAccountNumber()) : getActivity().getString(R.string.CCITx_cci_nc);
						orderdetails_cash_account_number.setText(cashAccountNumber);

						cashMovements = (siiCashAccountsList.getCashMovements() != null) ? OrderMaskFormatter.priceValueFormatterWithCurrency(siiCashAccountsList.getCashMovements(), cashCurrency) : (OrderMaskFormatter.priceValueFormatterWithCurrency(new BigDecimal(BigInteger.ZERO), cashCurrency));
						orderdetails_coming_soon.setText(cashMovements);
						accountAuthorization = (siiCashAccountsList.getAccountAuthorization() != null) ? (OrderMaskFormatter.priceValueFormatterWithCurrency(siiCashAccountsList.getAccountAuthorization(), cashCurrency)) : OrderMaskFormatter.priceValueFormatterWithCurrency(new BigDecimal(BigInteger.ZERO), cashCurrency);
						orderdetails_authorisation.setText(accountAuthorization);
						openOrders = (siiCashAccountsList.getOpenOrders() != null) ? (OrderMaskFormatter.priceValueFormatterWithCurrency(siiCashAccountsList.getOpenOrders(), cashCurrency)) : OrderMaskFormatter.priceValueFormatterWithCurrency(new BigDecimal(BigInteger.ZERO), cashCurrency);
						orderdetails_order_in_progress.setText(openOrders);
						youAvailable = (siiCashAccountsList.getBuyingPower() != null) ? OrderMaskFormatter.priceValueFormatterWithCurrency(siiCashAccountsList.getBuyingPower(), cashCurrency) : OrderMaskFormatter.priceValueFormatterWithCurrency(new BigDecimal(BigInteger.ZERO), cashCurrency);
						orderdetails_available.setText(youAvailable);
						tvOrderDetailsCashAvailableInHeader.setText(youAvailable);
					}

					// The position date row always shows the NC text; the same local is then
					// reused for the account number.
					securityAccountNumber = getString(R.string.CCITx_cci_nc);
					orderdetails_position_date.setText(String.valueOf(securityAccountNumber));

					if (null != SiiSecurityAccounts.getSecurityAccountName()) {
						securityAccountName = String.valueOf(SiiSecurityAccounts.getSecurityAccountName());
						orderdetails_securities_account_name.setText(securityAccountName);
					}
					if (null != SiiSecurityAccounts.getSecurityAccountNumber()) {
						securityAccountNumber = String.valueOf(SiiSecurityAccounts.getSecurityAccountNumber());
						orderdetails_securities_account_number.setText(securityAccountNumber);
					}

					// noOfDecimals is refreshed from the response before the filters are reset and
					// the quantities formatted, so both use the same precision. A null value keeps
					// the previous count. Missing quantities show the NC text.
					if (null != siiStockExchanges) {
						final BigDecimal noOfDec = getSecurityAccountDetailResponse().getNumberOfDecimals();
						if(noOfDec !=null) {
							noOfDecimals = noOfDec.intValue();
						}
						setQuantityInputFilters();

						final String nullQuantityPlaceHolder = getActivity().getString(R.string.CCITx_cci_nc);
						final BigDecimal securityQuantityThatMayBeHeld = siiStockExchanges.getSecurityQuantity();
						final BigDecimal openSellOrdersQuantity = siiStockExchanges.getOpenSellOrdersQuantity();
						final BigDecimal securityQuantityBlocked = siiStockExchanges.getSecurityQuantityBlocked();
						final BigDecimal securityQuantitySellPossible = siiStockExchanges.getSecurityQuantitySellPossible();

						quantityHeld = (securityQuantityThatMayBeHeld != null) ? (OrderMaskFormatter.priceValueFormatter(securityQuantityThatMayBeHeld, noOfDec)) : nullQuantityPlaceHolder;
						underOfferNotPerformed = (openSellOrdersQuantity != null) ? OrderMaskFormatter.priceValueFormatter(openSellOrdersQuantity, noOfDec) : nullQuantityPlaceHolder;
						lockedPosition = (securityQuantityBlocked != null) ? OrderMaskFormatter.priceValueFormatter(securityQuantityBlocked, noOfDec) : nullQuantityPlaceHolder;
						quantityAvailable = (securityQuantitySellPossible != null) ? OrderMaskFormatter.priceValueFormatter(securityQuantitySellPossible, noOfDec) : nullQuantityPlaceHolder;

						orderdetails_quantity_held.setText(quantityHeld);
						orderdetails_under_offer_not_performed.setText(underOfferNotPerformed);
						orderdetails_locked_position.setText(lockedPosition);
						orderdetails_quantity_available.setText(quantityAvailable);
						tvOrderDetailsQuantityAvailableInHeader.setText(quantityAvailable);
					}
				}
			});
        }
        // Runs outside the runnable. When this method is called on the UI thread, runOnUiThread
        // has already run the runnable, so the configured field visibility is applied last and
        // wins over the OE.BDDF choices above.
        setOrderDetailsFieldVisibility();
    }

    /**
     * Shows the header copies of cash and quantity available when Config enables them; it never
     * hides them. It then applies each entry of the configured visibility map through
     * setVisibility.
     */
    private void setOrderDetailsFieldVisibility(){
        if (Config.getInstance().isValuesInHeaderOnOrderMaskEnabled()) {
            tvOrderDetailsCashAvailableInHeader.setVisibility(View.VISIBLE);
            tvOrderDetailsQuantityAvailableInHeader.setVisibility(View.VISIBLE);
        }
        HashMap<OrderMaskDetailsFieldId, Boolean> fieldVisibilityHashMap = Config.getInstance().getOrderMaskDetailsFieldVisibilityHashMap();
        for(OrderMaskDetailsFieldId id : fieldVisibilityHashMap.keySet()){
            setVisibility(id, fieldVisibilityHashMap.get(id));
        }
    }

    private void setOrderTypes(List<SiiOrderTypes> orderTypes) {
        this.orderTypes = orderTypes;
    }

    /**
     * setFilters replaces the whole filter list, so both quantity fields must be refiltered
     * whenever noOfDecimals changes. setOrderDetails does this before formatting quantities.
     */
    private void setQuantityInputFilters() {
        quantity.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(10, noOfDecimals) });
        quantity_fund.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(10, noOfDecimals) });
    }

    private void setQuoation(BigDecimal quoation) {
        this.quoation = quoation;
    }

    /**
     * Keeps only the mode names, in response order, so a selector position maps to a list entry.
     */
    private void setSiiMarketModeses(List<SiiMarketModes> liArrayList) {

        ArrayList<String> marketModesList = new ArrayList<String>();
        for (int i = 0; i < liArrayList.size(); i++) {
            marketModesList.add(liArrayList.get(i).getMarketMode());
        }
        setmarketModeList(marketModesList);
    }

    /**
     * Keeps the phase names for the selector and the full phase objects for getSiiMarketPhaseses.
     */
    private void setSiiMarketPhaseses(List<SiiMarketPhases> siiMarketPhaseses) {
        ArrayList<String> marketPhasesList = new ArrayList<String>();
        for (int i = 0; i < siiMarketPhaseses.size(); i++) {
            marketPhasesList.add(siiMarketPhaseses.get(i).getMarketPhase());
        }
        setMarketPhaseList(marketPhasesList);
        this.siiMarketPhaseses = siiMarketPhaseses;
    }

    /**
     * Writes the derived quantity into the field for the current mode, blank when stock is null.
     * In fund mode the confirmation quantity comes from quantityFundVal, the value the fund
     * watcher last parsed. The euro row shows estimated when the fragment is added, and the amount
     * goes into the confirmation.
     */
    private void setStockValueText() {
        String stockValue = getFormattedValueOrDefaultIfNull(stock, "");
        if (isFond) {
            quantity_fund.changeText(stockValue);
            if(quantityFundVal!=null){
                orderMaskConfirmation.setQuantite(quantityFundVal);
            }
        } else {
            quantity.changeText(stockValue);
        }
        if (isAdded()) {
            if(estimated !=null){
                updateEquivalentEuroAmount(estimated);
            }
        }
        orderMaskConfirmation.setAmountQuantity(amount);
    }

    /**
     * Sends one analytics action with the fund or normal screen name chosen by isFond. The shared
     * vmcDetailsMap is overwritten in place before sending.
     */
    private void setTagging(String eventActionName){
        if (isFond) {
            vmcDetailsMap.put("VMC_NAME","BuyandSellFundOrderMask");
            vmcDetailsMap.put("ELEMENT_NAME","BuyandSellFundOrderMask");
            vmcDetailsMap.put("ACTION_NAME",eventActionName);
            analyticsHook.trackAction(getActivity(), "tag",vmcDetailsMap);
        } else {
            vmcDetailsMap.put("VMC_NAME","BuyandSellOrderMask");
            vmcDetailsMap.put("ELEMENT_NAME","BuyandSellOrderMask");
            vmcDetailsMap.put("ACTION_NAME",eventActionName);
            analyticsHook.trackAction(getActivity(), "tag",vmcDetailsMap);
        }
    }

    /**
     * Wires the quantity, fund quantity and amount fields. In bond mode the quantity fields get no
     * listeners at all, since they are hidden and the amount is typed directly.
     */
    private void setTextListener() {
        if (!isBond) {
            quantity.addTextChangedListener(new QuantityTextWatcherAdapter(quantity, new QuantityTextWatcherAdapter.TextWatcherListener() {
                @Override
                public void afterTextChangedImpl() {
                    // isQuantity follows whether the field has text, and the parsed value is
                    // stored even when the field is unfocused. Conversion to an amount runs only
                    // for edits made while the field is focused, so text written by
                    // convertAmountToQuantity does not loop back.
                    if (quantity.getText().length() != 0) {
                        isQuantity = true;
                        checkValidate();
                    } else {
                        isQuantity = false;
                        checkValidate();
                    }

                    quantityVal = getEditDeformattedValueOrDefaultIfEmpty(quantity.getText().toString(), null);

                    if (isQuantityFocused) {
                        convertQuantityToAmount();
                    }
                }

                @Override
                public void onTextChangedImpl() {

                }
            }));
            // The touch marks the field as focused before its focus listener runs. It also makes
            // the field focusable again after the scroll view's touch handler turned that off.
            // Returning false lets normal touch handling continue.
            quantity.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    setTagging("quantityTextFieldTap");
                    quantity.requestFocus();
                    quantity.setFocusableInTouchMode(true);
                    isQuantityFocused = true;

                    return false;
                }
            });
            quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View v, final boolean hasFocus) {
                    // Focus in either direction rewrites the field from quantityVal formatted with
                    // noOfDecimals, so the text is normalised and an empty value stays empty.
                    isQuantityFundFocused = false;
                    isAmountFocused = false;
                    isQuantityFocused = hasFocus;

                    quantity.changeText(getFormattedValueOrDefaultIfNull(quantityVal, ""));

                }
            });

            // Fund quantity field: same rules as the normal quantity field, using quantityFundVal
            // and isQuantityFundFocused.
            quantity_fund.addTextChangedListener(new QuantityTextWatcherAdapter(quantity_fund, new QuantityTextWatcherAdapter.TextWatcherListener() {
                @Override
                public void afterTextChangedImpl() {
                    if (quantity_fund.getText().length() != 0) {
                        isQuantity = true;
                        checkValidate();
                    } else {
                        isQuantity = false;
                        checkValidate();
                    }
                    quantityFundVal = getEditDeformattedValueOrDefaultIfEmpty(quantity_fund.getText().toString(), null);
                    if (isQuantityFundFocused)
                        convertQuantityToAmount();
                }

                @Override
                public void onTextChangedImpl() {

                }
            }));

            quantity_fund.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    setTagging("quantityTextFieldTap");
                    quantity_fund.requestFocus();
                    quantity_fund.setFocusableInTouchMode(true);
                    isQuantityFundFocused = true;
                    return false;
                }
            });

            quantity_fund.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View v, final boolean hasFocus) {

                    isQuantityFundFocused = hasFocus;
                    isAmountFocused = false;
                    isQuantityFocused = false;
                    quantity_fund.changeText(getFormattedValueOrDefaultIfNull(quantityFundVal, ""));
                }
            });

        }
        // The amount field's filter is set only here; setQuantityInputFilters touches only the two
        // quantity fields.
        estimated_amount_edit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 2)});
        estimated_amount_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only edits made while the amount field is focused count, so text written by the
                // quantity-to-amount path does not feed back. By Java precedence the test reads
                // (both quantity fields empty) or (amount empty). Example: amount "50" with both
                // quantity fields empty gives isQuantity false. It becomes true only when the
                // amount and at least one quantity field have text.
                if (isAmountFocused) {
                    if (quantity.getText().length() == 0 && quantity_fund.getText().length() == 0 ||
                            estimated_amount_edit.getText().length() == 0) {
                        isQuantity = false;
                        checkValidate();

                    } else {
                        isQuantity = true;
                        checkValidate();
                    }
                    // In bond mode the typed amount is the order size. The first number in the
                    // text becomes amount: zero when it cannot be parsed, and zero for an empty
                    // field. It goes into the confirmation and is shown in euros using
                    // exchangeRate. Other modes derive a quantity through convertAmountToQuantity.
                    if (isBond){

                        String estimatedAmountUnformatted = estimated_amount_edit.getText().toString();
                        if (estimated_amount_edit.length() != 0) {
                            String estimatedAmt = estimatedAmountFormatter(estimatedAmountUnformatted);
                            BigDecimal set_default_value;
                            try {
                                set_default_value = new BigDecimal(estimatedAmt);
                            } catch (NumberFormatException e) {
                                set_default_value = BigDecimal.ZERO;
                            }
                            amount = set_default_value;
                            orderMaskConfirmation.setAmountQuantity(amount);
                            BigDecimal exchangeAmount = amount.multiply(getExchangeRate());
                            updateEquivalentEuroAmount(exchangeAmount);
                        } else {
                            amount = BigDecimal.ZERO;
                            orderMaskConfirmation.setAmountQuantity(amount);
                            updateEquivalentEuroAmount(BigDecimal.ZERO);
                        }

                    } else {
                        convertAmountToQuantity();
                    }

                }
            }
        });
        // Ignored before the detail response and while the field is disabled. Gaining focus
        // replaces the formatted text with the stored amount, using the local decimal separator,
        // or with blank when it is zero. Losing focus on non-empty text either marks a zero amount
        // invalid on the amount and both quantity fields, or reformats it with the currency
        // symbol. Normal orders are then repriced from the quantity, and bonds are rewritten
        // through setEstimatedAmountUI.
        estimated_amount_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (getSecurityAccountDetailResponse() == null) {
                    return;
                }
                if (!estimated_amount_edit.isEnabled()) {
                    return;
                }
                isAmountFocused = hasFocus;
                isQuantityFocused = false;
                isQuantityFundFocused = false;
                setTagging("amountTextFieldTap");
                analyticsHook.trackAction(getActivity(), "tag", vmcDetailsMap);
                if (hasFocus) {
                    amount = orderMaskConfirmation.getAmountQuantity();
                    if (amount != null) {
                        if (amount.compareTo(BigDecimal.ZERO) == 0) {
                            setEstimatedAmount("");
                        } else {
                            setEstimatedAmount(Formatter.changeDecimalSeperatorToLocal(amount.toString()));
                        }
                    } else {
                        Logger.e("OrderMaskVmc", "onFocusChange: amount is null");
                    }
                } else {
                    if (!estimated_amount_edit.getText().toString().isEmpty()) {
                        if (checkIfZero(amount.toString())) {
                            estimated_amount_edit.setErrorState(getString(R.string.cci_ordermask_invalid_amount), true);
                            quantity.setErrorState(getString(R.string.cci_ordermask_invalid_quantity), true);
                            quantity_fund.setErrorState(getString(R.string.cci_ordermask_invalid_quantity), true);
                        } else {
                            setEstimatedAmount(CurrencyFormatter.priceValueFormatterWithTwoDecimalDigitsForOrderMask(amount) + " " + OrderMaskFormatter.getCurrencySymbol(exchangecurrency));
                            if (!isFond && !isBond) {
                                //always convert quantity to amount irrespective of whether quantity is entered or not.
                                convertQuantityToAmount();
                            }
                            if (isBond) {
                                EstimatedAmount estimatedAmount = new EstimatedAmount();
                                estimatedAmount.setEstimatedAmount(amount);
                                setEstimatedAmountUI(estimatedAmount);
                            }
                        }
                    }
                }
            }
        });

        // The touch tags the tap and makes the field focusable again after the scroll view's
        // handler turned that off. Returning false lets normal handling continue.
        estimated_amount_edit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setTagging("amountTextFieldTap");
                estimated_amount_edit.requestFocus();
                estimated_amount_edit.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    /**
     * Rebuilds the order type selector from orderTypes and applies the default type. It shows the
     * input fields that type needs, stores its code and label in the confirmation, and refills the
     * market phases and modes from that type.
     */
    private void setTypeOrderData() {
        int defaultOrder = 0;
        ArrayList<TypeOrderDetails> typeOrderList = new ArrayList<>();
        boolean orderReplay = false;

        // a repeated order preselects its previous order type, only once
        if (orderMaskSelectedItems.getIsRepeat() && !isSetRepeatTypeOrder) {
            orderReplay = orderMaskSelectedItems.getTypeDOrder() != null;
            isSetRepeatTypeOrder = true;
        }

        for (SiiOrderTypes siiOrderTypes : getOrderTypes()) {
            TypeOrderDetails typeOrderDetails = new TypeOrderDetails(siiOrderTypes.getOrderType(), siiOrderTypes.getOrderTypeLabel());
            typeOrderList.add(typeOrderDetails);
            // Each matching entry overwrites defaultOrder, so the last match wins. Example: with
            // types X (flagged default) and LIM and no repeated order, defaultOrder is 0. With a
            // repeated order of type "lim", matched without case, it is 1.
            if (orderReplay) {
                if (siiOrderTypes.getOrderType().equalsIgnoreCase(orderMaskSelectedItems.getTypeDOrder())) {
                    defaultOrder = typeOrderList.size() - 1;
                }
            } else if (siiOrderTypes.isDefaultOrderType()) {
                defaultOrder = typeOrderList.size() - 1;
            }
        }

        // An empty list gives an empty default label, and every later use of defaultOrder tests
        // the list size before indexing.
        TypeDOrderAdapter pagingPagerTypeDOrderAdapter = new TypeDOrderAdapter(getActivity(), typeOrderList,
                typeOrderList.size() == 0 ? "" :
                        typeOrderList.get(defaultOrder).getOrderTypeLabel());
        pagescrollTypeDOrderSelector.setAdapter(pagingPagerTypeDOrderAdapter);

        prevTypedOrder = pagingPagerTypeDOrderAdapter.getDefaultView();
        isLimitOrderEnabled = false;
        // Field layout per type code. LIM shows only the limit field and enables getLimit. STL
        // shows limit and sueil. STO shows only sueil. Any other code shows neither. The extra
        // dummy row appears only on tablets, for LIM and STO. Showing a field resets its flag to
        // false; hiding one sets it to true.
        if (typeOrderList.size() > 0 && typeOrderList.get(defaultOrder).getOrderType().equalsIgnoreCase("LIM")) {
            isLimitOrderEnabled = true;
            showLimiteFiled();
            hideSueilFiled();

            if (!CCConfig.isTablet()) {
                hideeditdummyfield();
            } else {
                showeditdummyfield();
            }

        } else if (typeOrderList.size() > 0 && typeOrderList.get(defaultOrder).getOrderType().equalsIgnoreCase("STL")) {
            showLimiteFiled();
            showSueilFiled();
            hideeditdummyfield();
        } else if (typeOrderList.size() > 0 && typeOrderList.get(defaultOrder).getOrderType().equalsIgnoreCase("STO")) {
            hideLimiteFiled();
            showSueilFiled();

            if (!CCConfig.isTablet()) {
                hideeditdummyfield();
            } else {
                showeditdummyfield();
            }
        } else {
            hideLimiteFiled();
            hideSueilFiled();
            hideeditdummyfield();
        }
        // getOrderTypes() and typeOrderList share one order, so defaultOrder addresses the same
        // type in both.
        orderMaskConfirmation.setOrderType(getOrderTypes().size() > 0 ? getOrderTypes().get(defaultOrder).getOrderType() : "");
        orderMaskConfirmation.setOrderTypeLabel(getOrderTypes().size() > 0 ? getOrderTypes().get(defaultOrder).getOrderTypeLabel() : "");

        // An empty list hides the phase or mode section. OE.BDDF keeps both hidden even when data
        // exists, since the show methods skip that OE.
        List<SiiMarketPhases> siiMarketPhasesList = getOrderTypes().size() > 0 ? getOrderTypes().get(defaultOrder).getSiiMarketPhases() : new ArrayList<>();
        List<SiiMarketModes> siiMarketModesList = getOrderTypes().size() > 0 ? getOrderTypes().get(defaultOrder).getSiiMarketModes() : new ArrayList<>();

        if (siiMarketPhasesList.size() > 0) {
            setSiiMarketPhaseses(siiMarketPhasesList);
            setMarketPhaseData();
            showMarketPhase();
        } else {
            hideMarketPhase();
        }
        if (siiMarketModesList.size() > 0) {
            setSiiMarketModeses(siiMarketModesList);
            setMarkteModeData();
            showMarketModes();
        } else {
            hideMarketModes();
        }
    }

    /**
     * Wires the order type info dialog, the sueil field, the limit field and the order type
     * selector.
     */
    private void setTypeOrderListener() {
        // The fragment manager is fetched once and shared by both info listeners.
        final i fm = getChildFragmentManager();
        typoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeInfoFragment typeInfoFragment = new TypeInfoFragment();
                typeInfoFragment.show(fm, "TypeInfo");
            }
        });
        learnMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TypeInfoFragment typeInfoFragment = new TypeInfoFragment();
                typeInfoFragment.show(fm, "TypeInfo");

            }
        });
        sueilText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }


            @Override
            public void afterTextChanged(final Editable s) {
                // The confirmation keeps the sueil text as it stands, or null when empty; the
                // request later passes it through currencyDecimalFormatter. isSueil follows
                // whether the field has text.
                try {
                    if (!sueilText.getText().toString().isEmpty()) {
                        orderMaskConfirmation.setSueilValue(sueilText.getText().toString());
                    } else {
                        orderMaskConfirmation.setSueilValue(null);
                    }

                    if (sueilText.getText().length() != 0) {
                        isSueil = true;
                        checkValidate();
                    } else {
                        isSueil = false;
                        checkValidate();
                    }

                } catch (Exception e) {
                    Logger.e("OrderMaskVmc", "sueil text change", e);

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        sueilText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setTagging("seuiTextFieldTap");
                sueilText.requestFocus();
                sueilText.setFocusableInTouchMode(true);
                return false;
            }
        });

        sueilText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 4)});

        sueilText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus turns the shown text back into editable form: dots are removed
                // first, then commas become dots, so "1.234,5" becomes "1234.5". Losing focus
                // turns a comma into a dot and a lone "." into empty. A zero value is then marked
                // invalid, and anything else is reformatted with arguments 5 and 2. Each setText
                // fires the watcher, so the confirmation tracks the shown text.
                String str = sueilText.getText().toString();
                if (hasFocus) {
                    if (str != null) {
                        if (str.contains(".")) {
                            str = str.replace(".", "");
                        }
                        if (str.contains(",")) {
                            str = str.replace(",", ".");
                            sueilText.setText(str);
                        } else {
                            sueilText.setText(str);
                        }
                    }

                } else {
                    if (str != null && str.length() > 0) {
                        if (str.contains(",")) {
                            str = str.replace(",", ".");
                        }
                        if (str.equalsIgnoreCase(".")) {
                            str = str.replace(".", "");
                        }
                        if (str != null && !str.equalsIgnoreCase("")) {
                            if (checkIfZero(str)) {
                                sueilText.setErrorState(getString(R.string.cci_ordermask_invalid_sueil), true);
                            } else {
                                String result = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigitsForOrderMask(OrderMaskFormatter.getBigDecimal(str), 5, 2);
                                sueilText.setText(result);
                            }
                        }
                    }
                }
            }
        });

        // The confirmation limit is cleared when the field empties, but updated only while the
        // field is focused. The formatted text written on focus loss, with "%" for bonds,
        // therefore never replaces the typed value. isLimit follows whether the field has text.
        // Non-bond orders are repriced, since getLimit feeds the accrued-interest calculation.
        limitPrice.addTextChangedListener(new QuantityTextWatcherAdapter(quantity, new QuantityTextWatcherAdapter.TextWatcherListener() {
            @Override
            public void onTextChangedImpl() {

            }

            @Override
            public void afterTextChangedImpl() {

                if (limitPrice.getText().toString().isEmpty()) {
                    orderMaskConfirmation.setLimitPrice(null);
                } else {

                    if (mLimitPriceFocusFlag) {
                        orderMaskConfirmation.setLimitPrice(limitPrice.getText().toString());
                    }
                }

                if (limitPrice.getText().length() != 0) {
                    isLimit = true;
                    checkValidate();
                } else {
                    isLimit = false;
                    checkValidate();
                }

                if (!isBond) {
                    convertQuantityToAmount();
                }

            }
        }));


        limitPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 4)});

        limitPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                setTagging("limitTextFieldTap");
                limitPrice.requestFocus();
                limitPrice.setFocusableInTouchMode(true);
                return false;
            }
        });

        limitPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The flag is updated before the text is rewritten, so any getLimit call made
                // during the rewrite parses the text in the right form.
                mLimitPriceFocusFlag = hasFocus;
                String Str = limitPrice.getText().toString();
                // Losing focus: text with no digit, or a zero value, is marked invalid. Otherwise
                // the first number is reformatted with arguments 5 and 2, plus a "%" suffix for
                // bonds. Gaining focus: dots are dropped, commas become dots and "%" is removed,
                // so "1.234,50%" becomes "1234.50".
                if (!hasFocus) {
                    if (Str != null && Str.length() > 0) {
                        if (!estimatedAmountFormatter(Str).matches(".*\\d.*") || checkIfZero(Str)) {
                            limitPrice.setErrorState(getString(R.string.cci_ordermask_invalid_limit), true);
                        } else {
                            String result = estimatedAmountFormatter(Str);
                            if (isBond) {
                                String result1 = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigitsForOrderMask(OrderMaskFormatter.getBigDecimal(result), 5, 2);
                                limitPrice.changeText(result1 + "%");
                            } else {
                                String result1 = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigitsForOrderMask(OrderMaskFormatter.getBigDecimal(result), 5, 2);
                                limitPrice.changeText(result1);
                            }
                        }
                    }
                } else {
                    if (Str != null) {
                        Str = Str.replace(".", "").replace(",", ".").replace("%", "");
                        limitPrice.changeText(Str);
                    }
                }
            }


        });

        // An order type tap repeats setTypeOrderData's field rules, using the code kept as the tag
        // of the card's text view. It then stores the type at index and refills the phases and
        // modes. index addresses getOrderTypes(), so the adapter must keep the response order.
        pagescrollTypeDOrderSelector.setOnItemClickListener(new CCPagingScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int index) {

                setTagging("orderTypeSelectionButtonTap");
                CCILinearLayout currentTypeDSelectory = (CCILinearLayout) v;
                currentTypeDSelectory.changeState(1);

                if (null != prevTypedOrder && prevTypedOrder != currentTypeDSelectory) {

                    prevTypedOrder.changeState(2);
                }

                prevTypedOrder = currentTypeDSelectory;

                final CCITextView view = (CCITextView) v.findViewById(R.id.type_d_order_text);

                // Reset before the checks, so only a LIM card leaves limit pricing switched on.
                isLimitOrderEnabled = false;

                if (view.getTag() != null && view.getTag().toString().equalsIgnoreCase("LIM")) {
                    isLimitOrderEnabled = true;
                    showLimiteFiled();
                    hideSueilFiled();
                    if (!CCConfig.isTablet()) {
                        hideeditdummyfield();
                    } else {
                        showeditdummyfield();
                    }
                } else if (view.getTag() != null && view.getTag().toString().equalsIgnoreCase("STL")) {
                    showLimiteFiled();
                    showSueilFiled();
                    hideeditdummyfield();
                } else if (view.getTag() != null && view.getTag().toString().equalsIgnoreCase("STO")) {
                    hideLimiteFiled();
                    showSueilFiled();
                    if (!CCConfig.isTablet()) {
                        hideeditdummyfield();
                    } else {
                        showeditdummyfield();
                    }
                } else {
                    hideLimiteFiled();
                    hideSueilFiled();
                    hideeditdummyfield();
                }
                orderMaskConfirmation.setOrderType(getOrderTypes().get(index).getOrderType());
                orderMaskConfirmation.setOrderTypeLabel(getOrderTypes().get(index).getOrderTypeLabel());
                List<SiiMarketPhases> siiMarketPhases = getOrderTypes().get(index).getSiiMarketPhases();
                List<SiiMarketModes> siiMarketModes = getOrderTypes().get(index).getSiiMarketModes();
                if (siiMarketPhases.size() > 0) {
                    setSiiMarketPhaseses(siiMarketPhases);
                    setMarketPhaseData();
                    showMarketPhase();
                } else {
                    hideMarketPhase();
                }
                if (siiMarketModes.size() > 0) {
                    setSiiMarketModeses(siiMarketModes);
                    setMarkteModeData();
                    showMarketModes();
                } else {
                    hideMarketModes();
                }

            }
        });
    }

    /**
	 * Method to Identify the views and set it's attributes.
	 */
	private void setUI() {
        
        //Bring IDs from .xml to View
		// cash details arrow - to show the cashAccountsBalances
		cash_details_arrow = (LinearLayout) mainView.findViewById(R.id.cash_details_arrow);
        cash_details_selector_frame = (CCFrameLayout) mainView.findViewById(R.id.cci_ordermask_cashdetailsselector_frame);
        account_selector_frame = (CCFrameLayout) mainView.findViewById(R.id.cci_ordermask_accountselector_frame);
        
        cash_details_arrow_image = (CCIImageView) mainView.findViewById(R.id.cash_details_arrow_image);// down arrow image for cash details arrow image.. 
        quantity_details_arrow_image = (CCIImageView) mainView.findViewById(R.id.quantity_details_arrow_image);// down arrow image
        cash_account_details_view = (LinearLayout) mainView.findViewById(R.id.cash_account_details_view);
        quantity_details_arrow = (LinearLayout) mainView.findViewById(R.id.quantity_details_arrow);
        ordermask_quantity_details_view = (LinearLayout) mainView.findViewById(R.id.ordermask_quantity_details_view);
        
        exchangeLayout = (FrameLayout) mainView.findViewById(R.id.exchange_frame);
        order_mask_layout = (LinearLayout) mainView.findViewById(R.id.ordermask_view); // this is layout for Order mask
        order_validate_frame = (FrameLayout) mainView.findViewById(R.id.order_validate_frame);
        
        exchangeHeader = (CCITextView) mainView.findViewById(R.id.ordermask_exchange_header);
        exchangeDivider = (CCITextView) mainView.findViewById(R.id.ordermask_exchange_divider);
        
		marketmodeDivider = (CCITextView) mainView.findViewById(R.id.market_modes_frame_divider);
        validityDivider = (CCITextView) mainView.findViewById(R.id.ordermask_validity_divider);
        
        ordermask_cash_transfer_header  = (CCITextView) mainView.findViewById(R.id.ordermask_cash_transfer_header);
        orderdetails_balance = (CCITextView) mainView.findViewById(R.id.orderdetails_balance);
        orderdetails_coming_soon = (CCITextView) mainView.findViewById(R.id.orderdetails_coming_soon);
        orderdetails_cash_account_name  = (CCITextView) mainView.findViewById(R.id.orderdetails_cash_account_name);
        
        // On phones the cash name and number rows are TableLayouts, which still fit the
        // LinearLayout fields because TableLayout extends LinearLayout. quantityHeader is looked
        // up only on tablets, so every use of it checks CCConfig.isTablet() first.
        if (CCConfig.isTablet()){
        	orderdetails_cash_account_name_layout = (LinearLayout) mainView.findViewById(R.id.orderdetails_cash_account_name_layout);
        	orderdetailsCashAccountNumberLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_cash_account_number_layout);
        	quantityHeader = (CCITextView) mainView.findViewById(R.id.ordermask_initial_quantity_header_text);
        }else{
        	orderdetails_cash_account_name_layout = (TableLayout) mainView.findViewById(R.id.orderdetails_cash_account_name_layout);
        	orderdetailsCashAccountNumberLayout = (TableLayout) mainView.findViewById(R.id.orderdetails_cash_account_number_layout);
        }
        
        orderdetailsBalanceLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_balance_layout);
        orderdetailsComingSoonLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_coming_soon_layout);
        orderdetails_cash_account_number = (CCITextView) mainView.findViewById(R.id.orderdetails_cash_account_number);
        orderdetails_authorisation_layout = (LinearLayout) mainView.findViewById(R.id.orderdetails_authorisation_layout);
        orderdetails_cash_available_layout = (LinearLayout) mainView.findViewById(R.id.orderdetails_cash_available_layout);
        orderdetails_order_in_progress_layout = (LinearLayout) mainView.findViewById(R.id.orderdetails_order_in_progress_layout);
        orderdetails_securities_account_name_layout = (LinearLayout) mainView.findViewById(R.id.orderdetails_securities_account_name_layout);
        orderdetailsSecuritiesAccountNumberLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_securities_account_number_layout);
        orderdetailsQuantityHeldLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_quantity_held_layout);
        orderdetailsUnderOfferNotPerformedLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_under_offer_not_performed_layout);
        orderdetailsLockedPositionLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_locked_position_layout);
        orderdetailsQuantityAvailableLayout = (LinearLayout) mainView.findViewById(R.id.cci_orderdetails_quantity_available_layout);
        
        orderdetails_position_date = (CCITextView) mainView.findViewById(R.id.orderdetails_position_date);
        orderdetails_securities_account_name = (CCITextView) mainView.findViewById(R.id.orderdetails_securities_account_name);
        orderdetails_securities_account_number = (CCITextView) mainView.findViewById(R.id.orderdetails_securities_account_number);
        orderdetails_authorisation = (CCITextView) mainView.findViewById(R.id.orderdetails_authorisation);
        orderdetails_order_in_progress = (CCITextView) mainView.findViewById(R.id.orderdetails_order_in_progress);
        orderdetails_available = (CCITextView) mainView.findViewById(R.id.orderdetails_available);
        orderdetails_quantity_held = (CCITextView) mainView.findViewById(R.id.orderdetails_quantity_held);
        orderdetails_under_offer_not_performed = (CCITextView) mainView.findViewById(R.id.orderdetails_under_offer_not_performed);
        orderdetails_locked_position = (CCITextView) mainView.findViewById(R.id.orderdetails_locked_position);
        orderdetails_quantity_available = (CCITextView) mainView.findViewById(R.id.orderdetails_quantity_available);
        
        accountselector_nodata_view = (CCITextView) mainView.findViewById(R.id.cci_ordermask_accountselector_nodata_view);
        cashaccountselector_nodata_view = (CCITextView) mainView.findViewById(R.id.cci_ordermask_cashaccountselector_nodata_view);
        
        marketPhaseDivider = (CCITextView) mainView.findViewById(R.id.market_phase_frame_divider);

		typeOrderPhaseDivider = (CCITextView) mainView.findViewById(R.id.typeOrderDivider);

		// main scroll view and close button for Order validate screen
		mainSrollView = (ScrollView) mainView.findViewById(R.id.cash_transfer_main_sroll_view);
		orderValidate_close = (ImageView) mainView.findViewById(R.id.ordermask_ordervalidate_close);

        tvOrderDetailsCashAvailableInHeader = (CCITextView) mainView.findViewById(R.id.cci_ordermask_cash_account_detail_header_value);
        tvOrderDetailsQuantityAvailableInHeader = (CCITextView) mainView.findViewById(R.id.cci_ordermask_quantity_available_header_value);
        
        // Order mask exchange mode
        if(!isTablet()) {
        	// Looked up only on phones; configureUIForBondExceptionOrder checks isTablet() before
        	// touching it.
        	ordermaskQuantityEditTextGroup = (LinearLayout) mainView.findViewById(R.id.ordermask_quantity_edit_text_group);
		}
        quantitySectionHeader = (CCITextView) mainView.findViewById(R.id.ordermask_quantity_section_header);
        quantity = (CustomClearableEditText) mainView.findViewById(R.id.order_mask_exchange_quantity);
        quantity_fund = (CustomClearableEditText) mainView.findViewById(R.id.order_mask_exchange_quantity_fund);

        //Order mask exchange mode estimated field
        ordermask_equivalent_euro_label = (LinearLayout) mainView.findViewById(R.id.ordermask_equivalent_euro_label);
        estimatedAmount = (CCITextView) mainView.findViewById(R.id.order_mask_estimated_amount);
        equivalentEuroAmount = (CCITextView) mainView.findViewById(R.id.ordermask_quantity_equivalent_euro);
        dummyAfterAMount = (TextView) mainView.findViewById(R.id.order_mask_dummy_after_amount);
        
        // Both detail sections start collapsed with their arrows in state 2, matching the closed
        // branch of the arrow listeners.
        cash_account_details_view.setVisibility(View.GONE);
        cash_details_arrow_image.changeState(2);
        ordermask_quantity_details_view.setVisibility(View.GONE);
        quantity_details_arrow_image.changeState(2);

		// The amount field has a different id on each device class. The key listener below still
		// guards against a null lookup.
		if (CCConfig.isTablet()) {
			estimated_amount_edit  = (CustomClearableEditText) mainView.findViewById(R.id.order_mask_estimated_amount_edit);
		}else{
			estimated_amount_edit  = (CustomClearableEditText) mainView.findViewById(R.id.order_mask_estimated_amount_edit_text);
		}
        
        //Checking The Device Category on Xml File Idenitiy
    	if (!CCConfig.isTablet()) {
    		// validity_view exists only on phones; setValidityListener checks for a tablet before
    		// using it.
    		validity_view = (LinearLayout) mainView.findViewById(R.id.ordermask_smartphone_validity_view);
    	}

    	jour_view = (CCILinearLayout) mainView.findViewById(R.id.jour_view);	// Day validity
		mois_view = (CCILinearLayout) mainView.findViewById(R.id.mois_view);	// Month validity
		autres_view = (CCILinearLayout) mainView.findViewById(R.id.autres_view); // To Select the date 
    	date_view = (EditText) mainView.findViewById(R.id.cash_transfer_date_edit_text);
		date_view_layout = (LinearLayout) mainView.findViewById(R.id.date_view);

		date_view.setText(DateFormatter.getSystemDate(getString(R.string.CCITx_cci_default_date)));
        
        //Achat, vente Button
		achant_button = (CCIButton) mainView.findViewById(R.id.achat_button);
		vente_button = (CCIButton) mainView.findViewById(R.id.vente_button);

		// The day validity card starts selected and the month and other cards do not; further
		// down, provento likewise starts on yes.
		jour_view.changeState(1);
		mois_view.changeState(2);
		autres_view.changeState(2);

		// Provento Button
		proventoView = (LinearLayout) mainView.findViewById(R.id.provent_view);
		provento_yes = (CCIButton) mainView.findViewById(R.id.provento_yes);
		
		provento_no = (CCIButton) mainView.findViewById(R.id.provento_no);

		provento_yes.changeState(1);
		provento_no.changeState(2);

		//Scroll For ordermask_pagescroll_marketselector
		scrollpageMarketModeSelector = (CCPagingScrollView) mainView.findViewById(R.id.ordermask_pagescroll_marketmodeselector);

		// Selectors show four items per page on tablets and two on phones. onCreateView applies
		// the same rule to the account, validity and cash selectors.
		if (CCConfig.isTablet()) {
			scrollpageMarketModeSelector.setItemsPerPage(4);
		} else {
			scrollpageMarketModeSelector.setItemsPerPage(2);
		}

		scrollpageMarketModeSelector.setLayoutHeight((int) getResources().getDimension(R.dimen.ordermask_dimen_80dp));
		noMarketModeData = (CCITextView) mainView.findViewById(R.id.market_mode_nodata);


		//Scroll For ordermask_pagescroll_marketphaseselector
		pagescrollMarketPhaseSelector = (CCPagingScrollView) mainView.findViewById(R.id.ordermask_pagescroll_marketphaseselector);

		if (CCConfig.isTablet()) {
			pagescrollMarketPhaseSelector.setItemsPerPage(4);
		} else {
			pagescrollMarketPhaseSelector.setItemsPerPage(2);
		}
		pagescrollMarketPhaseSelector.setLayoutHeight((int) getResources().getDimension(R.dimen.ordermask_dimen_80dp));
		noMarketPhaseData = (CCITextView) mainView.findViewById(R.id.market_phase_nodata);

		limitPrice = (CustomClearableEditText) mainView.findViewById(R.id.order_limit_edittext);
		sueilText = (CustomClearableEditText) mainView.findViewById(R.id.order_sueil_edittext);
		learnMore = (ImageView) mainView.findViewById(R.id.ordermask_typeinfo);
		learnMoreLayout = (RelativeLayout) mainView.findViewById(R.id.ordermask_typeinfo_layout);
		typoText = (CCITextView) mainView.findViewById(R.id.ordermask_typeinfo_text);

		//Scroll For ordermask_pagescroll_type_d_selector
		pagescrollTypeDOrderSelector = (CCPagingScrollView) mainView.findViewById(R.id.ordermask_pagescroll_type_d_selector);
		ordertype_nodata = (CCITextView) mainView.findViewById(R.id.cci_ordermask_ordertype_nodata);


		if (CCConfig.isTablet()) {
			pagescrollTypeDOrderSelector.setItemsPerPage(4);
		} else {
			pagescrollTypeDOrderSelector.setItemsPerPage(2);
		}

		//EditText field of Limit Type
		editlimitfield = (LinearLayout) mainView.findViewById(R.id.type_order_field);
		editsueilfield = (LinearLayout) mainView.findViewById(R.id.type_order_sueil_field);
		editdummyfield = (LinearLayout) mainView.findViewById(R.id.type_order_dummy_field);

		/*The below code performs the keyboard done / enter functionality:
		* it clears the focus and hides the keypad*/
		View.OnKeyListener keyListener = new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
				if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
					if (keyCode == 6 || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
						v.setFocusable(false);
						v.clearFocus();
						CCKeyBoardStatus.hideKeyBoard(v);
					}
				}
				return false;
			}
		};
		limitPrice.setOnKeyListener(keyListener);
		sueilText.setOnKeyListener(keyListener);
		quantity.setOnKeyListener(keyListener);
		quantity_fund.setOnKeyListener(keyListener);
		if (estimated_amount_edit != null) {
			estimated_amount_edit.setOnKeyListener(keyListener);
		}

    }

    /**
     * Sets up the validity inputs. With Config's calendar option, only the date field is used: it
     * is enabled and the expiration type comes from Config. Otherwise the validity scroller also
     * shows, and the date stays read-only until a GTD validity or the other card enables it.
     */
    private void setValidityListener() {
        if (Config.getInstance().isValidityCalenderOption()) {
            date_view_layout.setVisibility(View.VISIBLE);
            validityScroller.setVisibility(View.GONE);
            orderMaskConfirmation.setExpirationType(Config.getInstance().getExpirationTypeToBackend());
            date_view.setEnabled(true);
        } else {
            date_view_layout.setVisibility(View.VISIBLE);
            validityScroller.setVisibility(View.VISIBLE);
            date_view.setEnabled(false);
        }


        // Day sets a read-only date of today. Month sets a read-only last day of the month. Other
        // sets an editable date starting today and opens the picker. Each card sets itself to
        // state 1 and the other two to state 2.
        jour_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTagging("validityDayButtonTap");
                jour_view.changeState(1);
                mois_view.changeState(2);
                autres_view.changeState(2);
                date_view.setVisibility(View.VISIBLE);
                date_view.setEnabled(false);
                Date date = new Date();
                date_view.setText(DateFormatter.convertToSimpleDateFormatFromdate(date));
            }
        });
        mois_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTagging("validityMonthButtonTap");
                jour_view.changeState(2);
                mois_view.changeState(1);
                autres_view.changeState(2);
                date_view.setVisibility(View.VISIBLE);
                date_view.setEnabled(false);
                String date_of_month = DateFormatter.getLastDateOfMonth();
                date_view.setText(date_of_month);
            }
        });
        autres_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTagging("validityOtherButtonTap");
                jour_view.changeState(2);
                mois_view.changeState(2);
                autres_view.changeState(1);
                date_view.setVisibility(View.VISIBLE);
                date_view.setEnabled(true);
                Date date = new Date();
                date_view.setText(DateFormatter.convertToSimpleDateFormatFromdate(date));
                showDatePicker(date_view);
            }
        });
        // Tapping the date field opens the picker on that field.
        date_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTagging("validityDateTextFieldTap");
                showDatePicker((EditText) view);
            }
        });
        // The validity cards are shown only for OE.BDDF, and the phone-only validity_view follows
        // the same rule.
        if (Config.getInstance().getSelectedOE() == OE.BDDF) {
            showView();
            if(CCConfig.isTablet()==false){
                validity_view.setVisibility(View.VISIBLE);
            }

        } else {
            hideView();
            if(CCConfig.isTablet()==false){
                validity_view.setVisibility(View.GONE);
            }
        }
    }

    private void showView() {
        jour_view.setVisibility(View.VISIBLE);
        mois_view.setVisibility(View.VISIBLE);
        autres_view.setVisibility(View.VISIBLE);
    }

    public List<SiiMarketPhases> getSiiMarketPhaseses() {
        return siiMarketPhaseses;
    }

    private void setVisibility(OrderMaskDetailsFieldId orderMaskDetailsFieldId, Boolean isVisible) {
        // The Boolean from the visibility map is unboxed, so the map must hold no null values.
        int visibility = View.VISIBLE;
        if(isVisible)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        // Field ids are matched by their declaration order in OrderMaskDetailsFieldId
        switch (orderMaskDetailsFieldId.ordinal()) {
            case 0:
                orderdetails_cash_account_name_layout.setVisibility(visibility);
                break;
            case 1:
                orderdetailsCashAccountNumberLayout.setVisibility(visibility);
                break;
            case 2:
                orderdetailsBalanceLayout.setVisibility(visibility);
                break;
            case 3:
                orderdetailsComingSoonLayout.setVisibility(visibility);
                break;
            case 4:
                orderdetails_authorisation_layout.setVisibility(visibility);
                break;
            case 5:
                orderdetails_order_in_progress_layout.setVisibility(visibility);
                break;
            case 6:
                orderdetails_cash_available_layout.setVisibility(visibility);
                break;
            case 7:
                orderdetails_securities_account_name_layout.setVisibility(visibility);
                break;
            case 8:
                orderdetailsSecuritiesAccountNumberLayout.setVisibility(visibility);
                break;
            case 9:
                orderdetailsQuantityHeldLayout.setVisibility(visibility);
                break;
            case 10:
                orderdetailsUnderOfferNotPerformedLayout.setVisibility(visibility);
                break;
            case 11:
                orderdetailsLockedPositionLayout.setVisibility(visibility);
                break;
            case 12:
                orderdetailsQuantityAvailableLayout.setVisibility(visibility);
                break;
            default:
                break;
        }
    }

    private void setmarketModeList(ArrayList<String> marketModeList) {
        this.marketModeList = marketModeList;
    }


    private void showeditdummyfield() {
        editdummyfield.setVisibility(View.VISIBLE);
    }


    private void showLimiteFiled() {
        editlimitfield.setVisibility(View.VISIBLE);
        limitPrice.changeText("");
        limitPrice.setNormalStyle();
        isLimit = false;
        checkValidate();
    }

    private void showSueilFiled() {
        editsueilfield.setVisibility(View.VISIBLE);
        sueilText.setText("");
        sueilText.setNormalStyle();
        isSueil = false;
        checkValidate();

    }

    /**
     * Never shows the market mode section for OE.BDDF. onCreateView hides it there, and the fund
     * layout hides it as well.
     */
    private void showMarketModes() {
        if (Config.getInstance().getSelectedOE() != OE.BDDF) {
            mainView.findViewById(R.id.marketmode_view).setVisibility(View.VISIBLE);
        }
    }

    private void showMarketPhase() {
        if (Config.getInstance().getSelectedOE() != OE.BDDF) {
            mainView.findViewById(R.id.marketphase_view).setVisibility(View.VISIBLE);
        }
    }

    private void showHeader() {
        if (mainView != null) {
            mainView.findViewById(R.id.cci_ordermask_placeorder_header).setVisibility(View.VISIBLE);
            mainView.findViewById(R.id.cci_ordermask_placeorder_header_divider).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Relabels the amount as gross with accrued interest only when that mode is on and the
     * response's accrued interest is above zero; compareTo returns 1 only for a strictly greater
     * value. The amount field is disabled in that mode whether or not the response exists.
     */
    private void setupUIForAccruedInterestCalculation() {
        if(getSecurityAccountDetailResponse() != null) {
            BigDecimal accruedInterest = getSecurityAccountDetailResponse().getAccruedInterest();

            boolean showAccruedInterest = accruedInterest != null && accruedInterest.compareTo(BigDecimal.ZERO) == 1;

            if (isGrossAmountWithAccruedInterest && showAccruedInterest) {
                estimatedAmount.setText(R.string.cci_ordermask_estimated_gross_amount_with_accrual_interest);
            }
        }else{
            Logger.e("OrderMaskVmc","setupUIForAccruedInterestCalculation: setup failed. getSecurityAccountDetailResponse is null");
        }
        if(isGrossAmountWithAccruedInterest)
            estimated_amount_edit.setEnabled(false);
    }

    /**
     * Opposite of hideOrderValidate: the form is hidden and the preview frame shown, scrolled to
     * the top.
     */
    private void showOrderValidate() {
        mainSrollView.fullScroll(ScrollView.FOCUS_UP);
        order_mask_layout.setVisibility(View.GONE);
        order_validate_frame.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a date picker for the given field, limited to the range from now to 60 days ahead. The
     * field's slashes become dashes to match the dd-MM-yyyy pattern. The chosen value is written
     * back with slashes, and DateFormatter's long for it is stored in the confirmation as text.
     */
    private void showDatePicker(final EditText view) {
        final DatePickerFragment newFragment = new DatePickerFragment();
        long minDateMills = Calendar.getInstance().getTimeInMillis();
        Calendar calNow = Calendar.getInstance();
        Date today = new Date();
        calNow.setTime(today);

        Calendar cal1 = Calendar.getInstance();
        Date today1 = new Date();
        cal1.setTime(today1);
        cal1.getActualMaximum(cal1.DAY_OF_MONTH);
        cal1.get(cal1.DAY_OF_MONTH);

        cal1.add(Calendar.MONTH, 1);
        cal1.getActualMaximum(cal1.DAY_OF_MONTH);

        // Validity date may be chosen up to 60 days ahead
        calNow.add(Calendar.DATE, 60);

        Date maxDate = calNow.getTime();

        long maxDateMills = maxDate.getTime();


        newFragment.setMinimumDate(minDateMills);
        newFragment.setMaximumDate(maxDateMills);
        newFragment.initWith(view.getText().toString().replace("/", "-"), "", "dd-MM-yyyy", true, false, new DatePickerFragment.OnDateChangeListener() {
            @Override
            public void onDateChanged(String value, String date) {
                String date_val = value.replace("-", "/");
                view.setText(date_val);
                orderMaskConfirmation.setValidityDate(String.valueOf(DateFormatter.getLongDatefromString(date_val)));
            }
        });
        newFragment.show(getFragmentManager(), "from_date");
    }

    public String getExchangecurrency() {
        return exchangecurrency;
    }

    private void showMarketModeView() {
        noMarketModeData.setVisibility(View.GONE);
        scrollpageMarketModeSelector.setVisibility(View.VISIBLE);
    }

    private void showMarketPhaseView() {
        noMarketPhaseData.setVisibility(View.GONE);
        pagescrollMarketPhaseSelector.setVisibility(View.VISIBLE);
    }

    /**
     * Formats the value and always labels it with the euro symbol, so callers must pass an amount
     * already in euros.
     */
    private void updateEquivalentEuroAmount(BigDecimal estimatedAmount){
        String formattedEstimatedAmount = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigitsForOrderMask(estimatedAmount);
        String currencySymbol = CurrencyFormatter.getCurrencySymbol("EUR",getActivity());
        equivalentEuroAmount.setText(formattedEstimatedAmount+" "+currencySymbol);
    }

    /**
     * Shows the euro-equivalent row for a non-euro currency. In accrued-interest mode it also
     * requests a rate from that currency to EUR and reprices the quantity once the rate arrives,
     * since that path converts with euroConversionRate.
     */
    private void showOrderMaskEuroLabel(String orderMaskCurrency) {
        ordermask_equivalent_euro_label.setVisibility(View.VISIBLE);
        if(isGrossAmountWithAccruedInterest) {
            requestCurrencyConversionRate(orderMaskCurrency, "EUR", new ExchangeRateListener() {
                @Override
                public void onChange(BigDecimal newExchangeRate) {
                    euroConversionRate = newExchangeRate;
                    convertQuantityToAmount();
                }
            });
        }
    }

    /**
     * Tells the validate fragment whether validation is complete and sets its button to state 1
     * when it is, 2 when it is not.
     */
    private void updateValidateFragment(boolean isValidationComplete){
        validateFragment.setCheck(isValidationComplete);
        if (isValidationComplete)
            validateFragment.validate.changeState(1);
        else
            validateFragment.validate.changeState(2);
    }

    /**
     * Checks the visible limit and sueil fields. A hint equal to the invalid-value text counts as
     * an error already shown. An empty field, a value of zero or less, or text ending in "." or
     * "," is marked invalid. It only sets isInvalid to true and never clears it, so a failure
     * found earlier by validateSurfaceControl stays.
     */
    private boolean validateControl() {
        if (limitPrice.isShown()) {
            if (limitPrice.getHint() != null && limitPrice.getHint().toString().equalsIgnoreCase(getResources().getString(R.string.cci_ordermask_invalid_limit))) {
                isInvalid = true;
            } else if (limitPrice.getText() != null && limitPrice.getText().toString().isEmpty()) {
                limitPrice.setErrorState(getString(R.string.cci_ordermask_invalid_limit), true);
                isInvalid = true;
            } else {
                // For bonds the limit text ends with "%", so only its first number is parsed.
                double val = Formatter.priceValueDeFormatterDouble(isBond ? estimatedAmountFormatter(limitPrice.getText().toString()) : limitPrice.getText().toString());
                if (val <= 0 ||
                        limitPrice.getText().toString().endsWith(".") || limitPrice.getText().toString().endsWith(",")) {
                    limitPrice.setErrorState(getString(R.string.cci_ordermask_invalid_limit), true);
                    isInvalid = true;
                }
            }
        }
        if (sueilText.isShown()) {
            if (sueilText.getHint() != null && sueilText.getHint().toString().equalsIgnoreCase(getResources().getString(R.string.cci_ordermask_invalid_sueil))) {
                isInvalid = true;
            } else if (sueilText.getText() != null && sueilText.getText().toString().isEmpty()) {
                sueilText.setErrorState(getString(R.string.cci_ordermask_invalid_sueil), true);
                isInvalid = true;
            } else {
                double val = Formatter.priceValueDeFormatterDouble(sueilText.getText().toString());
                if (val <= 0 ||
                        sueilText.getText().toString().endsWith(".") || sueilText.getText().toString().endsWith(",")) {
                    sueilText.setErrorState(getString(R.string.cci_ordermask_invalid_sueil), true);
                    isInvalid = true;
                }
            }
        }
        return isInvalid;
    }

    /**
     * Resets isInvalid, then runs the amount or quantity check and validateControl through
     * runOnUiThread. Called on the UI thread, that runnable runs at once, so isInvalid holds its
     * result when read below. Bonds need a non-empty amount. Type F needs a positive
     * quantityFundVal. Other orders need a positive quantityVal.
     */
    private boolean validateSurfaceControl() {
        isInvalid = false;
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String msg = getString(R.string.cci_ordermask_invalid_amount);
                    if(isBond) {
                        if (estimated_amount_edit.getText().toString().isEmpty()) {
                            isInvalid = true;
                            estimated_amount_edit.requestFocus();
                            estimated_amount_edit.setErrorState(msg, true);
                        }
                    }else {
                        String orderMaskType = getSecurityAccountDetailResponse().getOrderMaskType();
                        boolean isOrderMaskTypeF = orderMaskType != null && orderMaskType.equalsIgnoreCase("F");
                        msg = getString(R.string.cci_ordermask_invalid_quantity);
                        if (isOrderMaskTypeF) {
                            if (quantity_fund.getHint() != null && quantity_fund.getHint().toString().equalsIgnoreCase(msg)) {
                                isInvalid = true;
                            } else if (quantityFundVal == null || quantityFundVal.compareTo(BigDecimal.ZERO) <= 0) {
                                quantity_fund.setErrorState(msg, true);
                                if (estimated_amount_edit.isEnabled()) {
                                    estimated_amount_edit.setErrorState(getString(R.string.cci_ordermask_invalid_amount), true);
                                }
                                isInvalid = true;
                                isQuantity = false;
                            }
                        } else if (quantity.getHint() != null && quantity.getHint().toString().equalsIgnoreCase(msg)) {
                            isInvalid = true;
                        } else if (quantityVal == null || quantityVal.compareTo(BigDecimal.ZERO) <= 0) {
                            quantity.setErrorState(msg, true);
                            if (estimated_amount_edit.isEnabled()) {
                                estimated_amount_edit.setErrorState(getString(R.string.cci_ordermask_invalid_amount), true);
                            }
                            isInvalid = true;
                        }
                    }
                    validateControl();
                }
            });
        }


        // Focus is requested for each unmet input in turn and the last request wins, so sueil
        // beats limit, and limit beats the quantity fields.
        if(!isBond) {
            if (isInvalid) {
                String orderMaskType = getSecurityAccountDetailResponse().getOrderMaskType();
                boolean isOrderMaskTypeF = orderMaskType != null && orderMaskType.equalsIgnoreCase("F");
                if (!isQuantity) {
                    quantity.requestFocus();
                }
                if (!isQuantity && isOrderMaskTypeF) {
                    quantity_fund.requestFocus();
                }
                if (!isLimit) {
                    limitPrice.requestFocus();
                }
                if (!isSueil) {
                    sueilText.requestFocus();
                }
            }
        }

        return isInvalid;
    }


    /**
     * Requires the warrant, funddici, subscription, inducement and convention CIF boxes to be
     * checked. Otherwise it shows an error dialog on the UI thread and returns false, which stops
     * the validate click.
     */
    private boolean validateTicker() {
        boolean isValid = true;
        if (is_warrantid_PdfCheck && is_funddici_PdfCheck && is_subscriptionId_PdfCheck && is_inducement_PdfCheck && isConventionCIFChecked) {
            isValid = true;
        } else {
            isValid = false;
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CCIErrorDialog errorDialog = new CCIErrorDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("CCI_ERROR_MESSAGE", getString(R.string.cci_ordermask_ticker_check));
                        errorDialog.setArguments(bundle);
                        errorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
                    }
                });
            }
        }
        return isValid;
    }
	
	/**
	 * Builds the screen once. While isLoaded is false, it inflates the layout, finds views, wires
	 * listeners, and creates the header, exchange and validate child fragments with their
	 * listeners. The analytics map and hook, and the scroll view's touch handler, are set on every
	 * call.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vmcDetailsMap = new Hashtable();
        analyticsHook = HookFactory.getInstance().getAnalyticsHook();

        if (!isLoaded) {
            mainView = inflater.inflate(R.layout.cci_ordermask_main_view_fragment, container, false);
            isGrossAmountWithAccruedInterest = Config.getInstance().isGrossAmountWithAccruedInterest();
            pagescrollAccountSelector = (CCIHorizontalSelectionScrollView) mainView.findViewById(R.id.ordermask_pagescroll_accountselector);
            if (CCConfig.isTablet()) {
                pagescrollAccountSelector.setItemsPerPage(4);
            } else {
                pagescrollAccountSelector.setItemsPerPage(2);
            }
            validityScroller = (CCIHorizontalSelectionScrollView) mainView.findViewById(R.id.ordermask_pagescroll_validity);
            if (CCConfig.isTablet()) {
                validityScroller.setItemsPerPage(4);
            } else {
                validityScroller.setItemsPerPage(2);
            }
            pagescrollCashSelector = (CCIHorizontalSelectionScrollView) mainView.findViewById(R.id.ordermask_pagescroll_cashselector);
            if (CCConfig.isTablet()) {
                pagescrollCashSelector.setItemsPerPage(4);
            } else {
                pagescrollCashSelector.setItemsPerPage(2);
            }



            // The confirmation must exist before setValidityListener, which can store an
            // expiration type in it, and before any listener fires.
            orderMaskConfirmation = new OrderMaskConfirmation();
            setUI();
            setListeners();
            setTextListener();
            setValidityListener();
            setBuySellListener();
            setMarketModeListner();
            setMarketPhaseListener();
            setTypeOrderListener();
            // OE.BDDF hides the market modes and the cash account selector. Other OEs show the
            // cash selector with its loader until the accounts arrive.
            if (Config.getInstance().getSelectedOE() == OE.BDDF) {
                hideMarketModes();
            } else {
                showMarketModes();
            }

            if (Config.getInstance().getSelectedOE() == OE.BDDF) {
                ordermask_cash_transfer_header.setVisibility(View.GONE);
                pagescrollCashSelector.setVisibility(View.GONE);
                cash_details_selector_frame.hideLoadingView();
                cashaccountselector_nodata_view.setVisibility(View.GONE);
            } else {
                ordermask_cash_transfer_header.setVisibility(View.VISIBLE);
                pagescrollCashSelector.setVisibility(View.VISIBLE);
                cash_details_selector_frame.showLoadingView();
                cashaccountselector_nodata_view.setVisibility(View.GONE);
            }


            // The euro row starts visible and is hidden later once a euro currency is known. The
            // validity date starts as the current time in milliseconds.
            ordermask_equivalent_euro_label.setVisibility(View.VISIBLE);
            orderMaskConfirmation.setValidityDate(String.valueOf(new Date().getTime()));


            // The header fragment is created here, and setHeaderListner attaches its listener
            // afterwards, so price updates reach this screen.
            orderHeaderVmc = new OrderHeaderVmc();
            s fragmentTransaction = getChildFragmentManager().a();
            fragmentTransaction.a(R.id.order_header_frame, orderHeaderVmc, null);
            fragmentTransaction.a();
            exchangeViewfragment = new ExchangeViewfragment();
            s fragmentTransaction1 = getChildFragmentManager().a();
            fragmentTransaction1.a(R.id.exchange_frame, exchangeViewfragment, null);
            fragmentTransaction1.a();
            setHeaderListner();

            validateFragment = new ValidateFragment();
            s fragmentValidate = getChildFragmentManager().a();
            fragmentValidate.a(R.id.accpet_validate_frame, validateFragment, null);
            fragmentValidate.a();

            // Each checkbox callback stores its flag and re-runs checkValidate; the pdf callback
            // opens the document viewer.
            validateFragment.setOnValidateListener(new ValidateFragment.OnValidateListener() {
                @Override
                public void onInducementCheckButtonListner(boolean isChecked) {
                    if (isChecked) {
                        is_inducement_PdfCheck = true;
                        checkValidate();
                    } else {
                        is_inducement_PdfCheck = false;
                        checkValidate();
                    }
                }

                @Override
                public void onWarrantIdCheckButtonListener(boolean isChecked) {
                    if (isChecked) {
                        is_warrantid_PdfCheck = true;
                        checkValidate();
                    } else {
                        is_warrantid_PdfCheck = false;
                        checkValidate();
                    }

                }

                @Override
                public void onFundiDiciCheckButtonListener(boolean isChecked) {
                    if (isChecked) {
                        is_funddici_PdfCheck = true;
                        checkValidate();
                    } else {
                        is_funddici_PdfCheck = false;
                        checkValidate();
                    }

                }

                @Override
                public void onSubscriptionIdCheckButtonListener(boolean isChecked) {
                    if (isChecked) {
                        is_subscriptionId_PdfCheck = true;
                        checkValidate();
                    } else {
                        is_subscriptionId_PdfCheck = false;
                        checkValidate();
                    }

                }

                @Override
                public void onPriipsheckButtonListener(boolean isChecked) {
                    isPriipsChecked = isChecked;
                    checkValidate();
                }

                @Override
                public void onConventionCIFCheckButtonListener(boolean isChecked) {
                    isConventionCIFChecked = isChecked;
                    checkValidate();
                }

                @Override
                public void onPdfClick(String pdfType, String fileName) {
                    setFullScreenFragment(pdfType, fileName);
                }

                // Validation runs first: the surface checks when the detail response exists, then
                // the document checkboxes. Either failure returns before anything is sent.
                @Override
                public void onValidateButtonClick(boolean isChecked) {
                    final CCIErrorDialog cciErrorDialog = new CCIErrorDialog();
                    final Bundle bundle = new Bundle();
                    if (isBond) {
                        if (getSecurityAccountDetailResponse() != null) {
                            if (validateSurfaceControl()) {
                                return;
                            }
                        }
                        if (!validateTicker()) {
                            return;
                        }
                    } else {
                        if (getSecurityAccountDetailResponse() != null) {
                            if (validateSurfaceControl()) {
                                return;
                            }
                        }
                        if (!validateTicker()) {
                            return;
                        }
                    }

                    // Funds take the alternate security code and exchange id from the default
                    // exchange of the default security account, since no exchange is picked for
                    // them on screen.
                    if (isFond) {
                        List<SiiSecurityAccounts> siiSecurityAccounts = getSecurityAccountDetailResponse().getSiiSecurityAccounts();
                        if(siiSecurityAccounts != null && siiSecurityAccounts.size() > 0) {
                            List<SiiStockExchanges> siiStockexchanges = siiSecurityAccounts.get(getDefaultSecurityAccountPosition(siiSecurityAccounts)).getSiiStockexchanges();
                            if(siiStockexchanges != null && siiStockexchanges.size() > 0) {
                                SiiStockExchanges siiStockExchanges = siiStockexchanges.get(getDefaultStockExchangePosition(siiStockexchanges));
                                orderMaskConfirmation.setAlternateSecurityCode(siiStockExchanges.getAlternateSecurityCode());
                                orderMaskConfirmation.setStockexchangeId(siiStockExchanges.getStockExchangeId());
                            } else {
                                Logger.e("OrderMaskVmc", "no data in siiStockexchanges");
                            }
                        } else {
                            Logger.e("OrderMaskVmc", "no data in siiSecurityAccounts");
                        }
                    }

                    // Sends only when no request is pending and the fragment reports isChecked.
                    if (is_validate_click && isChecked) {
                        is_validate_click = false;

                        try {
                            showLoadingDialog();


                            // The mask fields come from the detail response, and the request's
                            // order date is the current time in milliseconds.
                            orderMaskConfirmation.setUnitType(getSecurityAccountDetailResponse().getUnitType());
                            orderMaskConfirmation.setSecurityClass(getSecurityAccountDetailResponse().getSecurityClass());
                            orderMaskConfirmation.setOrderMasktype(getSecurityAccountDetailResponse().getOrderMaskType());
                            Date date = new Date();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            String orderdate = sdf.format(date);
                            accountsFacade = new AccountsFacadeImpl();
                            OrderValidateRequest orderValidateRequest;
                            // Three request shapes. Funds send quantity and amount with the
                            // provento choice and no order type, limit or validity, and take their
                            // amount currency from exchangecurrency. Bonds send the amount as the
                            // quantity, with the limit parsed straight from the confirmation.
                            // Other orders send the quantity, with the limit passed through
                            // currencyDecimalFormatter. All three send the convention CIF
                            // acknowledgement time only when that box was shown.
                            if (isFond) {
                                orderValidateRequest = new OrderValidateRequest.OrderValidateBuilder()
                                        .withCashAccountCurrency(orderMaskConfirmation.getCashAccountCurrency())
                                        .withSecurityAccountNumber(orderMaskConfirmation.getSecurityAccountNumber())
                                        .withSecurityCode(getSecurityAccountDetailResponse().getSecurityCode())
                                        .withSecurityCodeType(getSecurityAccountDetailResponse().getSecurityCodeType())
                                        .withMarket(getSecurityAccountDetailResponse().getMarket())
                                        .withFundProvento(orderMaskConfirmation.isProvento())
                                        .withOrderNature(orderMaskConfirmation.getOrderNature())
                                        .withQuantity(orderMaskConfirmation.getQuantite())
                                        .withQuantityAmount(orderMaskConfirmation.getAmountQuantity())
                                        .withCashAccountNumber(orderMaskConfirmation.getCashAccountNumber())
                                        .withUnitType(orderMaskConfirmation.getUnitType())
                                        .withLimitUnitType(getSecurityAccountDetailResponse().getLimitUnitType())
                                        .withSecurityAccountType((orderMaskConfirmation.getSecurityAccountType() != null) ? orderMaskConfirmation.getSecurityAccountType() : "")
                                        .withAlternateSecurityCode(orderMaskConfirmation.getAlternateSecurityCode())
                                        .withOrderMaskType(orderMaskConfirmation.getOrderMasktype())
                                        .withOrderDate("" + date.getTime())
                                        .withStockexchangeId(orderMaskConfirmation.getStockexchangeId())
                                        .withSecurityClass(orderMaskConfirmation.getSecurityClass())
                                        .withWarrantId(getSecurityAccountDetailResponse().isWarrantId())
                                        .withOrderNatureCode(orderMaskConfirmation.getOrderNatureCode())
                                        .withAmountCurrency(getExchangecurrency())
                                        .withWarrantNoticeDate(getSecurityAccountDetailResponse().getWarrantNoticeDate())
                                        .withOrderReference(getSecurityAccountDetailResponse().getOrderReference())
                                        .withInternalStockexchangeId(orderMaskConfirmation.getInternalStockexchangeId() != null ? orderMaskConfirmation.getInternalStockexchangeId() : "")
                                        .withIpoSwitchISIN(getSecurityAccountDetailResponse().isIpoSwitchISIN())
                                        .withInternalISIN(getSecurityAccountDetailResponse().getInternalISIN())
                                        .withConventionCIFAckDate(showConventionCIF ? String.valueOf(System.currentTimeMillis()) : null)
                                        .build();
                            } else {
                                if (isBond) {
                                    String orderTypeLabel = orderMaskConfirmation.getOrderTypeLabel();
                                    String limitPrice = orderMaskConfirmation.getLimitPrice();

                                    orderValidateRequest = new OrderValidateRequest.OrderValidateBuilder()
                                            .withCashAccountCurrency(orderMaskConfirmation.getCashAccountCurrency())
                                            .withExpirationDate(orderMaskConfirmation.getValidityDate())
                                            .withSecurityCode(getSecurityAccountDetailResponse().getSecurityCode())
                                            .withSecurityCodeType(getSecurityAccountDetailResponse().getSecurityCodeType())
                                            .withSecurityAccountNumber(orderMaskConfirmation.getSecurityAccountNumber())
                                            .withSecurityAccountType((orderMaskConfirmation.getSecurityAccountType() != null) ? orderMaskConfirmation.getSecurityAccountType() : "")
                                            .withStockexchangeId(orderMaskConfirmation.getStockexchangeId())
                                            .withMarket(getSecurityAccountDetailResponse().getMarket())
                                            .withOrderNature(orderMaskConfirmation.getOrderNature())
                                            .withOrderType(orderTypeLabel)
                                            .withMarketMode(orderMaskConfirmation.getMarketMode())
                                            .withMarketPhase(orderMaskConfirmation.getMarketPhase())
                                            .withExpirationType(orderMaskConfirmation.getExpirationType())
                                            .withQuantity(orderMaskConfirmation.getAmountQuantity())
                                            .withLimitPrice(((orderMaskConfirmation.getLimitPrice() != null) ? OrderMaskFormatter.getBigDecimal(limitPrice) : null))
                                            .withQuantityAmount(orderMaskConfirmation.getAmountQuantity())
                                            .withSecurityClass(orderMaskConfirmation.getSecurityClass())
                                            .withCashAccountNumber(orderMaskConfirmation.getCashAccountNumber())
                                            .withAlternateSecurityCode(orderMaskConfirmation.getAlternateSecurityCode())
                                            .withOrderDate("" + date.getTime())
                                            .withOrderMaskType(orderMaskConfirmation.getOrderMasktype())
                                            .withUnitType(orderMaskConfirmation.getUnitType())
                                            .withLimitUnitType(getSecurityAccountDetailResponse().getLimitUnitType())
                                            .withTriggerPrice(orderMaskConfirmation.getSueilValue() != null ? OrderMaskFormatter.getBigDecimal(CurrencyFormatter.currencyDecimalFormatter(orderMaskConfirmation.getSueilValue())) : null)
                                            .withWarrantId(getSecurityAccountDetailResponse().isWarrantId())
                                            .withInternalStockexchangeId(orderMaskConfirmation.getInternalStockexchangeId() != null ? orderMaskConfirmation.getInternalStockexchangeId() : "")
                                            .withAmountCurrency(orderMaskConfirmation.getExchangeCurrency())
                                            .withOrderNatureCode(orderMaskConfirmation.getOrderNatureCode())
                                            .withWarrantNoticeDate(getSecurityAccountDetailResponse().getWarrantNoticeDate())
                                            .withOrderReference(getSecurityAccountDetailResponse().getOrderReference())
                                            .withIpoSwitchISIN(getSecurityAccountDetailResponse().isIpoSwitchISIN())
                                            .withInternalISIN(getSecurityAccountDetailResponse().getInternalISIN())
                                            .withConventionCIFAckDate(showConventionCIF ? String.valueOf(System.currentTimeMillis()) : null)
                                            .build();

                                } else {
                                    String orderTypeLabel = orderMaskConfirmation.getOrderTypeLabel();
                                    String limitPrice = CurrencyFormatter.currencyDecimalFormatter(orderMaskConfirmation.getLimitPrice());
                                    orderValidateRequest = new OrderValidateRequest.OrderValidateBuilder()
                                            .withCashAccountCurrency(orderMaskConfirmation.getCashAccountCurrency())
                                            .withExpirationDate(orderMaskConfirmation.getValidityDate())
                                            .withSecurityCode(getSecurityAccountDetailResponse().getSecurityCode())
                                            .withSecurityCodeType(getSecurityAccountDetailResponse().getSecurityCodeType())
                                            .withSecurityAccountNumber(orderMaskConfirmation.getSecurityAccountNumber())
                                            .withSecurityAccountType((orderMaskConfirmation.getSecurityAccountType() != null) ? orderMaskConfirmation.getSecurityAccountType() : "")
                                            .withStockexchangeId(orderMaskConfirmation.getStockexchangeId())
                                            .withMarket(getSecurityAccountDetailResponse().getMarket())
                                            .withOrderNature(orderMaskConfirmation.getOrderNature())
                                            .withOrderType(orderTypeLabel)
                                            .withMarketMode(orderMaskConfirmation.getMarketMode())
                                            .withMarketPhase(orderMaskConfirmation.getMarketPhase())
                                            .withExpirationType(orderMaskConfirmation.getExpirationType())
                                            .withQuantity(orderMaskConfirmation.getQuantite())
                                            .withLimitPrice(((orderMaskConfirmation.getLimitPrice() != null) ? OrderMaskFormatter.getBigDecimal(limitPrice) : null))
                                            .withQuantityAmount(orderMaskConfirmation.getAmountQuantity())
                                            .withSecurityClass(orderMaskConfirmation.getSecurityClass())
                                            .withCashAccountNumber(orderMaskConfirmation.getCashAccountNumber())
                                            .withAlternateSecurityCode(orderMaskConfirmation.getAlternateSecurityCode())
                                            .withOrderDate("" + date.getTime())
                                            .withOrderMaskType(orderMaskConfirmation.getOrderMasktype())
                                            .withUnitType(orderMaskConfirmation.getUnitType())
                                            .withLimitUnitType(getSecurityAccountDetailResponse().getLimitUnitType())
                                            .withTriggerPrice(orderMaskConfirmation.getSueilValue() != null ? OrderMaskFormatter.getBigDecimal(CurrencyFormatter.currencyDecimalFormatter(orderMaskConfirmation.getSueilValue())) : null)
                                            .withWarrantId(getSecurityAccountDetailResponse().isWarrantId())
                                            .withInternalStockexchangeId(orderMaskConfirmation.getInternalStockexchangeId() != null ? orderMaskConfirmation.getInternalStockexchangeId() : "")
                                            .withAmountCurrency(orderMaskConfirmation.getExchangeCurrency())
                                            .withOrderNatureCode(orderMaskConfirmation.getOrderNatureCode())
                                            .withWarrantNoticeDate(getSecurityAccountDetailResponse().getWarrantNoticeDate())
                                            .withOrderReference(getSecurityAccountDetailResponse().getOrderReference())
                                            .withIpoSwitchISIN(getSecurityAccountDetailResponse().isIpoSwitchISIN())
                                            .withInternalISIN(getSecurityAccountDetailResponse().getInternalISIN())
                                            .withConventionCIFAckDate(showConventionCIF ? String.valueOf(System.currentTimeMillis()) : null)
                                            .build();

                                }
                            }

                            // Every outcome sets is_validate_click back to true. A null response
                            // also dismisses the loading dialog; a non-null one goes to
                            // onOrderValidateResponse.
                            accountsFacade.getOrderValidateResponse(orderValidateRequest).setListener(new ResponseListener<OrderValidationDetailsResponse>() {
                                @Override
                                public void onResponse(OrderValidationDetailsResponse response) {

                                    if (response != null) {


                                        try {
                                            onOrderValidateResponse(response);
                                            // The latch is re-armed here for a non-null response.
                                            // A null response re-arms it below and dismisses the
                                            // loading dialog.
                                            is_validate_click = true;
                                        } catch (Exception ex) {
                                            Logger.e("OrderMaskVmc", "Order validate response", ex);
                                            is_validate_click = true;
                                        }
                                    } else {
                                        is_validate_click = true;
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dismissLoadingDialog();
                                                }
                                            });
                                        }
                                    }
                                }
                            }).setErrorListener(new ErrorListener() {
                                // Errors are handled on the UI thread. An HttpException with a
                                // JSON body shows its code and message. One without a body only
                                // dismisses the dialog. Any other exception shows the internal
                                // server error type and code.
                                @Override
                                public void onError(final Exception e) {
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (e instanceof HttpException) {

                                                    final HttpException httpException = (HttpException) e;

                                                    dismissLoadingDialog();
                                                    is_validate_click = true;

                                                    if (httpException.getJsonErrorResponse() != null) {

                                                        bundle.putString("CCI_ERROR_MESSAGE", httpException.getJsonErrorResponse().getCode() + "\n" + httpException.getJsonErrorResponse().getMessage());
                                                        cciErrorDialog.setArguments(bundle);
                                                        cciErrorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
                                                    }

                                                } else {
                                                    is_validate_click = true;

                                                    dismissLoadingDialog();
                                                    bundle.putString("CCI_ERROR_MESSAGE", CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType() + "\n" + CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorCode());
                                                    cciErrorDialog.setArguments(bundle);
                                                    cciErrorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
                                                }

                                            }
                                        });
                                    }
                                }
                            });

                        } catch (Exception ex) {
                            // A failure while building or sending the request re-arms the button
                            // and dismisses the dialog.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        is_validate_click = true;
                                        Logger.e("OrderMaskVmc", ex.toString());
                                        dismissLoadingDialog();
                                    }
                                });
                            }
                        }
                    }
                }

            });


            // Listener for the exchange fragment; its callbacks drive order types, exchange ids,
            // currency, expirations and prices.
            exchangeViewfragment.setOnExchangeListener(new ExchangeViewfragment.OnExchangeListener() {
                @Override
                public void onExchangeSetListener(List<SiiOrderTypes> siiOrderTypes, SiiStockExchanges siiStockExchanges, String request_date) {
                    // A chosen exchange may bring new order types. Its ids and currency go into
                    // the confirmation, and the euro row shows for a non-euro currency. The detail
                    // panel is redrawn with the cash account at the cash adapter's default
                    // position.
                    if (siiOrderTypes != null) {
                        setOrderTypes(siiOrderTypes);
                        setTypeOrderData();

                    }
                    orderMaskConfirmation.setStockexchangeId(siiStockExchanges.getStockExchangeId());
                    orderMaskConfirmation.setAlternateSecurityCode(siiStockExchanges.getAlternateSecurityCode());
                    orderMaskConfirmation.setInternalStockexchangeId(siiStockExchanges.getInternalStockexchangeId());


                    String cci_currency = siiStockExchanges.getCurrency();
                    orderMaskConfirmation.setExchangeCurrency(cci_currency);

                    if (cci_currency != null && cci_currency.equalsIgnoreCase("eur")) {
                        ordermask_equivalent_euro_label.setVisibility(View.GONE);
                    } else {
                        showOrderMaskEuroLabel(cci_currency);
                    }

                    if (getSiiAccounts() != null) {
                        SiiCashAccounts siiCashAccounts = null;
                        if (getSiiAccounts().get(accountposition).getSiiCashAccounts() != null &&
                                getSiiAccounts().get(accountposition).getSiiCashAccounts().size() > 0) {
                            siiCashAccounts = getSiiAccounts().get(accountposition).getSiiCashAccounts().get(cashadapter.getDefaultPosition());
                        }
                        setOrderDetails(getSiiAccounts().get(accountposition), siiCashAccounts, siiStockExchanges);
                    }
                }

                @Override
                public void sendOrderHeaderRequest(boolean isBond, String isin) {

                    orderHeaderVmc.sendOrderHeaderRequest(isBond, isin);

                }

                // Expirations come from the response or, when Config's isExpirationTypesFromMia is
                // false, from the JSON in Config read through Gson with ArrayAdapterFactory. A
                // null parse result leaves null expirations and an empty selector.
                @Override
                public void onExipirationChange(final List<SiiExpirations> siiExpirations) {
                    List<SiiExpirations> expirations = siiExpirations;
                    if (!Config.getInstance().isExpirationTypesFromMia()) {
                        GsonBuilder builder = new GsonBuilder();
                        builder.registerTypeAdapterFactory(new ArrayAdapterFactory());
                        ValidityDetails details = builder.create().fromJson(Config.getInstance().getExpirationTypes(), ValidityDetails.class);
                        if (details != null) {
                            expirations = details.getSiiExpirations();
                        } else {
                            expirations = null;
                        }
                    }

                    final List<SiiExpirations> expirationsfiltered = expirations;

                    // getDefaultExpiration and getDefaultExpirationPosition both take the first
                    // entry flagged default. With none, the label is empty and position 0 is used.
                    String cci_defaultExpiration = getDefaultExpiration(expirationsfiltered);
                    ValidityAdapter validityAdapter = new ValidityAdapter(getActivity(), expirationsfiltered, cci_defaultExpiration);
                    validityScroller.setAdapter(validityAdapter);
                    prevValidity = validityAdapter.getDefaultView();
                    // The default expiration's date, a long held as text, is stored and shown. A
                    // GTD type enables the date field and any other type disables it. The entry's
                    // label becomes the expiration type.
                    if (expirationsfiltered != null) {
                        if (expirationsfiltered.get(getDefaultExpirationPosition(expirationsfiltered)).getExpirationDate() != null) {
                            orderMaskConfirmation.setValidityDate(expirationsfiltered.get(getDefaultExpirationPosition(expirationsfiltered)).getExpirationDate());
                            date_view.setText(DateFormatter.getLongTimeToStringFormat(Long.valueOf(Long.parseLong(expirationsfiltered.get(getDefaultExpirationPosition(expirationsfiltered)).getExpirationDate()))));
                        }

                        if (expirationsfiltered.get(getDefaultExpirationPosition(expirationsfiltered)).getExpirationType() != null &&
                                expirationsfiltered.get(getDefaultExpirationPosition(expirationsfiltered)).getExpirationType().equals("GTD")) {
                            date_view.setEnabled(true);
                        } else {
                            date_view.setEnabled(false);
                        }

                        if (expirationsfiltered.get(getDefaultExpirationPosition(expirationsfiltered)).getExpirationTypeLabel() != null) {
                            orderMaskConfirmation.setExpirationType(expirationsfiltered.get(getDefaultExpirationPosition(expirationsfiltered)).getExpirationTypeLabel());
                        }
                    }


                    // A validity tap moves the highlight, opens the picker for GTD, and stores the
                    // tapped date and label. The date text must parse as a long, or Long.parseLong
                    // throws.
                    validityScroller.setOnItemClickListener(new CCIHorizontalSelectionScrollView.OnItemClickListener() {
                        @Override
                        public void onItemClick(CCIHorizontalSelectionScrollView parentScrollView, View view, int position) {
                            CCILinearLayout newValidity = (CCILinearLayout) view;
                            newValidity.changeState(1);
                            if (prevValidity != null && prevValidity != view)
                                prevValidity.changeState(2);

                            if (expirationsfiltered.get(position).getExpirationType().equals("GTD")) {
                                date_view.setEnabled(true);
                                showDatePicker(date_view);
                            } else {
                                date_view.setEnabled(false);
                            }

                            prevValidity = (CCILinearLayout) view;

                            orderMaskConfirmation.setValidityDate(expirationsfiltered.get(position).getExpirationDate());
                            if (expirationsfiltered.get(position).getExpirationTypeLabel() != null) {
                                orderMaskConfirmation.setExpirationType(expirationsfiltered.get(position).getExpirationTypeLabel());
                            }
                            date_view.setText(DateFormatter.getLongTimeToStringFormat(Long.valueOf(Long.parseLong(expirationsfiltered.get(position).getExpirationDate()))));
                        }
                    });

                }

                // For masks other than F, missing market data shows the no-data header unless the
                // default best exchange is in use.
                @Override
                public void onExchangeMarketDataError() {

                    if (getSecurityAccountDetailResponse().getOrderMaskType() != null &&
                            !getSecurityAccountDetailResponse().getOrderMaskType().equalsIgnoreCase("F")) {
                        if (!exchangeViewfragment.isDefaultBestExchanage()) {
                            orderHeaderVmc.noDataAvailable(getString(R.string.cci_no_order_header_market_data));
                        }
                    }

                }

                // Switching exchanges clears bid and ask and zeroes the price until the next
                // header response, then stores the new quotation and rate. Funds keep
                // exchangecurrency as it was set elsewhere and are not repriced here.
                @Override
                public void onExchangeSelection(BigDecimal quotation, BigDecimal exchangeRate, String currency) {
                    selectedAsk = null;
                    selectedBid = null;
                    selectedPrice = BigDecimal.ZERO;
                    //Quoation
                    setQuoation(quotation);
                    setExchangeRate(exchangeRate);
                    if (!isFond) {
                        setExchangecurrency(currency);
                        convertQuantityToAmount();
                    }
                }
            });

            if (Config.getInstance().getSelectedOE() == OE.BDDF) {
                hideMarketPhase();
            }
            getActivity().setTitle(R.string.cci_ordermask_text_make_your_transfer);
            mainSrollView.fullScroll(View.FOCUS_UP);
        }
        // Tapping the scroll area removes focus and focusability from every input and hides the
        // keyboard; the inputs' touch listeners restore focusability. It is set on every call,
        // including when mainView is reused.
        mainSrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && !(v instanceof CustomClearableEditText)) {
                    quantity.setFocusable(false);
                    quantity.clearFocus();
                    quantity_fund.setFocusable(false);
                    quantity_fund.clearFocus();
                    limitPrice.setFocusable(false);
                    limitPrice.clearFocus();
                    sueilText.setFocusable(false);
                    sueilText.clearFocus();
                    estimated_amount_edit.setFocusable(false);
                    estimated_amount_edit.clearFocus();

                    CCKeyBoardStatus.hideKeyBoard(mainSrollView);
                }
                return false;
            }
        });
        return mainView;
    }


    public void setExchangecurrency(String exchangecurrency) {
        this.exchangecurrency = exchangecurrency;
    }
    /**
     * Handles two shell events. "module.ordermask.exchangeRate" supplies the rate, an optional
     * quotation and the currency. "ordermask_get" applies the detail response to the side and the
     * layout.
     */
    @Override
    public void onEvent(ShellEvent event) {
        if (event.getEventName().equals("module.ordermask.exchangeRate")) {
            exchangeRate = (BigDecimal) event.getBundle().getSerializable("EXCHANGE_RATE");
            if(event.getBundle().getSerializable("quatation") != null){
                quoation = (BigDecimal) event.getBundle().getSerializable("quatation");
            }
            // The quantity is repriced before exchangecurrency is replaced below, so the amount
            // text from this call carries the currency held before the event.
            convertQuantityToAmount();
            // Repeated non-fund OE.BDDF orders get their quantity here, once. The header listener
            // covers the other OE cases.
            if (orderMaskSelectedItems.getIsRepeat() && Config.getInstance().getSelectedOE() == OE.BDDF && !isFond && !isSetDefaultQuantity){
                setDefaultQuantity();
            }
            exchangecurrency = (String) event.getBundle().getSerializable("EXCHANGE_RATE_CURRENCY");

            if (exchangecurrency != null) {
                orderMaskConfirmation.setCurrency(exchangecurrency);
                if (exchangecurrency.equalsIgnoreCase("eur")) {
                    ordermask_equivalent_euro_label.setVisibility(View.GONE);
                } else {
                    showOrderMaskEuroLabel(exchangecurrency);
                }

            }


        }
        if (event.getEventName().equals("ordermask_get")) {
            final SecurityAccountDetailResponse securityAccountDetailResponse = getSecurityAccountDetailResponse();

            if (securityAccountDetailResponse != null) {
                // Set the disclaimer information for display (MIF2 regulation)
                if (Config.getInstance().isEnableMif2RegulationInOrderMask() && validateFragment != null) {
                    validateFragment.setDisclaimerAdapter(securityAccountDetailResponse.getOvaDisclaimers());
                }


                final String orderMaskType = securityAccountDetailResponse.getOrderMaskType();
                final OrderNatureMap orderNatureMap = securityAccountDetailResponse.getOrderNatureMap();

                // The side comes from orderMaskSelectedItems: BUY chooses buy, and any other
                // value, null included, chooses sell. The nature and code follow the same rules as
                // the button listeners.
                String orderType = orderMaskSelectedItems.getOrderType();
                if(orderType != null && orderType.equalsIgnoreCase("BUY")){
                    achant_button.changeState(1);
                    vente_button.changeState(2);
                    if (orderMaskType != null && orderMaskType.equalsIgnoreCase("F")) {
                        String orderNature = orderNatureMap != null ? orderNatureMap.getSUB() : "Sub";
                        orderMaskConfirmation.setOrderNature(orderNature);
                        orderMaskConfirmation.setOrderNatureCode("Sub");
                    } else {
                        String orderNature = orderNatureMap != null ? orderNatureMap.getBUY() : "BUY";
                        orderMaskConfirmation.setOrderNature(orderNature);
                        orderMaskConfirmation.setOrderNatureCode("BUY");
                    }
                }else {
                    achant_button.changeState(2);
                    vente_button.changeState(1);
                    if (orderMaskType != null && orderMaskType.equalsIgnoreCase("F"))
                    {
                        String orderNature = orderNatureMap != null ? orderNatureMap.getBBA() : "bba";
                        orderMaskConfirmation.setOrderNature(orderNature);
                        orderMaskConfirmation.setOrderNatureCode("bba");
                    }
                    else
                    {
                        String orderNature = orderNatureMap != null ? orderNatureMap.getSEL() : "SEL";
                        orderMaskConfirmation.setOrderNature(orderNature);
                        orderMaskConfirmation.setOrderNatureCode("SEL");
                    }
                }

                if (getActivity() != null) {

                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Bond mode is decided first, since the layout branches below depend
                            // on it.
                            isBond=isBondExceptionOrder();
                            configureUIForBondExceptionOrder();
                            // The provento row shows only when the response says provento is
                            // possible, and then it starts on yes. In every other case provento is
                            // false.
                            if (securityAccountDetailResponse.getFundProventoPossible() != null) {
                                if (securityAccountDetailResponse.getFundProventoPossible()) {
                                    proventoView.setVisibility(View.VISIBLE);
                                    provento_yes.changeState(1);
                                    provento_no.changeState(2);
                                    isfundProvento = true;
                                    orderMaskConfirmation.setProvento(true);
                                } else {
                                    proventoView.setVisibility(View.GONE);
                                    isfundProvento = false;
                                    orderMaskConfirmation.setProvento(false);
                                }
                            } else {
                                proventoView.setVisibility(View.GONE);
                                isfundProvento = false;
                                orderMaskConfirmation.setProvento(false);
                            }


                            // Fund mode sets isLimit and isSueil to true because the limit and
                            // sueil fields are hidden. It also hides the exchange, validity,
                            // market and order type sections and swaps in the fund quantity field.
                            // Bonds hide both quantity fields and show the spacer after the
                            // amount. Other orders show the normal quantity field.
                            if (orderMaskType != null && orderMaskType.equalsIgnoreCase("F")) {

                                isFond = true;
                                isLimit = true;
                                isSueil = true;
                                setFontView();
                                mainView.findViewById(R.id.validity_view).setVisibility(View.GONE);
                                mainView.findViewById(R.id.marketmode_view).setVisibility(View.GONE);
                                mainView.findViewById(R.id.marketphase_view).setVisibility(View.GONE);
                                mainView.findViewById(R.id.typeOrder_view).setVisibility(View.GONE);
                                quantity.setVisibility(View.GONE);
                                quantity_fund.setVisibility(View.VISIBLE);
                                if (CCConfig.isTablet()) {
                                    quantityHeader.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (isBond) {
                                    isFond = false;
                                    if (CCConfig.isTablet()) {
                                        quantityHeader.setVisibility(View.GONE);

                                    }
                                    if(isBond ){
                                        quantity.setVisibility(View.GONE);
                                        quantity_fund.setVisibility(View.GONE);
                                        dummyAfterAMount.setVisibility(View.VISIBLE);
                                    }

                                    else {
                                        quantity.setVisibility(View.VISIBLE);
                                    }

                                }
                                else{
                                    isFond = false;
                                    quantity.setVisibility(View.VISIBLE);
                                    if(CCConfig.isTablet()) {
                                        quantityHeader.setVisibility(View.VISIBLE);
                                    }
                                    quantity_fund.setVisibility(View.GONE);}

                            }

                        }

                    });
                }
            }}}


    /**
     * Marks the ordering step and re-sends the load event for the fund or normal screen. It
     * switches to the no-network layout if nothing has loaded and the network is down. It then
     * shows or hides the header as CCICoreUtility says.
     */
    @Override
    public void onResume() {
        super.onResume();
        TXConfigProvider.getInstance().getCciUtility().setOrderingStep("ordermask");
        vmcDetailsMap = new Hashtable();
        // analytics
        if (isFond) {
            vmcDetailsMap.put("VMC_NAME", "BuyandSellFundOrderMask");
            vmcDetailsMap.put("ELEMENT_NAME", "BuyandSellFundOrderMask");
            vmcDetailsMap.put("ACTION_NAME", "orderMaskFundLoad");
            analyticsHook
                    .trackAction(getActivity(), "tag", vmcDetailsMap);
        } else {
            vmcDetailsMap.put("VMC_NAME", "BuyandSellOrderMask");
            vmcDetailsMap.put("ELEMENT_NAME", "BuyandSellOrderMask");
            vmcDetailsMap.put("ACTION_NAME", "orderMaskLoad");
            analyticsHook
                    .trackAction(getActivity(), "tag", vmcDetailsMap);
        }
        if (!isLoaded && !CCUtils.isNetworkAvailable()) {
            CCUtils.showError(getActivity(), getString(R.string.CCITx_cci_networkconnectionerrormsg));
            noNetWorkConnection();
        }
        if(CCICoreUtility.getInstance().isOrderMaskHeaderShow()){
            showHeader();
        }else{
            hideHeader();
        }
    }

    /**
     * Passes straight to the validate fragment, which onCreateView must already have created.
     */
    @Override
    public void setEnableValidateButton(boolean enable) {
        validateFragment.setEnableValidateButton(enable);
    }

    /**
     * Any exception while binding the accounts is logged rather than passed to the caller.
     */
    @Override
    public void onSiiAccountsResponseReceive() {
        try {
            onAccountDetailsResponse();
        } catch (Exception e) {
            Logger.e("OrderMaskVmc", "Accounts details response", e);
        }
    }

    /**
     * Returns from the preview to the order form.
     */
    @Override
    public void showOrder() {
        hideOrderValidate();
    }
    /**
     * Selects the previously selected security account again.
     */
    @Override
    public void switchBackPrevAccount() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The account selector's first child holds the cards in order, so the position
                // stored by onAccountDetailsResponse finds the card. The default account number is
                // restored from the previous number. The local prevAccount hides the field of the
                // same name, hence OrderMaskVmc.this.prevAccount.
                final LinearLayout innerLayout = (LinearLayout) pagescrollAccountSelector.getChildAt(0);
                CCILinearLayout prevAccount = (CCILinearLayout) innerLayout.getChildAt(orderMaskSelectedItems.getPrevSecurityAccountPostion());
                orderMaskSelectedItems.setDefaultSecurityAccountNumber(orderMaskSelectedItems.getPrevSecurityAccountNumber());
                prevAccount.changeState(1);
                setTagging("accountSelectionCardTap");
                if (OrderMaskVmc.this.prevAccount != null && OrderMaskVmc.this.prevAccount != prevAccount) {
                    OrderMaskVmc.this.prevAccount.changeState(2);
                }
                OrderMaskVmc.this.prevAccount = prevAccount;
            }
        });
    }
}
