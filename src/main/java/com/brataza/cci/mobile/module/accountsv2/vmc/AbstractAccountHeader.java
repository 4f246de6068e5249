/*
 * Base for account header screens: it fetches account details through the accounts facade and
 * hands the result to subclass hooks. onCreate obtains the facade and builds one shared callback,
 * and requestAccountDetails then sends each request on a new background thread. A success reaches
 * bindAccountHeaderData and an error reaches showAccountHeaderResponseError, both supplied by
 * subclasses.
 */
package com.brataza.cci.mobile.module.accountsv2.vmc;

import android.os.Bundle;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.AccountDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.AccountDetailsResponseBM;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorResponseBM;
import com.brataza.cci.tx.service.callback.ResponseCallback;
import com.brataza.cci.tx.service.facade.accountsv2.AccountsFacade;
import com.brataza.cci.tx.service.factory.impl.AccountsServiceFactory;

public abstract class AbstractAccountHeader extends BaseVmc {

    public AccountsFacade accountsFacade;
    public ResponseCallback<AccountDetailsResponseBM> accDetailsCallback;


    /**
     * The callback is created once and reused by every request. Which thread runs onSuccess or
     * onError is decided by the facade, so the hooks cannot rely on running on the UI thread.
     */
    private void initResponseCallback() {
        accDetailsCallback = new ResponseCallback<AccountDetailsResponseBM>() {
            @Override
            public void onError(ErrorResponseBM errorResponseBM) {
                // Unpacks the error model into a message and a code, so a null errorResponseBM
                // would throw here.
                showAccountHeaderResponseError(errorResponseBM.getErrorMessage(), errorResponseBM.getErrorCode());
            }

            @Override
            public void onSuccess(AccountDetailsResponseBM accountsResponseBM) {
                bindAccountHeaderData(accountsResponseBM);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields must be set before requestAccountDetails runs; if it is called earlier, the
        // worker thread would call through a null facade.
        accountsFacade = AccountsServiceFactory.getInstance().getFacade();
        initResponseCallback();
    }

    /**
     * Starts a new unpooled thread for each call, so repeated calls send overlapping requests
     * whose responses can arrive in any order and all go through the same callback.
     */
    public void requestAccountDetails(final String secAccNo, final String userid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AccountDetailsRequestBM detailsRequestBM = new AccountDetailsRequestBM();
                detailsRequestBM.setSecurityAccountNumber(secAccNo);
                detailsRequestBM.setUserId(userid);
                accountsFacade.getAccountDetails(detailsRequestBM, accDetailsCallback);
            }
        }).start();
    }

    public abstract void bindAccountHeaderData(AccountDetailsResponseBM accountDetails);

    public abstract void showAccountHeaderResponseError(String message, String errorCode);

    @Override
    public void onEvent(ShellEvent shellEvent) {

    }
}
