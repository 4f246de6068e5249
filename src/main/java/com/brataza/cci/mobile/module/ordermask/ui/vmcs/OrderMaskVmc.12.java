package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.widgets.CCIButton;
import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.CustomClearableEditText;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskConfirmation;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.OrderNatureMap;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SecurityAccountDetailResponse;
import com.brataza.cci.tx.service.TXConfigProvider;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;
import com.brataza.cci.tx.service.utilities.impl.CCICoreUtility;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Map;

public class OrderMaskVmc extends AbstractOrderMaskBaseFragment {


    public OrderMaskConfirmation orderMaskConfirmation;


    public Map vmcDetailsMap;


    public LinearLayout validity_view;


    public LinearLayout proventoView;

    public CCIButton provento_yes;
    public CCIButton provento_no;


    public CCIButton achant_button;
    public CCIButton vente_button;


    public CCILinearLayout prevAccount;


    public Boolean isLimit, isSueil;

    public boolean isBond;

    public boolean isFond;

    public boolean isfundProvento;


    public BigDecimal exchangeRate;
    public BigDecimal quoation;

    public CCITextView quantityHeader;

    public CustomClearableEditText quantity;

    public CustomClearableEditText quantity_fund;

    public CCIHorizontalSelectionScrollView pagescrollAccountSelector;

    public String exchangecurrency;

    public AnalyticsHook analyticsHook;

    public ValidateFragment validateFragment;

    public LinearLayout ordermask_equivalent_euro_label;

    public TextView dummyAfterAMount;

    public CCITextView estimatedAmount;


    public void setExchangecurrency(String exchangecurrency) {
        this.exchangecurrency = exchangecurrency;
    }

