package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.widgets.CCFrameLayout;
import com.melretix.cci.tx.ui.widgets.CCIErrorDialog;
import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.CCKeyBoardStatus;
import com.melretix.cci.tx.ui.widgets.CustomClearableEditText;
import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.ordermask.data.CashAccountsSelectorAdapter;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskConfirmation;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskFormatter;
import com.brataza.cci.mobile.module.ordermask.data.SiiDebitAccountsSelectorAdapter;
import com.brataza.cci.mobile.module.ordermask.data.ValidityAdapter;
import com.brataza.cci.mobile.module.ordermask.securityaccountdetails.ValidityDetails;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.mobile.module.transaction.request.order.OrderValidateRequest;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OrderValidationDetailsResponse;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiCashAccounts;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiExpirations;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiOrderTypes;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiSecurityAccounts;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiStockExchanges;
import com.brataza.cci.mobile.module.transaction.utils.ArrayAdapterFactory;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.facade.AccountsFacade;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import q0.m.a.s;

import s0.n.d.l;

/*
 * Order mask screen fragment: builds the view, wires up the validity, exchange and
 * validate listeners, sends the order validation request and handles the touch behaviour.
 */
public class OrderMaskVmc extends AbstractOrderMaskBaseFragment {

    public AccountsFacade accountsFacade;
    public SiiDebitAccountsSelectorAdapter adapter;
    public AnalyticsHook analyticsHook;
    public CCFrameLayout cash_details_selector_frame;
    public CCITextView cashaccountselector_nodata_view;
    public CashAccountsSelectorAdapter cashadapter;
    public EditText date_view;
    public CustomClearableEditText estimated_amount_edit;
    public ExchangeViewfragment exchangeViewfragment;
    public boolean isFond;
    public CustomClearableEditText limitPrice;
    public ScrollView mainSrollView;
    public OrderHeaderVmc orderHeaderVmc;
    public OrderMaskConfirmation orderMaskConfirmation;
    public CCITextView ordermask_cash_transfer_header;
    public LinearLayout ordermask_equivalent_euro_label;
    public CCIHorizontalSelectionScrollView pagescrollAccountSelector;
    public CCIHorizontalSelectionScrollView pagescrollCashSelector;
    public CCILinearLayout prevValidity;
    public CustomClearableEditText quantity;
    public CustomClearableEditText quantity_fund;
    public boolean showConventionCIF;
    public CustomClearableEditText sueilText;
    public ValidateFragment validateFragment;
    public CCIHorizontalSelectionScrollView validityScroller;
    public Map vmcDetailsMap;
    public int accountposition;
    public Boolean is_warrantid_PdfCheck;
    public Boolean is_funddici_PdfCheck;
    public Boolean is_subscriptionId_PdfCheck;
    public Boolean is_inducement_PdfCheck;
    public boolean isConventionCIFChecked;
    public boolean isPriipsChecked;
    public Boolean is_validate_click;
    public BigDecimal selectedPrice;
    public BigDecimal selectedBid;
    public BigDecimal selectedAsk;
    public boolean isBond;
    public boolean isGrossAmountWithAccruedInterest;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new map is made on every onCreateView, including when the view is reused.
        vmcDetailsMap = new Hashtable();
        analyticsHook = HookFactory.getInstance().getAnalyticsHook();

