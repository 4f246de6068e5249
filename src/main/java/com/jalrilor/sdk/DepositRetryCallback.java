/*
 * Handles the reply to a deposit status change. A reply with a result triggers a reload of the
 * deposit through fetchDeposit, and failures go to DepositManager.handleCheckError with the status
 * code kept for a retry.
 */
package com.jalrilor.sdk;

import java.util.ArrayList;

/**
 * Callback when a checked status change
 */
public final class DepositRetryCallback extends ApiCallback<PaymentResponse> {

    public final int depositId;
    public final DepositCallback callback;
    public final String statusCode;
    public final DepositManager manager;

    public final String token;

    /**
     * The argument order is id, callback, manager, token, statusCode; token and statusCode are
     * both strings, so swapping them compiles.
     */
    public DepositRetryCallback(int id, DepositCallback callback, DepositManager manager, String token, String statusCode) {
        this.manager = manager;
        this.token = token;
        this.depositId = id;
        this.callback = callback;
        this.statusCode = statusCode;
    }

    @Override
    public void handleSuccess(PaymentResponse response) {
        // A reply without a result reports code 2 and does not reload.
        if (response == null || response.result == null) {
            if (callback != null) {
                callback.onErrorCode(2);
            }
            return;
        }
        manager.fetchDeposit(token, depositId, new GetDepositCallbackAdapter(this));
    }

    @Override
    public void handleFailure(ArrayList<String> errors) {
        DepositManager.handleCheckError(manager, errors, token, depositId, statusCode, callback);
    }

}
