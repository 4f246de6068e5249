package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.melretix.cci.tx.ui.widgets.CCFrameLayout;
import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.core.utils.ErrorLabelHelper;
import com.brataza.cci.mobile.module.ordermask.data.CashAccountsSelectorAdapter;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskConfirmation;
import com.brataza.cci.mobile.module.ordermask.data.SecurityAccountDetails;
import com.brataza.cci.mobile.module.ordermask.data.SiiDebitAccountsSelectorAdapter;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OrderValidationDetailsResponse;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiCashAccounts;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiSecurityAccounts;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiStockExchanges;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;
import java.util.ArrayList;
import java.util.List;

public class OrderMaskVmc extends AbstractOrderMaskBaseFragment {

    public CCIHorizontalSelectionScrollView pagescrollAccountSelector;

    public CCIHorizontalSelectionScrollView pagescrollCashSelector;

    public List<SecurityAccountDetails> securityAccountDetailsesObj;
    public SiiDebitAccountsSelectorAdapter adapter;
    public int accountposition = 0;
    public int cashposition = 0;

    public CCILinearLayout prevAccount;
    public CCILinearLayout prevCash;
    public boolean isSetRepeatAccountNumber = false;
    public boolean isSetRepeatCashAccountNumber = false;
    public CashAccountsSelectorAdapter cashadapter;
    public CCITextView accountselector_nodata_view;
    public CCITextView cashaccountselector_nodata_view;
    public CCFrameLayout cash_details_selector_frame;
    public CCFrameLayout account_selector_frame;
    public boolean showConventionCIF;

    public OrderHeaderVmc orderHeaderVmc;

    public OrderMaskConfirmation orderMaskConfirmation;

    public LinearLayout ordermask_equivalent_euro_label;

    public ExchangeViewfragment exchangeViewfragment;

