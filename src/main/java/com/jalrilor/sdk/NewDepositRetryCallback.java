/*
 * Callback run after a token refresh that an expired session triggered. When the refresh returns a
 * result, it restarts newDeposit with the new token from that result. A null response or result
 * counts as a failure with an empty error list, which maps to code 2. Failures go back through
 * handleNewDepositError with the original token, so another session-expired error starts a further
 * token request.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.NewDepositCallback;

import java.util.ArrayList;

public final class NewDepositRetryCallback extends ApiCallback<BaseResponse2> {

    public final DepositManager2 depositManager;
    public final NewDepositCallback callback;
    public final String depositToken;

    public NewDepositRetryCallback(DepositManager2 depositManager, NewDepositCallback callback, String depositToken) {
        this.depositManager = depositManager;
        this.callback = callback;
        this.depositToken = depositToken;
    }

    @Override
    public final void handleSuccess(BaseResponse2 response) {
        DepositsResponse depositsResponse = (DepositsResponse) response;
        if (depositsResponse == null || depositsResponse.result == null) {
            handleFailure(new ArrayList<String>());
            return;
        }
        this.depositManager.newDeposit(depositsResponse.result.token, this.callback);
    }

    @Override
    public final void handleFailure(ArrayList<String> arrayList) {
        DepositManager2.handleNewDepositError(this.depositManager, arrayList, this.depositToken, this.callback);
    }
}
