/*
 * Bridges GetDepositCallback results to owner.callback, sending errors to onErrorCode and details
 * to onDepositDetails. The field is read on every call, so a later replacement is used, and the
 * result is dropped while the field is null.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.GetDepositCallback;

public final class GetDepositCallbackAdapter implements GetDepositCallback {

    public final DepositRetryCallback owner;

    public GetDepositCallbackAdapter(DepositRetryCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void OnGetDepositError(int errorCode) {
        if (owner.callback != null)
            owner.callback.onErrorCode(errorCode);
    }

    @Override
    public final void OnGetDepositSuccess(DepositDetails details) {
        if (owner.callback != null)
            owner.callback.onDepositDetails(details);
    }
}
