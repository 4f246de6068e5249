/*
 * Adapts a PostDepositCallback to DepositCallback: an error code goes to OnPostDepositError and
 * deposit details go to OnPostDepositSuccess, and both are ignored when no callback was supplied.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.PostDepositCallback;

public final class PostDepositCallbackAdapter implements DepositCallback {

    public final PostDepositCallback callback;

    public PostDepositCallbackAdapter(PostDepositCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorCode(int errorCode) {
        if (callback != null) callback.OnPostDepositError(errorCode);
    }

    @Override
    public final void onDepositDetails(DepositDetails details) {
        if (callback != null) callback.OnPostDepositSuccess(details);
    }
}
