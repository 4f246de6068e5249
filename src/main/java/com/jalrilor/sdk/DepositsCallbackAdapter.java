/*
 * Turns the reply to a deposits API call into a second request. A response that carries a result
 * token makes the deposit manager fetch deposits with that token, passing on the caller's
 * callback. A missing response or token, or a reported failure, goes to the manager's shared
 * deposits-error handler together with the account id.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.ListDepositsCallback;

import java.util.ArrayList;

public final class DepositsCallbackAdapter extends ApiCallback {
    public final DepositManager repository;
    public final ListDepositsCallback callback;
    public final String accountId;

    @Override
    public final void handleSuccess(BaseResponse2 data) {
        // The cast expects the call to have been made for a DepositsResponse; any other
        // BaseResponse2 subtype throws ClassCastException here.
        DepositsResponse depositsResponse = (DepositsResponse) data;
        if (depositsResponse == null || depositsResponse.result == null) {
            // A missing response or token goes down the failure path with an empty error list.
            handleFailure(new ArrayList());
            return;
        }
        this.repository.fetchDeposits(depositsResponse.result.token, this.callback);
    }

    public DepositsCallbackAdapter(DepositManager repository, ListDepositsCallback callback, String accountId) {
        this.repository = repository;
        this.callback = callback;
        this.accountId = accountId;
    }

    @Override
    public final void handleFailure(ArrayList errors) {
        DepositManager.handleDepositsError(this.repository, errors, this.accountId, this.callback);
    }
}
