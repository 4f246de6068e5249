package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCIErrorDialog;
import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.CustomClearableEditText;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskConfirmation;
import com.brataza.cci.mobile.module.ordermask.ui.widget.CCPagingScrollView;
import com.brataza.cci.mobile.module.ordermask.ui.widget.DatePickerFragment;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiMarketPhases;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.enums.OrderMaskDetailsFieldId;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Order entry screen. Many public fields are view references and state flags that other classes
 * read or set directly, so renaming or retyping them breaks those callers.
 */
public class OrderMaskVmc extends AbstractOrderMaskBaseFragment {

    public OrderMaskConfirmation orderMaskConfirmation;
    public ArrayList<String> marketModeList;
    public List<SiiMarketPhases> siiMarketPhaseses;
    public ValidateFragment validateFragment;
    public LinearLayout date_view_layout, validity_view,ordermask_equivalent_euro_label;
    public EditText date_view;
    public CustomClearableEditText limitPrice, sueilText, quantity,quantity_fund,estimated_amount_edit;
    public CCITextView noMarketPhaseData,noMarketModeData;
    public CCITextView estimatedAmount;
    public CCITextView equivalentEuroAmount;
    public LinearLayout orderdetails_cash_account_name_layout;
    public LinearLayout orderdetails_securities_account_name_layout;
    public LinearLayout orderdetailsCashAccountNumberLayout;
    public LinearLayout orderdetailsSecuritiesAccountNumberLayout;
    public LinearLayout orderdetailsQuantityHeldLayout;
    public LinearLayout orderdetailsUnderOfferNotPerformedLayout;
    public LinearLayout orderdetailsLockedPositionLayout;
    public LinearLayout orderdetailsQuantityAvailableLayout;
    public LinearLayout orderdetailsBalanceLayout;
    public LinearLayout orderdetailsComingSoonLayout;
    public LinearLayout orderdetails_authorisation_layout;
    public LinearLayout orderdetails_order_in_progress_layout;
    public LinearLayout orderdetails_cash_available_layout;
    public BigDecimal quantityVal,quantityFundVal;
    public LinearLayout editlimitfield, editsueilfield , editdummyfield;
    public ScrollView mainSrollView;
    public LinearLayout order_mask_layout;
    public FrameLayout order_validate_frame;
    public CCILinearLayout jour_view, mois_view, autres_view;
    public Boolean isQuantity,isLimit, isSueil,is_warrantid_PdfCheck,is_funddici_PdfCheck,is_subscriptionId_PdfCheck,is_inducement_PdfCheck ;
    public boolean isConventionCIFChecked;
    public CCPagingScrollView pagescrollMarketPhaseSelector;
    public CCPagingScrollView scrollpageMarketModeSelector;
    public CCIHorizontalSelectionScrollView validityScroller;
    public boolean isInvalid;
    public String exchangecurrency;
    public boolean isBond;
    public boolean isGrossAmountWithAccruedInterest;
    public BigDecimal euroConversionRate;

