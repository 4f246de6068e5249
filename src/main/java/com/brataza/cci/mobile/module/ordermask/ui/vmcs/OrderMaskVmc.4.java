package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCIButton;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.CustomClearableEditText;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskConfirmation;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskFormatter;
import com.brataza.cci.mobile.module.ordermask.data.events.SecurityDetails;
import com.brataza.cci.mobile.module.ordermask.ui.widget.CCIOrderMaskWebViewFragment;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class OrderMaskVmc extends AbstractOrderMaskBaseFragment {

    private static final String WEB_FRAGMENT_TAG = "webFragment" ;

    private static final String WEB_CONTENTURL_KEY = "GENERIC_WEB_CONTENTURL";
    private static final String HEADER_KEY = "HEADER";

    public boolean isFond;
    public BigDecimal amount;

    public BigDecimal selectedPrice;
    public BigDecimal selectedBid, selectedAsk;
    public CCSecurity ccSecurity;
    public int noOfDecimals;
    public CCIButton achant_button, vente_button;
    public boolean isQuantityFocused, isQuantityFundFocused, isSetDefaultQuantity;

    public AnalyticsHook analyticsHook;


    public BigDecimal exchangeRate ;
    public  String exchangecurrency ;

    public OrderHeaderVmc orderHeaderVmc ;
    public ExchangeViewfragment exchangeViewfragment;
    public FrameLayout exchangeLayout;

    public CCITextView exchangeHeader ;
    public CCITextView exchangeDivider ;
    public CCITextView marketmodeDivider ;
    public CCITextView marketPhaseDivider ;
    public CCITextView typeOrderPhaseDivider ;
    public CCITextView validityDivider ;

    public LinearLayout ordermask_equivalent_euro_label;

    public OrderMaskConfirmation orderMaskConfirmation;

    public boolean isfundProvento;
    public CCIButton provento_yes;
    public CCIButton provento_no;

    public CustomClearableEditText quantity;
    public CustomClearableEditText quantity_fund;
    public CustomClearableEditText estimated_amount_edit;

    public Map vmcDetailsMap;

    public class EstimatedAmount{
        public BigDecimal estimatedAmount;
        public BigDecimal estimatedAmountInEuro;

        public EstimatedAmount(BigDecimal estimatedAmount, BigDecimal estimatedAmountInEuro) {
            this.estimatedAmount = estimatedAmount;
            this.estimatedAmountInEuro = estimatedAmountInEuro;
        }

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

        public EstimatedAmount() {}
    }


    private void setBuySellListener(){



        provento_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The yes and no buttons always hold opposite states, 1 for selected and 2 for
                // unselected. The provento flag is mirrored into the confirmation.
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

                    // Order mask type "F" (case-insensitive) uses subscription nature codes
                    // instead of buy/sell. The label comes from the nature map when present,
                    // otherwise from the code itself.
                    if (getSecurityAccountDetailResponse().getOrderMaskType() != null && getSecurityAccountDetailResponse().getOrderMaskType().equalsIgnoreCase("F")) {
                        String subNature = getSecurityAccountDetailResponse().getOrderNatureMap() != null ? getSecurityAccountDetailResponse().getOrderNatureMap().getSUB() : "Sub";

                        orderMaskConfirmation.setOrderNature(subNature);
                        orderMaskConfirmation.setOrderNatureCode("Sub");
                    } else {
                        String buyManual = getSecurityAccountDetailResponse().getOrderNatureMap() != null ? getSecurityAccountDetailResponse().getOrderNatureMap().getBUY() : "BUY";

                        orderMaskConfirmation.setOrderNature(buyManual);
                        orderMaskConfirmation.setOrderNatureCode("BUY");

                    }
                    // Switching direction shows a loader and reloads debit accounts for the new
                    // order type. Nothing happens until the account detail response exists.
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

                    // Unlike buy, the sell path also sends an explicit analytics action with
                    // vmcDetailsMap.
                    analyticsHook.trackAction(getActivity(), "tag", vmcDetailsMap);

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



    private void setDefaultQuantity () {

        if (orderMaskSelectedItems.getOrderQuantity() != null) {

            String quantityValue = orderMaskSelectedItems.getOrderQuantity();

            // The stored quantity is reformatted with the security's decimal count as both the
            // minimum and the maximum digits.
            String orderQuantity = CurrencyFormatter.priceValueFormatterWithTwoDecimalDigitsForOrderMask(quantityValue, noOfDecimals, noOfDecimals);

            if (orderQuantity != null) {
                if (isFond) {
                    quantity_fund.changeText(orderQuantity);
                    // The light grey colour marks the prefilled quantity.
                    quantity_fund.setTextColor(getResources().getColor(R.color.CCITx_light_grey));
                } else {
                    quantity.changeText(orderQuantity);

                    quantity.setTextColor(getResources().getColor(R.color.CCITx_light_grey));
                }


                // For a repeated order the prefilled quantity is turned into an amount straight
                // away, so the estimate matches the prefilled value.
                if (orderMaskSelectedItems.getIsRepeat()) {
                    convertQuantityToAmount();
                }
                // This is set only when formatting gave a non-null value. If the stored quantity
                // is null or cannot be formatted, a later header response tries again.
                isSetDefaultQuantity = true;
            }
        }
    }

    private void setEstimatedAmount(String estimatedValue){
        estimated_amount_edit.changeText(estimatedValue);
        // A disabled field cannot be cleared by the user, so its clear icon stays hidden.
        if (!estimated_amount_edit.isEnabled()) {
            estimated_amount_edit.hideClearIcon();
        }
    }

    private void setEstimatedAmountUI(EstimatedAmount estimatedAmount){
        if(estimatedAmount != null) {

            // A zero estimate clears the field instead of showing "0". A disabled field gets a
            // single space rather than an empty string.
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
     * Quantity is read from the fund field or the regular field, whichever isFond selects. Unlike
     * setEstimatedAmountUI, this method dereferences estimatedAmount without a null check.
     */
    private void setEstimatedQuantityAmountUI(EstimatedAmount estimatedAmount) throws NumberFormatException  {

        setEstimatedAmountUI(estimatedAmount);

        // The euro equivalent is updated only while the fragment is attached and a euro value
        // exists.
        if(isAdded() && estimatedAmount.getEstimatedAmountInEuro() != null ) {

            updateEquivalentEuroAmount(estimatedAmount.getEstimatedAmountInEuro());
        }

        BigDecimal orderQuantity ;
        if (isFond) {
            CustomClearableEditText myform = quantity_fund;
            String value = myform.getText().toString();
            // A focused field holds raw user input, so it goes through the edit-text deformatter
            // and empty text counts as zero. An unfocused field holds display formatting and uses
            // the quantity deformatter instead.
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
        // The amount field and the confirmation always receive the same estimate.
        amount = estimatedAmount.getEstimatedAmount();
        orderMaskConfirmation.setAmountQuantity(estimatedAmount.getEstimatedAmount());
    }




    private void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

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

                // Keep two decimals and truncate instead of rounding, so 12.349 becomes 12.34. If
                // getBigDecimal returns null for the price, this call throws.
                selectedPrice = selectedPrice.setScale(2, RoundingMode.DOWN);

                /***** Save BID value from Order header response****/
                String bidValue = securityDetails.getBuyValue();
                // "n.a." and "NC" are placeholder quotes, not numbers, so they are matched
                // case-insensitively and give a null bid. Code that reads selectedBid has to
                // handle null.
                if (bidValue != null && !bidValue.equalsIgnoreCase("n.a.") && !bidValue.equalsIgnoreCase("NC")) {
                    selectedBid = OrderMaskFormatter.getBigDecimal(bidValue);

                    selectedBid = selectedBid.setScale(2, RoundingMode.DOWN);

                } else {
                    selectedBid = null;
                }

                /***** Save ASK value from Order header response****/
                String askValue = securityDetails.getSellValue();
                // The ask gets the same placeholder checks and the same two-decimal truncation as
                // the bid. selectedAsk is null whenever no usable quote exists.
                if (askValue != null && !askValue.equalsIgnoreCase("n.a.") && !askValue.equalsIgnoreCase("NC")) {
                    selectedAsk = OrderMaskFormatter.getBigDecimal(askValue);

                    selectedAsk = selectedAsk.setScale(2, RoundingMode.DOWN);
                } else {
                    selectedAsk = null;
                }


                // Only funds set the confirmation currency here. For euro, the equivalent-euro row
                // is hidden, and any other currency shows it.
                if (isFond && exchangecurrency != null) {
                    orderMaskConfirmation.setCurrency(exchangecurrency);

                    if (exchangecurrency.equalsIgnoreCase("eur")) {
                        ordermask_equivalent_euro_label.setVisibility(View.GONE);
                    } else {
                        showOrderMaskEuroLabel(exchangecurrency);
                    }
                }

                // This runs after price, bid and ask are refreshed, so the conversion uses the new
                // quote.
                convertQuantityToAmount();

                // A repeated order prefills its earlier quantity once, and isSetDefaultQuantity
                // stops later header responses from overwriting what the user typed. The prefill
                // happens only for BNL, or for BDDF when the security is a fund.
                if (orderMaskSelectedItems.getIsRepeat()) {
                    if ((Config.getInstance().getSelectedOE() == OE.BDDF && isFond) || Config.getInstance().getSelectedOE() == OE.BNL) {


                        if (!isSetDefaultQuantity) {
                            setDefaultQuantity();
                        }
                    }
                }

                /*****Populating instrument details****/

                ccSecurity = new CCSecurity();
                // The ISIN is stored both as the instrument id and as the ISIN.
                ccSecurity.setIdInstrument(securityDetails.getIsin());
                ccSecurity.setSecurityType(securityDetails.getSecurityType());
                ccSecurity.setIdNotation(securityDetails.getIdnotation());
                ccSecurity.setIsin(securityDetails.getIsin());
            }
        });
    }


    /**
     * Funds have no exchange, market mode, market phase, order type or validity sections, so those
     * views and their dividers are hidden.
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

    private void setFullScreenFragment(String url, String header) {

        // The web fragment opens only when this view is attached under a parent view. Otherwise a
        // warning is logged and nothing is shown.
        if(getView().getParent() instanceof View) {
            Bundle bundle = new Bundle();
            bundle.putString(WEB_CONTENTURL_KEY, url);
            bundle.putString(HEADER_KEY, header);

            CCIOrderMaskWebViewFragment newFragment = new CCIOrderMaskWebViewFragment();

            newFragment.setArguments(bundle);

            // On dismiss, the dialog fragment is removed by tag, so a later show does not find a
            // stale instance under the same tag.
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

}
