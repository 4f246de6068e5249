/*
 * Base fragment for the order mask: it loads security account details for the selected order, then
 * hands control to subclasses. While not loaded, each resume configures the mask and calls
 * requestForDebitAccounts. That method reads the order selection from the arguments and queries
 * the accounts facade, sending a response to onOrderValidateResponse and a failure to an error
 * dialog. There the severity from CCUtils.processErrorMessage decides between blocking, reverting
 * an account switch, or storing accounts, posting "ordermask_get" and calling
 * onSiiAccountsResponseReceive. Currency conversion rates are fetched through one shared task that
 * onStop stops.
 */
package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.model.business.response.CurrencyConversionInfo;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.melretix.cci.tx.ui.widgets.CCIErrorDialog;
import com.melretix.cci.tx.ui.widgets.ProgressDialogVmc;
import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.mdservice.factory.MarketDataServiceFactory;
import com.brataza.cci.mobile.module.ordermask.data.BaseVMC;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskDetails;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskSecurityAccountDetailsEvent;
import com.brataza.cci.mobile.module.ordermask.utilities.OrderMaskUtility;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SecurityAccountDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiCashAccounts;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiSecurityAccounts;
import com.brataza.cci.tx.service.facade.AccountsFacade;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;
import com.brataza.cci.tx.service.logger.Logger;

import java.math.BigDecimal;
import java.util.List;

public abstract class AbstractOrderMaskBaseFragment extends BaseVMC {

    public static final String TAG = "AbstractOrderMask";

    /**
     * Holds the conversion task in flight; each requestCurrencyConversionRate call replaces it,
     * and onStop stops it.
     */
    public Task task;
    /**
     * While this is false, every onResume reconfigures the mask and requests the accounts again.
     */
    public Boolean isLoaded = false;
    /**
     * Holds the accounts from the last accepted response that listed at least one account;
     * getSiiAccounts reads it.
     */
    public List<SiiSecurityAccounts> siiSecurityAccountses;
    public SecurityAccountDetailResponse securityAccountDetailResponse;
    public List<ErrorMessage> errormsg;
    /**
     * Set to the currency of the first cash account with a non-null currency; it keeps its earlier
     * value when a new response supplies none.
     */
    public String currency;
    /**
     * Set from the arguments by requestForDebitAccounts and read for order type and quantity in
     * onOrderValidateResponse, so that request must run first.
     */
    public OrderMaskSelectedItems orderMaskSelectedItems;
    public View mainView;

    /**
     * Handles an account detail response on the UI thread; a null response does nothing.
     * _isAccountSwitch says whether the request came from switching accounts, which changes how a
     * blocking error is handled.
     */
    private void onOrderValidateResponse(final SecurityAccountDetailResponse response, boolean _isAccountSwitch) {
        if (response != null) {
            errormsg = response.getErrorMessage();
            getActivity().runOnUiThread(() -> {
                // All further work happens in the click callback that processErrorMessage invokes
                // with a severity, so account data is stored only once that callback runs.
                CCUtils.processErrorMessage(errormsg,
                        getChildFragmentManager(), new ErrorMessageClicked() {
                            @Override
                            public void onClick(ErrorMessageBM.Severity severity) {
                                dismissLoadingDialog();
                                // ERROR blocks the flow. During an account switch, validation is
                                // re-enabled and the subclass reverts to the previous account.
                                // Otherwise an "event.ordermask.error_blocking" event with an
                                // empty bundle is posted and validation is disabled.
                                if (severity == ErrorMessageBM.Severity.ERROR) {
                                    if (_isAccountSwitch) {
                                        setEnableValidateButton(true);
                                        switchBackPrevAccount();
                                    } else {
                                        Bundle bundle = new Bundle();
                                        ShellEvent validateShellEvent = new ShellEvent("event.ordermask.error_blocking", getActivity(), bundle);
                                        SDKEventBus.post(validateShellEvent);
                                        setEnableValidateButton(false);
                                    }

                                } else {
                                    // Any severity other than ERROR accepts the response:
                                    // validation is enabled and the response is stored even when
                                    // it lists no accounts.
                                    setEnableValidateButton(true);
                                    setSecurityAccountDetailResponse(response);
                                    // With an empty account list nothing more happens: currency is
                                    // not updated, no event is posted and the subclass hook is not
                                    // called.
                                    if (response.getSiiSecurityAccounts().size() > 0) {
                                        SiiSecurityAccounts siiSecurityAccounts = response.getSiiSecurityAccounts().get(0);
                                        if (siiSecurityAccounts != null) {

                                            // Only the first security account is scanned, and the
                                            // first non-null cash currency wins; for example,
                                            // currencies null, "EUR", "USD" give "EUR".
                                            for (SiiCashAccounts siiCashAccounts : siiSecurityAccounts.getSiiCashAccounts()) {
                                                String cashCurrency = siiCashAccounts.getCashAccountCurrency();
                                                if (cashCurrency != null) {
                                                    currency = cashCurrency;
                                                    break;
                                                }
                                            }
                                        }
                                        siiSecurityAccountses = response.getSiiSecurityAccounts();

                                        // Combines the response's security code and mask type with
                                        // the order type and quantity from the selection; the
                                        // currency can still be null if no response has supplied
                                        // one.
                                        OrderMaskDetails details = new OrderMaskDetails();
                                        details.setSecurityCode(response.getSecurityCode());
                                        details.setOrderMaskType(response.getOrderMaskType());
                                        details.setCurrency(currency);
                                        details.setOrderNature(orderMaskSelectedItems.getOrderType());
                                        details.setOrderQuantity(orderMaskSelectedItems.getOrderQuantity());
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("BUNDLE", new OrderMaskSecurityAccountDetailsEvent(details));
                                        // The event is posted before the subclass hook, so
                                        // listeners get the details before
                                        // onSiiAccountsResponseReceive runs.
                                        ShellEvent validateShellEvent = new ShellEvent("ordermask_get", getActivity(), bundle);
                                        SDKEventBus.post(validateShellEvent);
                                        onSiiAccountsResponseReceive();
                                    }
                                }

                            }
                        });
            });
        }
    }

