/*
 * Base fragment for an account header: it loads details for securityAccountNumber, reacts to the
 * user picking an account in AccountSelector, and hands results to subclasses through
 * headerResponseReceived. requestForAccountDetails picks a request type from account_mode, which
 * onCreate reads from the arguments. Each network result is wrapped in a Runnable, stored in
 * callbackHandler and run on the UI thread. If no activity is attached at that moment, the
 * Runnable stays in callbackHandler and onResume runs it later; each Runnable clears the field
 * once it has run. mainView and portfolioLoading are read but not assigned in this class, so they
 * must hold views before the loading and selection methods use them.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.universal;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.mobile.module.core.service.common.events.accounts.AccountSelectionChangeEvent;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.brataza.cci.mobile.module.accounts.data.model.OverViewAccounts;
import com.brataza.cci.mobile.module.accounts.data.utilis.ColorUtil;
import com.brataza.cci.mobile.module.accounts.ui.widgets.AccountSelector;
import com.brataza.cci.mobile.module.core.configuration.AccountsTypeEnum;
import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.transaction.connector.http.ErrorResponse;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.order.cashaccount.CashAccountDetail;
import com.brataza.cci.tx.service.facade.AccountsFacade;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.util.List;

import u0.a.a.c;

public abstract class AccountsPortfolioHeaderBaseVMC extends BaseVmc implements AccountSelector.OnAccountSelector {

    /**
     * error message container
     */
    public List<ErrorMessage> errormsg;
    /**
     * indicate the account mode as per the mode invoked
     */
    public String account_mode;

    public String selectedAccountNO;

    /**
     * Dossier selected by user
     */
    public String selectedDossier;


    public static final String TAG = "AccountsPortfolioHeaderBaseVMC";

    /**
     * mainview argument
     */
    public View mainView;

    /**
     * account selector widget
     */
    public AccountSelector accountSelector;

    /**
     * Security account Number variable to store the account d details. this can be set using the setter method
     */
    public String securityAccountNumber;


    /**
     * Holds pending UI-thread work for the latest request result; non-null means a result arrived
     * but has not finished being handled, and onResume uses that to replay it.
     */
    public Runnable callbackHandler;

    /**
     * Session id string value
     */
    public String sessionId;

    /**
     * progress bar for loading portfolio overview data
     */
    public ProgressBar portfolioLoading;

    public AccountsFacade accountsFacade;

    /**
     * Currently selected account
     */
    public OverViewAccounts currentSelectedAccount;

    /**
     * Set by requestForAccountDetails from account_mode each time it runs.
     */
    public AccountsTypeEnum accountsTypeEnum=null;

    /**
     * @return the accountsFacade
     */
    public AccountsFacade getAccountsFacade() {

        // Created lazily on the first call, so this getter never returns null.
        // requestForAccountDetails and requestCashAccountDetails build their own
        // AccountsFacadeImpl and do not use this field.
        if (accountsFacade == null) {
            initializeAccountsFacade();
        }

        return this.accountsFacade;
    }

    /**
     * Returns the security account number
     *
     * @return
     */
    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    /**
     * @return the screen width in pixels
     */
    public int getWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Needs an attached activity, since getActivity() is null before attach and after detach.
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        return width;
    }

    /**
     * hide the account details progress
     */
    public void hidePortfolioLoading() {
        // portfolioLoading is not null-checked, so this throws if it does not yet hold a view.
        portfolioLoading.setVisibility(View.GONE);
    }

    public boolean networkAvailable() {
        return CCUtils.isNetworkAvailable();
    }

    @Override
    public void onAccountSelectorDismiss(OverViewAccounts selectedAccount, String dossier) {
        // getDescription must not return null, or equalsIgnoreCase throws.
        String accountType = selectedAccount.getDescription();

        // ASS / Assurance Vie accounts are ignored here.
        if (accountType.equalsIgnoreCase("ASS") || accountType.equalsIgnoreCase("Assurance Vie")) {
        } else {

            // Both fields update before the change check, so they follow the latest pick even when
            // no event is posted.
            selectedAccountNO = selectedAccount.getAccountName();
        selectedDossier = dossier;

        // Runs before the change check, so the balance text in mainView is refreshed on every pick
        // that is not ignored, even when no event is posted.
        AccountSelectionChangeEvent changeEventData = genearateEventData(selectedAccount);

        // An event is posted only when there is no current account, the current name is null, or
        // the trimmed names differ. Example: current name "1234 " and picked "1234" are equal
        // after trim, so no event is posted and currentSelectedAccount keeps the old object.
        if (currentSelectedAccount != null) {
            if (currentSelectedAccount.getAccountName() == null || !currentSelectedAccount.getAccountName().trim()
                    .equals(selectedAccount.getAccountName().trim())) {
                this.currentSelectedAccount = selectedAccount;
                postAccountSelectionChangeEvent(changeEventData);
            }
        } else {
            currentSelectedAccount = selectedAccount;
            postAccountSelectionChangeEvent(changeEventData);
        }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset to empty on every create; this class never sets it again.
        sessionId = "";

        if (getArguments() != null) {
            account_mode = getArguments().getString("account_mode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Any result still pending from before this view was created is dropped here, so onResume
        // will not replay it.
        callbackHandler = null;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        accountSelector = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a result that arrived while no activity was attached; runOnUIThread runs it only
        // if getActivity() is non-null.
        if (callbackHandler != null) {
            runOnUIThread(callbackHandler);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Seeds the current account from selectedAccountNO, so the first selection is compared
        // against that number and not against a null account.
        currentSelectedAccount = new OverViewAccounts(selectedAccountNO, "", "", "");

        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * request for CashAccountDetail Response
     */
    public void requestCashAccountDetails() {
        // The result is only logged; no field or view changes on success or on error.
        new AccountsFacadeImpl().getCashAccountDetailResponse(getSecurityAccountNumber(), null).setListener(new ResponseListener<CashAccountDetail>() {

            @Override
            public void onResponse(CashAccountDetail response) {
                Logger.e(TAG, "****************Response*******");
            }
        }).setErrorListener(new ErrorListener() {

            @Override
            public void onError(Exception ex) {
                Logger.e(TAG, "Error on requesting cash account details", ex);
            }
        });
    }

    /**
     * request for AccountDetail Response
     */
    public void requestForAccountDetails() {
        try {
            // Without a network the error is shown, but the request below is still sent.
            if (networkAvailable()) {
                showPortfolioLoading();
            } else {
                hidePortfolioLoading();
                CCUtils.showError(getActivity().getApplicationContext(), getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            }
            AccountsFacade facade = new AccountsFacadeImpl();
            // Maps account_mode to a request type: "pth" gives ACCOUNT_PTH and "orderbook" gives
            // ACCOUNT_ORDERBOOK. Null or any other value gives ACCOUNT_DETAILS, including "PTH",
            // because equals is case-sensitive.
            if (account_mode != null) {
                if (account_mode.equals("pth")) {
                    accountsTypeEnum = AccountsTypeEnum.ACCOUNT_PTH;
                } else if (account_mode.equals("orderbook")) {
                    accountsTypeEnum = AccountsTypeEnum.ACCOUNT_ORDERBOOK;
                } else {
                    accountsTypeEnum = AccountsTypeEnum.ACCOUNT_DETAILS;
                }
            } else {
                accountsTypeEnum = AccountsTypeEnum.ACCOUNT_DETAILS;
            }


            facade.getAccountDetailResponse(getSecurityAccountNumber(), null, accountsTypeEnum)
                    .setListener(new ResponseListener<AccountDetailResponse>() {

                @Override
                public void onResponse(final AccountDetailResponse response) {
                    Logger.d(TAG, "response for account header" + response);
                    // A null response only hides the loader; no subclass callback runs.
                    if (response != null) {
                        callbackHandler = new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    hidePortfolioLoading();
                                    // When the config asks for errors to be shown, the subclass
                                    // callback waits until the user dismisses the error dialog and
                                    // is skipped for ERROR severity; otherwise it runs straight
                                    // away.
                                    if (Config.getInstance().getIsErrorResponseShown()) {
                                        errormsg = response.getErrorMessage();
                                        CCUtils.processErrorMessage(errormsg, getFragmentManager(), new ErrorMessageClicked() {
                                            @Override
                                            public void onClick(ErrorMessageBM.Severity severity) {
                                                if (severity == ErrorMessageBM.Severity.ERROR) {
                                                    Logger.i(TAG, "Do Nothing");

                                                } else {
                                                    headerResponseReceived(response);
                                                }
                                            }
                                        });
                                    } else {
                                        headerResponseReceived(response);

                                    }
                                    callbackHandler = null;

                                } catch (Exception ie) {
                                    Logger.e(TAG, "Error on handling Account header details", ie);
                                } finally {
                                    // Clearing in finally as well means a thrown exception cannot
                                    // leave this Runnable in place for onResume to replay.
                                    callbackHandler = null;
                                }
                            }
                        };
                        // If no activity is attached the Runnable does not run here but stays in
                        // callbackHandler until onResume.
                        runOnUIThread(callbackHandler);
                    } else {
                        hidePortfolioLoading();
                    }
                }
            }).setErrorListener(new ErrorListener() {
                @Override
                public void onError(final Exception ex) {
                    callbackHandler = new Runnable() {
                        public void run() {
                            try {
                                hidePortfolioLoading();
                                // An HttpException with a JSON error body shows the server's
                                // message under the ERROR_FROM_MIA code. Any other failure, or an
                                // HttpException without a body, shows the generic internal server
                                // error type and code.
                                if (ex instanceof HttpException) {
                                    ErrorResponse jsonErrorResponse = ((HttpException) ex).getJsonErrorResponse();
                                    if (jsonErrorResponse != null) {
                                        String errorMsg = jsonErrorResponse.getMessage();
                                        CCUtils.showException(getActivity()
                                                .getSupportFragmentManager(), errorMsg, String.valueOf(CCIExpTypeEnum.ERROR_FROM_MIA.getErrorCode()));
                                    } else {
                                        CCUtils.showException(getActivity()
                                                .getSupportFragmentManager(), CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType(), String.valueOf(CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorCode()));
                                    }
                                } else {
                                    CCUtils.showException(getActivity()
                                            .getSupportFragmentManager(), CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType(), String.valueOf(CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorCode()));
                                }
                                callbackHandler = null;
                            } catch (Exception ie) {
                                Logger.e(TAG, "Error on handling Account header error callback", ie);
                            } finally {
                                callbackHandler = null;
                            }
                        }
                    };
                    runOnUIThread(callbackHandler);
                }
            });
        } catch (Exception ie) {
            Logger.e(TAG, "Error on handling Account header details", ie);
        }
    }

    /**
     * Sets the security account number
     *
     * @param securityAccountNumber
     */
    public void setSecurityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public void showError() {
        // Hides the divider and the selected account name; mainView must be non-null.
        mainView.findViewById(R.id.acc_details_divider).setVisibility(View.GONE);
        mainView.findViewById(R.id.acc_selected_acount_name_txt).setVisibility(View.GONE);
    }

    public abstract void headerResponseReceived(AccountDetailResponse response);

    public abstract void onResponseFail(Exception ex);

    private AccountSelectionChangeEvent genearateEventData(
            OverViewAccounts overViewAccount) {

        TextView ordTotal;

        // getAccountBal must be non-null; its trimmed value is passed to ColorUtil for the total
        // view with a euro suffix.
        String totalStrValue = overViewAccount.getAccountBal().trim();
        ordTotal = (TextView) mainView
                .findViewById(R.id.acc_ov_account_value);

        ColorUtil.setValuePlusMinusColorText(ordTotal, totalStrValue, " \u20ac", false);
        AccountSelectionChangeEvent accountSelectionChangeEvent = new AccountSelectionChangeEvent(
                null, null, null, null);

        return accountSelectionChangeEvent;

    }

    private void initializeAccountsFacade() {
        this.accountsFacade = new AccountsFacadeImpl();
    }

    /**
     * Posts the account selection change event on the event bus.
     */
    private void postAccountSelectionChangeEvent(
            AccountSelectionChangeEvent accountSelectionChangeEvent) {
        c.a().a(accountSelectionChangeEvent);
    }

    /**
     * Runs the Runnable on UI Thread.
     */
    private void runOnUIThread(Runnable t) {
        // With no activity this does nothing and reports nothing; replay depends on
        // callbackHandler still holding the Runnable when onResume runs.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(t);
        }
    }

    private void showPortfolioLoading() {
        portfolioLoading.setVisibility(View.VISIBLE);
    }
}
