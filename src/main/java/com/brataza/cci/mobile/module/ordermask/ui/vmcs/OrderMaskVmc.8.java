package com.brataza.cci.mobile.module.ordermask.ui.vmcs;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.CustomClearableEditText;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskConfirmation;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskFormatter;
import com.brataza.cci.mobile.module.ordermask.data.QuantityTextWatcherAdapter;
import com.brataza.cci.mobile.module.ordermask.ui.widget.CCPagingScrollView;
import com.brataza.cci.mobile.module.ordermask.ui.widget.TypeInfoFragment;
import com.brataza.cci.mobile.module.ordermask.utilities.DecimalDigitsInputFilter;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiMarketModes;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiMarketPhases;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiOrderTypes;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;
import java.util.List;

import q0.m.a.i;

public class OrderMaskVmc extends AbstractOrderMaskBaseFragment {

    public Boolean isLimit;
    public Boolean isSueil;

    public boolean mLimitPriceFocusFlag = false;

    public boolean isBond;

    public OrderMaskConfirmation orderMaskConfirmation;

    public CustomClearableEditText limitPrice;

    public CustomClearableEditText quantity;

    public CustomClearableEditText sueilText;

    //-----------------------------------------------------------------------------
    // Type D order
    //-----------------------------------------------------------------------------
    public RelativeLayout learnMoreLayout;

    public CCILinearLayout prevTypedOrder;

    public CCPagingScrollView pagescrollTypeDOrderSelector;

    public boolean isLimitOrderEnabled = false;

    public CCITextView typoText;

    private void setTypeOrderListener() {
        final i fm = getChildFragmentManager();
        // The type description and the learn-more row both open the same TypeInfoFragment on the
        // child fragment manager.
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
                try {
                    if (!sueilText.getText().toString().isEmpty()) {
                        orderMaskConfirmation.setSueilValue(sueilText.getText().toString());
                    } else {
                        orderMaskConfirmation.setSueilValue(null);
                    }

                    // isSueil follows whether the field has text, and checkValidate is run after
                    // every edit so the validation state matches the current input.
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
                // Returning false lets the field handle the touch as usual, so the cursor and
                // keyboard still work; the listener only adds tagging and focus.
                return false;
            }
        });

        // Input is restricted by DecimalDigitsInputFilter(10, 4); the limit price field uses the
        // same filter.
        sueilText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 4)});

        sueilText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String str = sueilText.getText().toString();
                if (hasFocus) {
                    if (str != null) {
                        if (str.contains(".")) {
                            // The same reversal as for the limit price, without the "%" step:
                            // "1.234,5" becomes "1234.5". The text is set again even when no comma
                            // is found, so a removed grouping separator also reaches the field.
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
                        // A lone decimal point is cleared, so it is neither checked for zero nor
                        // formatted.
                        if (str.equalsIgnoreCase(".")) {
                            str = str.replace(".", "");
                        }
                        if (str != null && !str.equalsIgnoreCase("")) {
                            // A zero threshold is marked as an error and left unformatted; any
                            // other value is rewritten in display format.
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

        limitPrice.addTextChangedListener(new QuantityTextWatcherAdapter(quantity, new QuantityTextWatcherAdapter.TextWatcherListener() {
            @Override
            public void onTextChangedImpl() {

            }

            @Override
            public void afterTextChangedImpl() {

                if (limitPrice.getText().toString().isEmpty()) {
                    orderMaskConfirmation.setLimitPrice(null);
                } else {

                    // The limit price is only copied into the confirmation while the field has
                    // focus, so the reformatted text written on focus loss (grouping separators,
                    // trailing "%" for bonds) is not stored. Clearing the field always resets the
                    // stored value to null.
                    if (mLimitPriceFocusFlag) {
                        orderMaskConfirmation.setLimitPrice(limitPrice.getText().toString());
                    }
                }

                // isLimit follows whether the field has text, regardless of focus, and validation
                // is rerun after every edit.
                if (limitPrice.getText().length() != 0) {
                    isLimit = true;
                    checkValidate();
                } else {
                    isLimit = false;
                    checkValidate();
                }

                if (!isBond) {
                    // For bonds the limit is a percentage, so quantity is not converted to an
                    // amount.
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
                // Recorded before the text is rewritten below, so that the changeText calls made
                // while focus is moving run with the new focus state; the text watcher reads this
                // flag to decide whether to store the limit price.
                mLimitPriceFocusFlag = hasFocus;
                String Str = limitPrice.getText().toString();
                if (!hasFocus) {
                    if (Str != null && Str.length() > 0) {
                        if (checkIfZero(Str)) {
                            limitPrice.setErrorState(getString(R.string.cci_ordermask_invalid_limit), true);
                        } else {
                            // Bond limits are shown as a percentage, so "%" is appended after
                            // formatting; other instruments are shown as a plain formatted price.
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
                        // On focus gain the display format is reversed for editing: "." is dropped
                        // as a grouping separator, "," becomes the decimal point and "%" is
                        // removed. For example "1.234,50%" becomes "1234.50".
                        Str = Str.replace(".", "").replace(",", ".").replace("%", "");
                        limitPrice.changeText(Str);
                    }
                }
            }


        });

        pagescrollTypeDOrderSelector.setOnItemClickListener(new CCPagingScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int index) {

                setTagging("orderTypeSelectionButtonTap");
                CCILinearLayout currentTypeDSelectory = (CCILinearLayout) v;
                // The tapped selector gets state 1 and the one tapped before it gets state 2.
                // Tapping the same selector again leaves it in state 1.
                currentTypeDSelectory.changeState(1);

                if (null != prevTypedOrder && prevTypedOrder != currentTypeDSelectory) {

                    prevTypedOrder.changeState(2);
                }

                prevTypedOrder = currentTypeDSelectory;

                final CCITextView view = (CCITextView) v.findViewById(R.id.type_d_order_text);

                // Reset before the tag is checked, so only the "LIM" tag leaves it true. A missing
                // or unknown tag hides both the limit and threshold fields.
                isLimitOrderEnabled = false;

                if (view.getTag() != null && view.getTag().toString().equalsIgnoreCase("LIM")) {
                    isLimitOrderEnabled = true;
                    showLimiteFiled();
                    hideSueilFiled();
                    // For "LIM" and "STO" the dummy edit field is shown on tablets only; for every
                    // other tag it is hidden.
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
                // index is taken from the paging view and is expected to match the position in
                // getOrderTypes(); a mismatch gives the wrong order type or an out-of-range error.
                orderMaskConfirmation.setOrderType(getOrderTypes().get(index).getOrderType());
                orderMaskConfirmation.setOrderTypeLabel(getOrderTypes().get(index).getOrderTypeLabel());
                List<SiiMarketPhases> siiMarketPhases = getOrderTypes().get(index).getSiiMarketPhases();
                List<SiiMarketModes> siiMarketModes = getOrderTypes().get(index).getSiiMarketModes();
                // The market phase and market mode sections are only shown when the selected order
                // type has entries; an empty list hides them.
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
}