    public boolean isSetDefaultQuantity ;
    @Override
    public void onEvent(ShellEvent event) {
        // Handles two event names independently; the second check is not an else-branch, so a
        // single event matching neither name does nothing.
        if (event.getEventName().equals("module.ordermask.exchangeRate")) {
            // The rate is read unconditionally and may become null, while the quotation keeps its
            // previous value when the bundle carries none.
            exchangeRate = (BigDecimal) event.getBundle().getSerializable("EXCHANGE_RATE");
            if(event.getBundle().getSerializable("quatation") != null){
                quoation = (BigDecimal) event.getBundle().getSerializable("quatation");
            }
            // The conversion runs before the currency field is refreshed below, so it sees the
            // currency from the previous exchange-rate event.
            convertQuantityToAmount();
            // A default quantity is applied only once per fragment, for repeated non-fund orders
            // in the BDDF entity; the isSetDefaultQuantity flag stops later rate events from
            // overwriting user input.
            if (orderMaskSelectedItems.getIsRepeat() && Config.getInstance().getSelectedOE() == OE.BDDF && !isFond && !isSetDefaultQuantity){
                setDefaultQuantity();
            }
            exchangecurrency = (String) event.getBundle().getSerializable("EXCHANGE_RATE_CURRENCY");

            // A null currency leaves the confirmation currency and the euro label as they were.
            if (exchangecurrency != null) {
                orderMaskConfirmation.setCurrency(exchangecurrency);
                // The comparison ignores case, so "EUR" and "eur" both hide the euro-equivalent
                // label.
                if (exchangecurrency.equalsIgnoreCase("eur")) {
                    ordermask_equivalent_euro_label.setVisibility(View.GONE);
                } else {
                    showOrderMaskEuroLabel(exchangecurrency);
                }

            }


        }
        if (event.getEventName().equals("ordermask_get")) {
            final SecurityAccountDetailResponse securityAccountDetailResponse = getSecurityAccountDetailResponse();

            // Without an account detail response the whole order mask setup is skipped, including
            // the buy/sell button states.
            if (securityAccountDetailResponse != null) {
                // Set the disclaimer information for display (MIF2 regulation)
                if (Config.getInstance().isEnableMif2RegulationInOrderMask() && validateFragment != null) {
                    validateFragment.setDisclaimerAdapter(securityAccountDetailResponse.getOvaDisclaimers());
                }


                final String orderMaskType = securityAccountDetailResponse.getOrderMaskType();
                final OrderNatureMap orderNatureMap = securityAccountDetailResponse.getOrderNatureMap();

                // Any order type other than "BUY", including null, is treated as a sell.
                String orderType = orderMaskSelectedItems.getOrderType();
                if(orderType != null && orderType.equalsIgnoreCase("BUY")){
                    // State 1 marks the selected button and state 2 the other one, as in the
                    // provento and account selectors.
                    achant_button.changeState(1);
                    vente_button.changeState(2);
                    // Order mask type "F" switches to fund natures: subscription for buy and "bba"
                    // for sell. Other types use plain BUY or SEL.
                    if (orderMaskType != null && orderMaskType.equalsIgnoreCase("F")) {
                        // The display label comes from the nature map when present, otherwise from
                        // the code itself. The code stored separately never depends on the map.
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

                // Views are only touched on the UI thread and only while the fragment is attached;
                // a detached fragment silently drops the update.
                if (getActivity() != null) {

                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // isBond is computed here, inside the UI runnable, so code reading it
                            // right after this event may still see the old value.
                            isBond=isBondExceptionOrder();
                            configureUIForBondExceptionOrder();
                            // A null fund-provento flag is handled the same as false: the view is
                            // hidden and provento is recorded as off.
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


                            // Fund mode hides validity, market mode, market phase and order type
                            // rows and swaps the quantity field for the fund quantity field.
                            // isLimit and isSueil are forced true.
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
                                // The quantity header exists only in the tablet layout.
                                if (CCConfig.isTablet()) {
                                    quantityHeader.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Bond exception orders hide both quantity fields and show
                                // dummyAfterAMount instead. The inner else cannot run because
                                // isBond is already true.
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


    @Override
    public void onResume() {
        super.onResume();
        TXConfigProvider.getInstance().getCciUtility().setOrderingStep("ordermask");
        // A fresh map is built on every resume so keys from the fund and non-fund variants never
        // mix.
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
        // The network error is shown only while nothing has been loaded yet. A loss of connection
        // after loading is not reported here.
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

    @Override
    public void setEnableValidateButton(boolean enable) {
        // This assumes validateFragment is already set; unlike the disclaimer call, this path does
        // not check for null.
        validateFragment.setEnableValidateButton(enable);
    }

    @Override
    public void onSiiAccountsResponseReceive() {
        // Any exception from processing the account details is logged and swallowed, so the mask
        // stays in whatever state it reached.
        try {
            onAccountDetailsResponse();
        } catch (Exception e) {
            Logger.e("OrderMaskVmc", "Accounts details response", e);
        }
    }

    @Override
    public void showOrder() {
        hideOrderValidate();
    }
    /**
     * Selects the previously selected security account again.
     */
    @Override
    public void switchBackPrevAccount() {
        // This relies on getActivity() being non-null, with no attached check, unlike onEvent.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The account cards sit inside the first child of the horizontal selector. The
                // stored previous position indexes into that inner layout.
                final LinearLayout innerLayout = (LinearLayout) pagescrollAccountSelector.getChildAt(0);
                CCILinearLayout prevAccount = (CCILinearLayout) innerLayout.getChildAt(orderMaskSelectedItems.getPrevSecurityAccountPostion());
                orderMaskSelectedItems.setDefaultSecurityAccountNumber(orderMaskSelectedItems.getPrevSecurityAccountNumber());
                prevAccount.changeState(1);
                setTagging("accountSelectionCardTap");
                // The card tracked in the field is deselected only if it differs from the one
                // being restored, so reselecting the same card keeps it highlighted.
                if (OrderMaskVmc.this.prevAccount != null && OrderMaskVmc.this.prevAccount != prevAccount) {
                    OrderMaskVmc.this.prevAccount.changeState(2);
                }
                OrderMaskVmc.this.prevAccount = prevAccount;
            }
        });
    }

 /**
  * Holds an estimated amount in the instrument currency and its euro equivalent. Both fields may
  * be left null by the empty constructor.
  */
 public class EstimatedAmount {

        public BigDecimal estimatedAmount;
        public BigDecimal estimatedAmountInEuro;

        public EstimatedAmount(BigDecimal estimatedAmount, BigDecimal estimatedAmountInEuro) {

            this.estimatedAmount = estimatedAmount;
            this.estimatedAmountInEuro = estimatedAmountInEuro;
        }

        public EstimatedAmount() {
            // Empty constructor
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

    }}