    private void setValidityListener() {
        // With the calendar option the expiration type is fixed from config and the date is typed
        // directly, with the preset scroller hidden. Otherwise the scroller drives the date and
        // the field is read-only.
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


        jour_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTagging("validityDayButtonTap");
                // State 1 is given to the tapped button and state 2 to the other two, so exactly
                // one validity choice looks selected.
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
                // Month validity uses the last day of the current month and is not editable.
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
                // Only "other" enables the date field and opens the picker straight away, starting
                // from today.
                date_view.setEnabled(true);
                Date date = new Date();
                date_view.setText(DateFormatter.convertToSimpleDateFormatFromdate(date));
                showDatePicker(date_view);
            }
        });
        date_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTagging("validityDateTextFieldTap");
                showDatePicker((EditText) view);
            }
        });
        // Day, month and other buttons exist only for BDDF. The whole validity row is toggled on
        // phones only, and tablets keep their layout visibility.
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
        int visibility = View.VISIBLE;
        if(isVisible)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        // Field ids are matched by their declaration order in OrderMaskDetailsFieldId
        switch (orderMaskDetailsFieldId.ordinal()) {
            // Cases go by the ordinal of OrderMaskDetailsFieldId, so reordering or inserting enum
            // constants silently moves visibility to a different layout. Ordinals above 12 are
            // ignored.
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
        // Showing the limit field clears it and marks it not entered, then revalidates so the
        // validate button reflects the empty field.
        limitPrice.changeText("");
        limitPrice.setNormalStyle();
        isLimit = false;
        checkValidate();
    }

    private void showSueilFiled() {
        editsueilfield.setVisibility(View.VISIBLE);
        // Same reset as the limit field, for the threshold.
        sueilText.setText("");
        sueilText.setNormalStyle();
        isSueil = false;
        checkValidate();

    }

    private void showMarketModes() {
        // Market mode and phase selectors are never shown for BDDF.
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
        // mainView may be null before the view is created, in which case nothing happens.
        if (mainView != null) {
            mainView.findViewById(R.id.cci_ordermask_placeorder_header).setVisibility(View.VISIBLE);
            mainView.findViewById(R.id.cci_ordermask_placeorder_header_divider).setVisibility(View.VISIBLE);
        }
    }

    private void setupUIForAccruedInterestCalculation() {
        if(getSecurityAccountDetailResponse() != null) {
            BigDecimal accruedInterest = getSecurityAccountDetailResponse().getAccruedInterest();

            // compareTo returning 1 means strictly positive, so zero or null interest keeps the
            // default label.
            boolean showAccruedInterest = accruedInterest != null && accruedInterest.compareTo(BigDecimal.ZERO) == 1;

            if (isGrossAmountWithAccruedInterest && showAccruedInterest) {
                estimatedAmount.setText(R.string.cci_ordermask_estimated_gross_amount_with_accrual_interest);
            }
        }else{
            Logger.e("OrderMaskVmc","setupUIForAccruedInterestCalculation: setup failed. getSecurityAccountDetailResponse is null");
        }
        // With gross-amount-with-interest mode the amount field is always read-only, even when the
        // account detail response is missing.
        if(isGrossAmountWithAccruedInterest)
            estimated_amount_edit.setEnabled(false);
    }

    private void showOrderValidate() {
        // Scroll to the top before swapping, so the validation frame opens at its start.
        mainSrollView.fullScroll(ScrollView.FOCUS_UP);
        order_mask_layout.setVisibility(View.GONE);
        order_validate_frame.setVisibility(View.VISIBLE);
    }

    private void showDatePicker(final EditText view) {
        final DatePickerFragment newFragment = new DatePickerFragment();
        // Earliest selectable date is now and latest is now plus 60 days. For example, a 1 March
        // pick allows up to 30 April.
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
        // The field shows dd/MM/yyyy while the picker uses dd-MM-yyyy, so slashes are swapped for
        // dashes here and swapped back in the callback.
        newFragment.initWith(view.getText().toString().replace("/", "-"), "", "dd-MM-yyyy", true, false, new DatePickerFragment.OnDateChangeListener() {
            @Override
            public void onDateChanged(String value, String date) {
                String date_val = value.replace("-", "/");
                view.setText(date_val);
                // The validity date is stored as the string form of the long value that
                // DateFormatter returns for the chosen date.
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

    private void updateEquivalentEuroAmount(BigDecimal estimatedAmount){
        // Shown with two decimals followed by the euro symbol, for example "1 234,50 €" depending
        // on formatter locale.
        String formattedEstimatedAmount = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigitsForOrderMask(estimatedAmount);
        String currencySymbol = CurrencyFormatter.getCurrencySymbol("EUR",getActivity());
        equivalentEuroAmount.setText(formattedEstimatedAmount+" "+currencySymbol);
    }

    private void showOrderMaskEuroLabel(String orderMaskCurrency) {
        ordermask_equivalent_euro_label.setVisibility(View.VISIBLE);
        // A conversion rate is requested only in gross-amount-with-interest mode. When it arrives
        // it is stored and the amount is recomputed, so the label updates asynchronously.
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

    private void updateValidateFragment(boolean isValidationComplete){
        // State 1 marks the validate control as enabled and state 2 as disabled, matching the
        // check flag set just before.
        validateFragment.setCheck(isValidationComplete);
        if (isValidationComplete)
            validateFragment.validate.changeState(1);
        else
            validateFragment.validate.changeState(2);
    }

    /**
     * Checks only fields currently on screen. Returns the shared isInvalid flag, which it can set
     * but never clear.
     */
    private boolean validateControl() {
        if (limitPrice.isShown()) {
            // A hint equal to the invalid-limit text marks an error already shown. An empty field
            // is then flagged.
            if (limitPrice.getHint() != null && limitPrice.getHint().toString().equalsIgnoreCase(getResources().getString(R.string.cci_ordermask_invalid_limit))) {
                isInvalid = true;
            } else if (limitPrice.getText() != null && limitPrice.getText().toString().isEmpty()) {
                limitPrice.setErrorState(getString(R.string.cci_ordermask_invalid_limit), true);
                isInvalid = true;
            } else {
                // Bond limits go through estimatedAmountFormatter before parsing, other limits are
                // parsed as typed. A value of 0 or below fails, and so does text ending in "." or
                // ",", for example "12,".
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
                // Same rules as the limit, but the threshold is never passed through the bond
                // formatter.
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

    private boolean validateSurfaceControl() {
        // isInvalid is reset only here. validateControl only ever sets it to true, so it depends
        // on this reset to avoid carrying a failure from the previous attempt.
        isInvalid = false;
        if (getActivity() != null) {
            // runOnUiThread runs the Runnable at once when already on the UI thread; otherwise it
            // only posts it. The isInvalid checks below see this block's result only in the first
            // case. With no activity the block is skipped and the mask counts as valid unless
            // validateControl already ran.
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
                        // Order mask type "F" (any case) uses the fund quantity field instead of
                        // the plain quantity field. A null type counts as not "F".
                        String orderMaskType = getSecurityAccountDetailResponse().getOrderMaskType();
                        boolean isOrderMaskTypeF = orderMaskType != null && orderMaskType.equalsIgnoreCase("F");
                        msg = getString(R.string.cci_ordermask_invalid_quantity);
                        if (isOrderMaskTypeF) {
                            // A hint equal to the invalid-quantity text means the error is already
                            // showing, so the field is counted invalid without setting the error
                            // again.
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
                    // Limit and threshold checks run after the quantity or amount check, so every
                    // visible error is marked in one pass.
                    validateControl();
                }
            });
        }


        if(!isBond) {
            if (isInvalid) {
                String orderMaskType = getSecurityAccountDetailResponse().getOrderMaskType();
                boolean isOrderMaskTypeF = orderMaskType != null && orderMaskType.equalsIgnoreCase("F");
                // Each later requestFocus overrides the earlier one. Focus therefore ends on the
                // threshold field first, then the limit, then the fund quantity, then the
                // quantity, in that order of priority.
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


    private boolean validateTicker() {
        boolean isValid = true;
        // All five acknowledgements must be true. These are Boolean objects that get unboxed, so
        // each must be set before this runs or it throws.
        if (is_warrantid_PdfCheck && is_funddici_PdfCheck && is_subscriptionId_PdfCheck && is_inducement_PdfCheck && isConventionCIFChecked) {
            isValid = true;
        } else {
            // The error dialog appears only while the fragment is attached to an activity. The
            // result is false either way.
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


}
