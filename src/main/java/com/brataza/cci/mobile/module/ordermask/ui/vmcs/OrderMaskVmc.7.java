package com.brataza.cci.mobile.module.ordermask.ui.vmcs;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CustomClearableEditText;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskConfirmation;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskFormatter;
import com.brataza.cci.mobile.module.ordermask.data.QuantityTextWatcherAdapter;
import com.brataza.cci.mobile.module.ordermask.data.TypeDOrderAdapter;
import com.brataza.cci.mobile.module.ordermask.data.TypeOrderDetails;
import com.brataza.cci.mobile.module.ordermask.ui.widget.CCPagingScrollView;
import com.brataza.cci.mobile.module.ordermask.utilities.DecimalDigitsInputFilter;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiMarketModes;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiMarketPhases;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiOrderTypes;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderMaskVmc extends AbstractOrderMaskBaseFragment  {

    public AnalyticsHook analyticsHook;

    public OrderMaskConfirmation orderMaskConfirmation;

    public Map vmcDetailsMap;

    public CCILinearLayout prevTypedOrder;

    public CCPagingScrollView pagescrollTypeDOrderSelector;

    public boolean isSetRepeatTypeOrder, isLimitOrderEnabled;

    public CustomClearableEditText quantity;

    public CustomClearableEditText quantity_fund;

    public CustomClearableEditText estimated_amount_edit;

    public BigDecimal quantityVal, quantityFundVal;
    public BigDecimal amount;
    public String exchangecurrency;
    public boolean isBond;
    public boolean isFond;

    public Boolean isQuantity;
    public boolean isQuantityFocused;
    public boolean isQuantityFundFocused;
    public boolean isAmountFocused;

    public class EstimatedAmount {

        public BigDecimal estimatedAmount;
        public BigDecimal estimatedAmountInEuro;

        public BigDecimal getEstimatedAmount() {
            return estimatedAmount;
        }

        public BigDecimal getEstimatedAmountInEuro() {
            return estimatedAmountInEuro;
        }

        public void setEstimatedAmount(BigDecimal estimatedAmount) {
            this.estimatedAmount = estimatedAmount;
        }

        public void setEstimatedAmountInEuro(BigDecimal estimatedAmountInEuro) {
            this.estimatedAmountInEuro = estimatedAmountInEuro;
        }

        public EstimatedAmount() {
        }

        public EstimatedAmount(BigDecimal estimatedAmount, BigDecimal estimatedAmountInEuro) {
            this.estimatedAmount = estimatedAmount;
            this.estimatedAmountInEuro = estimatedAmountInEuro;
        }
    }

    private void setTextListener() {
        if (!isBond) {
            quantity.addTextChangedListener(new QuantityTextWatcherAdapter(quantity, new QuantityTextWatcherAdapter.TextWatcherListener() {
                @Override
                public void afterTextChangedImpl() {
                    if (quantity.getText().length() != 0) {
                        isQuantity = true;
                        checkValidate();
                    } else {
                        isQuantity = false;
                        checkValidate();
                    }

                    // An empty field leaves quantityVal null, and the focus listener then
                    // redisplays it as an empty string.
                    quantityVal = getEditDeformattedValueOrDefaultIfEmpty(quantity.getText().toString(), null);

                    // Converts only when the user is editing this field, so a value written here
                    // by the amount-to-quantity conversion does not trigger a conversion back.
                    if (isQuantityFocused) {
                        convertQuantityToAmount();
                    }
                }

                @Override
                public void onTextChangedImpl() {

                }
            }));
            quantity.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    setTagging("quantityTextFieldTap");
                    quantity.requestFocus();
                    quantity.setFocusableInTouchMode(true);
                    isQuantityFocused = true;

                    // Returning false lets the touch continue to the view, so the cursor and
                    // keyboard behave as normal.
                    return false;
                }
            });
            quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View v, final boolean hasFocus) {
                    isQuantityFundFocused = false;
                    isAmountFocused = false;
                    isQuantityFocused = hasFocus;

                    // On both gaining and losing focus the text is rebuilt from the parsed value,
                    // which normalises whatever the user typed.
                    quantity.changeText(getFormattedValueOrDefaultIfNull(quantityVal, ""));

                }
            });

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
                    // Same guard as the quantity field: only user edits in the fund field drive
                    // the amount.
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
        // Limits the amount to 10 integer digits and 2 decimal digits.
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

                // Reacts only while the amount field holds focus, so text set programmatically
                // from the quantity side does not feed back into a conversion loop.
                if (isAmountFocused) {
                    // && binds tighter than ||: the input counts as empty when both quantity
                    // fields are empty, or when the amount field itself is empty.
                    if (quantity.getText().length() == 0 && quantity_fund.getText().length() == 0 ||
                            estimated_amount_edit.getText().length() == 0) {
                        isQuantity = false;
                        checkValidate();

                    } else {
                        isQuantity = true;
                        checkValidate();
                    }
                    if (isBond){

                        // Bonds are entered by amount, so the typed amount itself becomes the
                        // order quantity instead of being converted into a share count.
                        String estimatedAmountUnformatted = estimated_amount_edit.getText().toString();
                        if (estimated_amount_edit.length() != 0) {
                            String estimatedAmt = estimatedAmountFormatter(estimatedAmountUnformatted);
                            BigDecimal set_default_value = new BigDecimal(estimatedAmt);
                            amount = set_default_value;
                            orderMaskConfirmation.setAmountQuantity(amount);
                            // Converts the foreign-currency amount into the euro equivalent, e.g.
                            // 100.00 at a rate of 1.10 shows 110.00.
                            BigDecimal exchangeAmount = amount.multiply(getExchangeRate());
                            updateEquivalentEuroAmount(exchangeAmount);
                        } else {
                            // An emptied field resets the amount to zero rather than null, so
                            // later compareTo and toString calls on amount keep working.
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
        estimated_amount_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                // Without the security account details the conversion inputs are not available, so
                // focus changes are ignored.
                if (getSecurityAccountDetailResponse() == null) {
                    return;
                }
                // A disabled amount field must not change the focus flags or send analytics.
                if (!estimated_amount_edit.isEnabled()) {
                    return;
                }
                isAmountFocused = hasFocus;
                isQuantityFocused = false;
                isQuantityFundFocused = false;
                setTagging("amountTextFieldTap");
                analyticsHook.trackAction(getActivity(), "tag", vmcDetailsMap);
                if (hasFocus) {
                    // On focus the field shows the plain editable number, without currency symbol
                    // or grouping; zero shows as empty so the user can type straight away.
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
                    // On losing focus a non-empty amount of zero flags all three inputs as
                    // invalid; otherwise the amount is shown formatted with two decimals and the
                    // currency symbol.
                    if (!estimated_amount_edit.getText().toString().isEmpty()) {
                        // amount was assigned when focus was gained or during typing; here it is
                        // dereferenced without a null check.
                        if (checkIfZero(amount.toString())) {
                            estimated_amount_edit.setErrorState(getString(R.string.cci_ordermask_invalid_amount), true);
                            quantity.setErrorState(getString(R.string.cci_ordermask_invalid_quantity), true);
                            quantity_fund.setErrorState(getString(R.string.cci_ordermask_invalid_quantity), true);
                        } else {
                            setEstimatedAmount(CurrencyFormatter.priceValueFormatterWithTwoDecimalDigitsForOrderMask(amount) + " " + OrderMaskFormatter.getCurrencySymbol(exchangecurrency));
                            // Funds and bonds skip this step: funds keep their own quantity, and
                            // for bonds the amount is already the quantity.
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
     * Builds the order-type selector, picks the preselected type, and shows the fields and market
     * phase and mode lists that belong to it.
     */
    private void setTypeOrderData() {
        // Falls back to index 0 when neither a replayed nor a default order type is found.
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
            // For a replay the matching previous type wins; otherwise the type flagged as default
            // is used. If several match, the last one in the list wins.
            if (orderReplay) {
                if (siiOrderTypes.getOrderType().equalsIgnoreCase(orderMaskSelectedItems.getTypeDOrder())) {
                    defaultOrder = typeOrderList.size() - 1;
                }
            } else if (siiOrderTypes.isDefaultOrderType()) {
                defaultOrder = typeOrderList.size() - 1;
            }
        }

        // An empty list gets an empty label, because get(defaultOrder) would throw on an empty
        // list.
        TypeDOrderAdapter pagingPagerTypeDOrderAdapter = new TypeDOrderAdapter(getActivity(), typeOrderList,
                typeOrderList.size() == 0 ? "" :
                        typeOrderList.get(defaultOrder).getOrderTypeLabel());
        pagescrollTypeDOrderSelector.setAdapter(pagingPagerTypeDOrderAdapter);

        prevTypedOrder = pagingPagerTypeDOrderAdapter.getDefaultView();
        isLimitOrderEnabled = false;
        // LIM shows the limit field, STL shows limit and threshold, STO shows the threshold only,
        // and any other type shows neither. The extra field is shown on tablets only, and for STL
        // it is always hidden.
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
        // Indexes getOrderTypes() with the position found in typeOrderList. This works because the
        // list was built one-to-one, in order, from that same collection.
        orderMaskConfirmation.setOrderType(getOrderTypes().size() > 0 ? getOrderTypes().get(defaultOrder).getOrderType() : "");
        orderMaskConfirmation.setOrderTypeLabel(getOrderTypes().size() > 0 ? getOrderTypes().get(defaultOrder).getOrderTypeLabel() : "");

        List<SiiMarketPhases> siiMarketPhasesList = getOrderTypes().size() > 0 ? getOrderTypes().get(defaultOrder).getSiiMarketPhases() : new ArrayList<>();
        List<SiiMarketModes> siiMarketModesList = getOrderTypes().size() > 0 ? getOrderTypes().get(defaultOrder).getSiiMarketModes() : new ArrayList<>();

        // An empty phase or mode list hides its selector instead of showing an empty one.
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

}