        // Everything inside this block runs only on the first creation. On later calls the
        // previously inflated mainView is returned with its state, and only the touch listener
        // below is re-registered.
        if (!isLoaded) {
            mainView = inflater.inflate(R.layout.cci_ordermask_main_view_fragment, container, false);
            isGrossAmountWithAccruedInterest = Config.getInstance().isGrossAmountWithAccruedInterest();
            pagescrollAccountSelector = (CCIHorizontalSelectionScrollView) mainView.findViewById(R.id.ordermask_pagescroll_accountselector);
            // Each selector shows four items per page on tablets and two on phones.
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



            // The confirmation object must exist before setUI and the listener setters, since the
            // code below writes into it.
            orderMaskConfirmation = new OrderMaskConfirmation();
            setUI();
            setListeners();
            setTextListener();
            setValidityListener();
            setBuySellListener();
            setMarketModeListner();
            setMarketPhaseListener();
            setTypeOrderListener();
            // The BDDF entity hides market modes, the cash transfer selector and (further down)
            // market phases. Other entities show them, with the cash selector starting in its
            // loading state until accounts arrive.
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


            ordermask_equivalent_euro_label.setVisibility(View.VISIBLE);
            // The default validity date is now, as epoch milliseconds in string form. It is
            // replaced when expirations load.
            orderMaskConfirmation.setValidityDate(String.valueOf(new Date().getTime()));


            orderHeaderVmc = new OrderHeaderVmc();
            // Three child fragments are added, each in its own transaction: order header, exchange
            // view and validate button. s and its a(...) calls are used as they stand.
            s fragmentTransaction = getChildFragmentManager().a();
            fragmentTransaction.a(R.id.order_header_frame, orderHeaderVmc, null);
            fragmentTransaction.a();
            exchangeViewfragment = new ExchangeViewfragment();
            s fragmentTransaction1 = getChildFragmentManager().a();
            fragmentTransaction1.a(R.id.exchange_frame, exchangeViewfragment, null);
            fragmentTransaction1.a();
            // setHeaderListner runs after orderHeaderVmc exists and before validateFragment does.
            setHeaderListner();

            validateFragment = new ValidateFragment();
            s fragmentValidate = getChildFragmentManager().a();
            fragmentValidate.a(R.id.accpet_validate_frame, validateFragment, null);
            fragmentValidate.a();

            validateFragment.setOnValidateListener(new ValidateFragment.OnValidateListener() {
                @Override
                public void onInducementCheckButtonListner(boolean isChecked) {
                    // Each document checkbox stores its state in its own flag, then re-runs
                    // checkValidate so the validate button reflects all flags together.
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
                    // The PRIIPs and convention CIF checkboxes use primitive flags, which default
                    // to false. The document flags are Boolean and stay null until first toggled.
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

                @Override
                public void onValidateButtonClick(boolean isChecked) {
                    // The dialog and bundle are created per click, so each error callback reuses
                    // this click's instances.
                    final CCIErrorDialog cciErrorDialog = new CCIErrorDialog();
                    final Bundle bundle = new Bundle();
                    // Both branches run the same checks: a true surface-control result or a false
                    // ticker result aborts the click before the validation request.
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

                    // For funds, the stock exchange id and alternate code are taken from the
                    // default security account and its default exchange rather than from the
                    // exchange selector. Empty lists only log, so the confirmation keeps its
                    // previous values.
                    if (isFond) {
                        // getSecurityAccountDetailResponse() is dereferenced without a null check
                        // here and again at 295. Earlier branches only tested it for the
                        // surface-control step.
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

                    // is_validate_click is a re-entry latch. It is cleared before the request is
                    // sent and set back to true only in the response, error and exception paths. A
                    // second tap while a request is in flight is therefore ignored. Every new exit
                    // path from this block must reset it, or the button stays dead. As a Boolean
                    // it must be non-null here, or unboxing throws.
                    if (is_validate_click && isChecked) {
                        is_validate_click = false;

                        try {
                            showLoadingDialog();


                            orderMaskConfirmation.setUnitType(getSecurityAccountDetailResponse().getUnitType());
                            orderMaskConfirmation.setSecurityClass(getSecurityAccountDetailResponse().getSecurityClass());
                            orderMaskConfirmation.setOrderMasktype(getSecurityAccountDetailResponse().getOrderMaskType());
                            // The order date sent is the epoch-millis string of this moment. The
                            // dd/MM/yyyy string in orderdate is not passed to the builder.
                            Date date = new Date();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            String orderdate = sdf.format(date);
                            accountsFacade = new AccountsFacadeImpl();
                            OrderValidateRequest orderValidateRequest;
                            // Three request shapes follow. Funds send no expiration, order type,
                            // market mode/phase, limit or trigger price, and take the amount
                            // currency from getExchangecurrency(). Bonds and other securities send
                            // all of those, and take the amount currency from the confirmation.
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
                                // Bonds differ from the equity branch in two ways. Quantity is the
                                // amount quantity, and the limit price is parsed from the raw
                                // label without CurrencyFormatter.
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
                                    // Unlike the bond branch, the limit price is normalised by
                                    // CurrencyFormatter before BigDecimal parsing.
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

                            accountsFacade.getOrderValidateResponse(orderValidateRequest).setListener(new ResponseListener<OrderValidationDetailsResponse>() {
                                @Override
                                public void onResponse(OrderValidationDetailsResponse response) {

                                    if (response != null) {


                                        try {
                                            onOrderValidateResponse(response);
                                            // The latch is re-armed only when the response is
                                            // non-null. A null response leaves is_validate_click
                                            // false, which blocks later validations.
                                            is_validate_click = true;
                                        } catch (Exception ex) {
                                            Logger.e("OrderMaskVmc", "Order validate response", ex);
                                            is_validate_click = true;
                                        }
                                    }
                                }
                            }).setErrorListener(new ErrorListener() {
                                @Override
                                public void onError(final Exception e) {
                                    if (getActivity() != null) {
                                        // The error callback may come off the main thread. Dialog
                                        // and view work is posted to the UI thread, and skipped
                                        // entirely once the fragment is detached (getActivity() is
                                        // null).
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (e instanceof HttpException) {

                                                    final HttpException httpException = (HttpException) e;

                                                    dismissLoadingDialog();
                                                    is_validate_click = true;

                                                    if (httpException.getJsonErrorResponse() != null) {

                                                        // The dialog text is the server error code and
                                                        // message separated by a newline. With no JSON error
                                                        // body, the loading dialog is dismissed and no
                                                        // dialog is shown.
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
                            // Any exception while building or sending the request lands here. The
                            // latch is re-armed and the loading dialog dismissed on the UI thread.
                            // If the activity is gone, the latch stays false.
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


            exchangeViewfragment.setOnExchangeListener(new ExchangeViewfragment.OnExchangeListener() {
                @Override
                public void onExchangeSetListener(List<SiiOrderTypes> siiOrderTypes, SiiStockExchanges siiStockExchanges, String request_date) {
                    // The order types are refreshed only when the exchange supplies them.
                    // siiStockExchanges itself is dereferenced without a check and must be
                    // non-null.
                    if (siiOrderTypes != null) {
                        setOrderTypes(siiOrderTypes);
                        setTypeOrderData();

                    }
                    orderMaskConfirmation.setStockexchangeId(siiStockExchanges.getStockExchangeId());
                    orderMaskConfirmation.setAlternateSecurityCode(siiStockExchanges.getAlternateSecurityCode());
                    orderMaskConfirmation.setInternalStockexchangeId(siiStockExchanges.getInternalStockexchangeId());


                    String cci_currency = siiStockExchanges.getCurrency();
                    orderMaskConfirmation.setExchangeCurrency(cci_currency);

                    // The euro-equivalent label is hidden for EUR (case-insensitive). For any
                    // other currency, including null, it is shown for that currency.
                    if (cci_currency != null && cci_currency.equalsIgnoreCase("eur")) {
                        ordermask_equivalent_euro_label.setVisibility(View.GONE);
                    } else {
                        showOrderMaskEuroLabel(cci_currency);
                    }

                    // The order details are recomputed for the account at accountposition and the
                    // cash adapter's default cash account. With no cash accounts, null is passed
                    // for the cash account.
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

                @Override
                public void onExipirationChange(final List<SiiExpirations> siiExpirations) {
                    List<SiiExpirations> expirations = siiExpirations;
                    // Unless expirations come from the server list, they are read from the JSON in
                    // Config. That is parsed with a builder that has ArrayAdapterFactory
                    // registered. If it parses to nothing, the list is null.
                    if (!Config.getInstance().isExpirationTypesFromMia()) {
                        l builder = new l();
                        builder.e.add(new ArrayAdapterFactory());
                        ValidityDetails details = builder.a().a(Config.getInstance().getExpirationTypes(), ValidityDetails.class);
                        if (details != null) {
                            expirations = details.getSiiExpirations();
                        } else {
                            expirations = null;
                        }
                    }

                    final List<SiiExpirations> expirationsfiltered = expirations;

                    String cci_defaultExpiration = getDefaultExpiration(expirationsfiltered);
                    ValidityAdapter validityAdapter = new ValidityAdapter(getActivity(), expirationsfiltered, cci_defaultExpiration);
                    validityScroller.setAdapter(validityAdapter);
                    prevValidity = validityAdapter.getDefaultView();
                    // The default expiration sets the confirmation's validity date, the date text,
                    // the expiration type label, and whether the date field is editable. Only
                    // "GTD" (compared case-sensitively) enables the date field.
                    if (expirationsfiltered != null) {
                        if (expirationsfiltered.get(getDefaultExpirationPosition(expirationsfiltered)).getExpirationDate() != null) {
                            orderMaskConfirmation.setValidityDate(expirationsfiltered.get(getDefaultExpirationPosition(expirationsfiltered)).getExpirationDate());
                            // The expiration date is an epoch-millis string. Long.parseLong throws
                            // on any non-numeric value.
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


                    // Selecting a validity marks the new item with state 1 and the previous one
                    // with state 2 (unless they are the same view). It also remembers the view for
                    // the next tap.
                    validityScroller.setOnItemClickListener(new CCIHorizontalSelectionScrollView.OnItemClickListener() {
                        @Override
                        public void onItemClick(CCIHorizontalSelectionScrollView parentScrollView, View view, int position) {
                            CCILinearLayout newValidity = (CCILinearLayout) view;
                            newValidity.changeState(1);
                            if (prevValidity != null && prevValidity != view)
                                prevValidity.changeState(2);

                            // Here getExpirationType() and getExpirationDate() are used without
                            // the null checks applied to the default item above.
                            if (expirationsfiltered.get(position).getExpirationType().equals("GTD")) {
                                date_view.setEnabled(true);
                                // Choosing GTD enables the date field and opens the date picker at
                                // once. The text set below shows the server's date for that item
                                // until the picker changes it.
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

                @Override
                public void onExchangeMarketDataError() {

                    // The "no market data" message appears only for non-fund masks ("F" compared
                    // case-insensitively), and only when the default exchange is not the
                    // best-exchange choice. A null mask type shows nothing.
                    if (getSecurityAccountDetailResponse().getOrderMaskType() != null &&
                            !getSecurityAccountDetailResponse().getOrderMaskType().equalsIgnoreCase("F")) {
                        if (!exchangeViewfragment.isDefaultBestExchanage()) {
                            orderHeaderVmc.noDataAvailable(getString(R.string.cci_no_order_header_market_data));
                        }
                    }

                }

                @Override
                public void onExchangeSelection(BigDecimal quotation, BigDecimal exchangeRate, String currency) {
                    // A new exchange resets bid and ask to null and the selected price to zero
                    // before the new quotation and rate are applied.
                    selectedAsk = null;
                    selectedBid = null;
                    selectedPrice = BigDecimal.ZERO;
                    //Quoation
                    setQuoation(quotation);
                    setExchangeRate(exchangeRate);
                    // For funds, the exchange currency is not updated and quantity is not
                    // converted to an amount.
                    if (!isFond) {
                        setExchangecurrency(currency);
                        convertQuantityToAmount();
                    }
                }
            });

            // This is the second BDDF check. Market phases are hidden after the listeners are
            // wired.
            if (Config.getInstance().getSelectedOE() == OE.BDDF) {
                hideMarketPhase();
            }
            getActivity().setTitle(R.string.cci_ordermask_text_make_your_transfer);
            // The scroll view is reset to the top on first creation.
            mainSrollView.fullScroll(View.FOCUS_UP);
        }
        // Registered outside the isLoaded guard, so the scroll view gets a fresh touch listener
        // every time the view is created. On ACTION_UP it drops focus from the five numeric inputs
        // and hides the keyboard. Returning false lets the scroll view still handle the touch
        // itself.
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

}
