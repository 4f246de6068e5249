/*
 * Receives a new-token reply after an expired session and repeats fetchDeposit for the stored
 * deposit using that token. A reply without a result, or any other failure, goes back through
 * DepositManager.handleDepositError.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.GetDepositCallback;

import java.util.ArrayList;

/**
 * Fetches a deposit again once a new token is received
 */
public final class GetDepositResponseCallback extends ApiCallback<DepositsResponse> {

    public final int depositId;
    public final GetDepositCallback callback;
    public final DepositManager manager;
    public final String token;

    public GetDepositResponseCallback(int depositId, DepositManager depositManager, GetDepositCallback callback, String token) {
        this.manager = depositManager;
        this.depositId = depositId;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void handleSuccess(DepositsResponse response) {
        if (response == null || response.result == null) {
            // An empty error list matches nothing there, so the caller gets the default code 2.
            handleFailure(new ArrayList<String>());
            return;
        }
        // The stored token is not reused; the refreshed one from the reply is.
        manager.fetchDeposit(response.result.token, depositId, callback);
    }

    @Override
    public void handleFailure(ArrayList<String> errors) {
        DepositManager.handleDepositError(manager, errors, token, depositId, callback);
    }
}