    /**
     * Builds the account and cash selectors from the security account detail response. It returns
     * without any UI change when no security accounts exist. Work off the UI thread goes to
     * runOnUiThread, so it only runs while an activity is attached.
     */
    private void onAccountDetailsResponse() {
        if (getSiiAccounts().size() <= 0) {
            return;
        }

        // First default account, otherwise the first account
        accountposition = 0;
        // This picks the first account flagged as default; if none is flagged, position 0 stays.
        // Later steps can override it: the repeat-order account first, then the default security
        // account number.
        for (int position = 0; position < getSiiAccounts().size(); position++) {
            if (getSiiAccounts().get(position).isDefaultSecurityAccount()) {
                accountposition = position;
                break;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("PRIIPS_DOC_URL", getSecurityAccountDetailResponse().getPriipsDocUrl());
        bundle.putSerializable("WARRANT_PDF_URL", getSecurityAccountDetailResponse().getInformationDocId());
        bundle.putSerializable("WARRANTID", getSecurityAccountDetailResponse().isWarrantId());
        bundle.putSerializable("FUNDDICI", getSecurityAccountDetailResponse().isFundDici());
        bundle.putSerializable("FUNDDICI_PDF_URL", getSecurityAccountDetailResponse().getFundDiciDocId());
        bundle.putSerializable("SUBSCRIPTIONID", getSecurityAccountDetailResponse().isSubscriptionId());
        bundle.putSerializable("SUBSCRIPTIONID_PDF_URL", getSecurityAccountDetailResponse().getSubscriptionDocId());
        bundle.putSerializable("INDUCEMENT_ID", getSecurityAccountDetailResponse().isFundFees());
        // The CIF convention shows only when both the response and the app config allow it. The
        // field is kept so other code in this class reads the same combined flag.
        showConventionCIF = getSecurityAccountDetailResponse().isShowConventionCIF() && Config.getInstance().isEnableConventionCIF();
        bundle.putSerializable("CONVENTION_CIF", showConventionCIF);
        bundle.putSerializable("CONVENTION_CIF_PDF_URL", getSecurityAccountDetailResponse().getConventionCIFUrl());
        bundle.putSerializable("ORDERMASK_ORDER_TYPE", orderMaskSelectedItems.getOrderType());

        // This posts the document flags and URLs to the shell before the selectors are built.
        // Receivers of the event see the flags whether or not an activity is attached.
        SDKEventBus.post(new ShellEvent("module.ordermask.validatepdf", getActivity(), bundle));

        final List<SiiSecurityAccounts> siiAccounts = getSiiAccounts();
        securityAccountDetailsesObj = new ArrayList<>();
        for (int i = 0; i < siiAccounts.size(); i++) {

            // The first entry is built in a try block and rebuilt with the same arguments in the
            // catch, so it is added once in both paths unless the retry throws as well.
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
            // When repeating an order, the saved account number is applied only once. The flag
            // stops a later response from overriding a selection the user changed. The comparison
            // ignores case, and if there is no match the earlier position stays.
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


            // A default security account number, when present, has the last word and overrides
            // both the default flag and the repeat match.
            if (orderMaskSelectedItems.getDefaultSecurityAccountNumber() != null)
                accountposition = getCurrentSiiAccountPosition(orderMaskSelectedItems.getDefaultSecurityAccountNumber());

            // The resolved position is stored before the adapter is created, so later account
            // changes can compare against it.
            orderMaskSelectedItems.setPrevSecurityAccounPosition(accountposition);
            adapter = new SiiDebitAccountsSelectorAdapter(getActivity(), securityAccountDetailsesObj, getSiiAccounts().get(accountposition).getSecurityAccountNumber());
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pagescrollAccountSelector.setAdapter(adapter);
                    prevAccount = adapter.getDefaultView();
                }
            });

            // This is set before the cash selector and exchange data are bound on the UI thread,
            // so it marks the account data as available rather than the screen as fully drawn.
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
                    // The cash selector is only filled when the chosen account has cash accounts.
                    // Otherwise the cash fields in the confirmation stay unchanged.
                    if (getSiiAccounts().get(accountposition).getSiiCashAccounts().size() > 0) {

                        cashposition = getDefaultCashAccountPosition(siiSecurityAccounts.get(accountposition).getSiiCashAccounts());

                        // As with the security account, the repeat cash account number is matched
                        // only once and ignores case. It overrides the default cash position only
                        // when it matches.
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

                    // The stock exchanges come from the default security account, not the selected
                    // accountposition. For example, if a repeat order selects account 2 while
                    // account 0 is default, the exchanges of account 0 are listed.
                    cashPos = getDefaultSecurityAccountPosition(siiSecurityAccounts);

                    List<SiiStockExchanges> siiStockexchanges = siiSecurityAccounts.get(cashPos).getSiiStockexchanges();
                    List<String> stockExchangeIds = new ArrayList<>();
                    int selectedExchangePosition = 0;
                    int index = 0;
                    // Entries without an id are skipped and do not advance index, so
                    // selectedExchangePosition counts only exchanges that have an id. If several
                    // are flagged default, the last one wins.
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
                        // For order mask type "F", no exchange request is sent. The first default
                        // exchange alone sets the internal id, quotation, rate and currency. The
                        // euro equivalent label is hidden for "eur" in any letter case.
                        if (getSecurityAccountDetailResponse().getOrderMaskType() != null && getSecurityAccountDetailResponse().getOrderMaskType().equalsIgnoreCase("F")) {
                            Logger.i("Ordermask", "Do Nothing for funds");
                            // If no exchange is flagged default, nothing here is set for funds.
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
                            // For other mask types, the exchange view gets the list plus the
                            // repeat flag and the saved exchange id, then requests data for the
                            // exchange ids collected above.
                            exchangeViewfragment.stockExchangeListData(siiSecurityAccounts.get(getDefaultSecurityAccountPosition(siiSecurityAccounts)).getSiiStockexchanges(), orderMaskSelectedItems.getIsRepeat(), orderMaskSelectedItems.getStockExchangeId());
                            exchangeViewfragment.sendRequestWithIds(stockExchangeIds, getSecurityAccountDetailResponse().getSecurityCode());
                        }
                    }
                    // The exchange is taken from the selected account using
                    // selectedExchangePosition, which was counted on the default account's
                    // id-filtered list. Any resulting exception is logged and the order details
                    // are left unset.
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
        // This runs whether or not an activity is attached, and it runs immediately, not after the
        // UI-thread bindings.
        setupUIForAccruedInterestCalculation();
    }

    /**
     * Shows the no-data state: the loading views are stopped and only the account selector's empty
     * text is made visible.
     */
    private void onErrorNodata() {
        orderHeaderVmc.hideHeaderProgress();
        cash_details_selector_frame.hideLoadingView();
        account_selector_frame.hideLoadingView();
        orderHeaderVmc.noDataAvailable(getString(R.string.CCITx_cci_no_data));
        accountselector_nodata_view.setVisibility(View.VISIBLE);
    }

    /**
     * A null response is ignored, which leaves any loading dialog showing.
     */
    private void onOrderValidateResponse(final OrderValidationDetailsResponse response) {
        if (response != null) {

            List<ErrorMessage> errorMessage = response.getErrorMessage();
            ErrorLabelHelper.getInstance().setOrderType(ErrorLabelHelper.OrderType.VALID);
            // The error messages are handled with the order type set to VALID. The callback
            // receives the severity the user acknowledged.
            CCUtils.processErrorMessage(errorMessage, getFragmentManager(), new ErrorMessageClicked() {

                @Override
                public void onClick(ErrorMessageBM.Severity severity) {

                    // Anything below ERROR lets the preview continue. On failure, the exception is
                    // logged and the dialog is dismissed on the UI thread.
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
                        // At ERROR severity the order stops here. Only the loading dialog is
                        // dismissed, and only while an activity is attached.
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
}
