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

    public Boolean isQuantity = false;
    public Boolean isLimit = false;
    public Boolean isSueil = false;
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
    public Boolean is_validate_click = true;

    public boolean isInvalid = false; //is used to check whether the validity is invalid or not.

    public BigDecimal amount = new BigDecimal(0);

    public BigDecimal stock = new BigDecimal(0);
    public BigDecimal estimated = new BigDecimal(0);
    public BigDecimal selectedPrice = new BigDecimal(0);
    public BigDecimal selectedBid = null;
    public BigDecimal selectedAsk = null;

    public BigDecimal quoation = new BigDecimal(0);

    public int accountposition = 0;
    public int cashposition = 0;

    // Adapter
    public List<SiiOrderTypes> orderTypes;
    public List<SecurityAccountDetails> securityAccountDetailsesObj;
    public List<SiiMarketPhases> siiMarketPhaseses;
    public ArrayList<String> marketModeList;
    public ArrayList<String> marketPhaseList;

    public OrderHeaderVmc orderHeaderVmc;

    public OrderMaskConfirmation orderMaskConfirmation;

    public ValidateFragment validateFragment;

    public LinearLayout ordermaskQuantityEditTextGroup;

    public CCITextView quantityHeader;
    public CCITextView quantitySectionHeader;
    public CustomClearableEditText quantity;
    public CustomClearableEditText quantity_fund;
    public CustomClearableEditText sueilText;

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

    public Map vmcDetailsMap;

    public CCILinearLayout prevTypedOrder, prevMarketPhase, prevAccount, prevMarketMode, prevValidity, prevCash;

    public CCIHorizontalSelectionScrollView pagescrollAccountSelector, pagescrollCashSelector;

    public CCPagingScrollView pagescrollMarketPhaseSelector;
    public CCPagingScrollView pagescrollTypeDOrderSelector;

    public boolean isLimitOrderEnabled = false;

    public boolean mLimitPriceFocusFlag = false;

    public CustomClearableEditText limitPrice;

    public AnalyticsHook analyticsHook;

    public AccountsFacade accountsFacade;

    public CCSecurity ccSecurity;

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

    public ExchangeViewfragment exchangeViewfragment;

    public FrameLayout exchangeLayout;

    public String exchangecurrency = CURRENCY_CODE_EURO;

    public BigDecimal exchangeRate = new BigDecimal("1");

    public boolean isAmountFocused = false;

    public boolean isQuantityFocused = false;
    public boolean isQuantityFundFocused = false;

    public int previousExchangePosition = 0;

    public boolean isBond = false;

    public CCPagingScrollView scrollpageMarketModeSelector;

    public boolean isSetDefaultQuantity = false;
    public boolean isSetRepeatTypeOrder = false;
    public boolean isSetRepeatMarketPhase = false;
    public boolean isSetRepeatMarketMode = false;
    public boolean isSetRepeatAccountNumber = false;
    public boolean isSetRepeatCashAccountNumber = false;

    public int noOfDecimals = 0;

    public boolean isGrossAmountWithAccruedInterest = false;

    public BigDecimal euroConversionRate = BigDecimal.ONE;

    // Dividers
    public CCITextView typeOrderPhaseDivider, marketPhaseDivider, marketmodeDivider, validityDivider;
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


    private void checkValidate(){

        // Every flag must be true, including all the document checkboxes, before validation is
        // enabled.
        boolean isAllChecked = isLimit && isSueil && is_warrantid_PdfCheck && is_funddici_PdfCheck && is_subscriptionId_PdfCheck && is_inducement_PdfCheck && isConventionCIFChecked && isPriipsChecked;


        // Bond orders do not need a quantity, so only the checks decide whether validation is
        // enabled. Other orders also need isQuantity.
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
     * Bond orders are entered by amount. The quantity section is hidden, and on phones the
     * quantity fields are hidden too.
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
        quantity.setNormalStyle();
        quantity_fund.setNormalStyle();
        // An empty amount field returns here, before the shown fields are recomputed, so stock,
        // estimated and amount keep their previous values.
        if (estimated_amount_edit.getText().toString().isEmpty()) {
            return;
        }
        String str_amount = estimated_amount_edit.getText().toString();
        // Comma decimals (e.g. "12,5") are turned into dots so the text can be parsed as "12.5".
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
        BigDecimal oValue = BigDecimal.ZERO;
        // Both the amount and the selected price must be non-zero before any division is tried.
        // This holds even when the quotation is used as the divisor, which is checked separately
        // below.
        if (amountDecimal != null && amountDecimal.compareTo(new BigDecimal(0)) != 0
                && selectedPrice != null && selectedPrice.compareTo(new BigDecimal(0)) != 0) {
            // the quotation is used instead of the selected price depending on the config flag
            BigDecimal price;
            if(Config.getInstance().isOrdermaskQuantityConvertionWithQuotation()) {
                price = getQuoation();
            } else {
                price = this.selectedPrice;
            }
            if (price != null && price.compareTo(BigDecimal.ZERO) != 0) {
                // The quotient is rounded up to two decimals. For example, 100 / 3 gives 33.34.
                oValue = amountDecimal.divide(price, 2, RoundingMode.CEILING);
            }
        }

        // No floor value is applied for fund orders
        if(isFond) {
            stock = oValue;
        } else {
            oValue = oValue.setScale(2, RoundingMode.FLOOR);
            stock = oValue;
        }

        // The EUR equivalent uses the raw entered amount, not the rounded quantity times the
        // price.
        estimated = amountDecimal.multiply(getExchangeRate());

        amount = amountDecimal;
        setStockValueText();
    }

    /**
     * Converts the entered quantity into the estimated amount.
     */
    private void convertQuantityToAmount() {

        // Without account details there is nothing to price against, so the amount field is left
        // untouched.
        if(getSecurityAccountDetailResponse() == null)
            return;

        estimated_amount_edit.setNormalStyle();
        // The fund quantity field and the plain quantity field are tracked separately. The one
        // matching isFond drives the calculation, and a null value counts as zero.
        BigDecimal quantity = isFond ? quantityFundVal : quantityVal;
        EstimatedAmount estimatedAmountData = calculateAmountFromQuantity(quantity != null ? quantity : BigDecimal.ZERO);
        // Only a NumberFormatException from updating the UI is caught and logged. Other exceptions
        // propagate.
        try {
            setEstimatedQuantityAmountUI(estimatedAmountData);
        } catch (NumberFormatException nbe) {
            Logger.e(TAG, "convertQuantityToAmount: estimated amount calculation failed");
        }
    }

    /**
     * Bonds with accrued interest use the dedicated calculator, and its result is converted with
     * euroConversionRate. All other cases use quantity times price, converted with
     * getExchangeRate().
     */
    private EstimatedAmount calculateAmountFromQuantity(final BigDecimal quantity) {
        EstimatedAmount amountData = null;
        if (isGrossAmountWithAccruedInterest) {
            SecurityAccountDetailResponse securityAccountDetailResponse = getSecurityAccountDetailResponse();
            BigDecimal divisor = securityAccountDetailResponse.getDivisor();
            // A missing or zero divisor becomes one, so the calculator never divides by zero.
            divisor = (divisor == null || divisor.compareTo(BigDecimal.ZERO) == 0) ? BigDecimal.ONE : divisor;
            BigDecimal accrualValue = securityAccountDetailResponse.getAccruedInterest();
            // Missing accrued interest counts as zero.
            accrualValue = (accrualValue == null) ? BigDecimal.ZERO : accrualValue;

            BigDecimal estimatedAmount = EstimatedAmountWithAccrualInterestCalculator
                    .calculateGrossAmount(quantity, accrualValue, divisor, isBuy(), isSell(), selectedPrice, selectedBid, selectedAsk, getLimit());
            BigDecimal estimatedAmountInEuro = estimatedAmount.multiply(euroConversionRate);
            amountData = new EstimatedAmount(estimatedAmount, estimatedAmountInEuro);
        } else {
            BigDecimal priceForConversion = BigDecimal.ZERO;
            // When the config flag is set, the quotation is used even if it is zero. Otherwise a
            // zero or null selected price leaves the price at zero, so the amount is zero. For
            // example, 10 units at 12.50 gives 125.00.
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
     * Holds an amount in the security's currency together with its EUR equivalent.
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
     * Both branches run the same code. Only the first numeric token of the input is parsed, so
     * "0,00 EUR" gives true. A string with no digits makes the BigDecimal constructor throw
     * NumberFormatException.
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
     * Returns the first number found after commas are turned into dots. For example, "1,5 x" gives
     * "1.5". When no number is present, the comma-replaced input is returned unchanged.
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
        // Account numbers are compared without regard to case. An unknown number falls back to the
        // first account.
        final List<SiiSecurityAccounts> accounts = getSiiAccounts();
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
        // When no account is flagged as the default, the first one is used.
        for (int index = 0; index < cashAccounts.size(); index++) {
            if (cashAccounts.get(index).isDefaultCashAccount()) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Returns an empty label when the list is null or has no default entry.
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
     * When the list is null or has no default, position 0 is returned. This matches the label
     * fallback only in position, not in label.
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

}