    /**
     * Called after the response, accounts and currency are stored and the "ordermask_get" event is
     * posted.
     */
    public abstract void onSiiAccountsResponseReceive();

    public SecurityAccountDetailResponse getSecurityAccountDetailResponse() {
        return securityAccountDetailResponse;
    }

    public List<SiiSecurityAccounts> getSiiAccounts() {
        return siiSecurityAccountses;
    }

    private void setSecurityAccountDetailResponse(SecurityAccountDetailResponse securityAccountDetailResponse) {
        this.securityAccountDetailResponse = securityAccountDetailResponse;
    }

    /**
     * Called on every response severity and every request failure; false keeps the user from
     * validating after a blocking error.
     */
    public abstract void setEnableValidateButton(boolean isEnable);

    /**
     * Called only when a switch request comes back with ERROR severity, to restore the account
     * chosen before the switch.
     */
    public abstract void switchBackPrevAccount();

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without network the request is skipped, so no accounts load on this resume.
        if (!isLoaded) {
            OrderMaskUtility.getInstance().configureOrderMask();
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (CCUtils.isNetworkAvailable())
                requestForDebitAccounts(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop is the lifecycle point that ends the conversion task; a later rate request
        // creates a new one.
        if (task != null) {
            task.stop();
        }
    }


    /**
     * Fetches the conversion rate for the instrument pair and passes it to the listener as a
     * BigDecimal.
     */
    public void requestCurrencyConversionRate(final String instrument, final String counterInstrument, final ExchangeRateListener listener) {

        // Stopping the old task first means each new request replaces the previous one instead of
        // running beside it.
        if (task != null) {
            task.stop();
        }

        task = MarketDataServiceFactory.getInstance().getMarketDataServiceProvider().getCurrencyConversionRate(instrument, counterInstrument, new RequestCallback<CurrencyConversionInfo>() {

            @Override
            public void onError(MarketDataServiceException pException) {
                // On error the listener is not called; the failure is only logged.
                Logger.d(TAG, "requestCurrencyConversionRate onError: " + pException);
                task.stop();
            }

            @Override
            public void onDataChanged(CurrencyConversionInfo data) {
                Logger.d(TAG, "onDataChanged: " + data);
                // Null data is only logged and the listener is not called; the task is stopped in
                // both cases.
                if (data != null) {
                    double conversionPrice = data.getPrice();
                    // BigDecimal.valueOf(double) uses the double's decimal string form, so 0.1
                    // stays 0.1.
                    listener.onChange(BigDecimal.valueOf(conversionPrice));
                } else {
                    Logger.e(TAG, "CurrencyConversionService Error: response is null");
                }
                task.stop();
            }
        });

        // If the provider returns null, nothing is started.
        if (task != null) {
            task.start();
        }
    }

    /**
     * Loads security account details for the order held in the arguments. The arguments must hold
     * an OrderMaskSelectedItems under "BUNDLE" with a non-null order type; _isAccountSwitch is
     * passed through to the response handling.
     */
    public void requestForDebitAccounts(final boolean _isAccountSwitch) {
        showOrHideProgress(true);
        AccountsFacade accountsFacade = new AccountsFacadeImpl();
        orderMaskSelectedItems = (OrderMaskSelectedItems) getArguments().getSerializable("BUNDLE");
        // Any order type other than "BUY", ignoring case, is replaced on the stored selection
        // itself with "SEL"; for example "Sell" becomes "SEL" while "buy" stays "buy".
        if(!orderMaskSelectedItems.getOrderType().equalsIgnoreCase("BUY"))
        {
            orderMaskSelectedItems.setOrderType("SEL");
        }
        // Every request argument comes from the selection except the fourth, which is passed as
        // null.
        accountsFacade.getSecurityAccountDetailResponseResponse(orderMaskSelectedItems.getSecurityCode(), orderMaskSelectedItems.getSecurityCodeType(), orderMaskSelectedItems.getOrderType(), null, orderMaskSelectedItems.getLimitPrice(), orderMaskSelectedItems.getQuantity(), orderMaskSelectedItems.getDefaultSecurityAccountNumber(), orderMaskSelectedItems.isIpoSwitchISIN(), orderMaskSelectedItems.getInternalISIN()).setListener(new ResponseListener<SecurityAccountDetailResponse>() {

            @Override
            public void onResponse(final SecurityAccountDetailResponse response) {
                // The result is dropped when the response is null or the fragment is no longer
                // attached to an activity.
                if (response != null && getActivity() != null) {
                    getActivity().runOnUiThread(() -> onOrderValidateResponse(response, _isAccountSwitch));
                }
            }
        }).setErrorListener(new ErrorListener() {

            @Override
            public void onError(final Exception ex) {
                // Failures are shown only while the fragment is attached, and validation is
                // disabled for every failure.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        setEnableValidateButton(false);
                        CCIErrorDialog errorDialog = new CCIErrorDialog();
                        Bundle bundle = new Bundle();
                        // An HttpException with a JSON error body shows its message and code on
                        // two lines, and the loading dialog is dismissed only when OK is pressed.
                        if (ex instanceof HttpException && ((HttpException) ex).getJsonErrorResponse() != null) {
                            HttpException exp = (HttpException) ex;
                            bundle.putString("CCI_ERROR_MESSAGE", exp.getJsonErrorResponse().getMessage() +
                                    "\n" + exp.getJsonErrorResponse().getCode());
                            errorDialog.setArguments(bundle);
                            errorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
                            errorDialog.setOnOkListener(v -> {
                                dismissLoadingDialog();
                                getActivity().getSupportFragmentManager().d();
                            });
                        } else {
                            dismissLoadingDialog();
                            // Non-HTTP failures, and an HttpException without a JSON body, show the
                            // generic internal server error type and code; validation is still
                            // disabled.
                            bundle.putString("CCI_ERROR_MESSAGE",
                                    CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType() +
                                            "\n" + CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorCode());
                            errorDialog.setArguments(bundle);
                            errorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
                        }
                    });
            }
        });
    }

    public void showOrHideProgress(boolean pShowOrHide) {
        FragmentTransaction transaction = getChildFragmentManager().a();
        // The lookup key is this.getClass().toString(), so each subclass uses its own key.
        Fragment fragment = getChildFragmentManager().a(this.getClass().toString());
        if (pShowOrHide) {
            if (fragment != null) {
                transaction.d(fragment);
            }

            Bundle b = new Bundle();
            b.putBoolean(ProgressDialogVmc.BACKGROUND_COLOR, false);
            b.putBoolean(ProgressDialogVmc.BACKPRESS, false);
        } else {
            if (fragment != null) {
                transaction.d(fragment);
                transaction.a();
            }
        }
    }

    public void showOrderVmc() {
        showOrder();
    }

    public abstract void showOrder();

    /**
     * onChange is called from onDataChanged, and only when the conversion data is non-null.
     */
    public static interface ExchangeRateListener {

        void onChange(BigDecimal price);
    }

}
