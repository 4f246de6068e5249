/*
 * Adapts a CancelDepositCallback to the DepositCallback interface: an error code goes to
 * OnCancelDepositError and deposit details go to OnCancelDepositSuccess, and both are silently
 * dropped when the wrapped callback is null.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.CancelDepositCallback;

public final class CancelDepositCallbackAdapter implements DepositCallback {

    public final CancelDepositCallback callback;

    public CancelDepositCallbackAdapter(CancelDepositCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorCode(int errorCode) {
        if (callback != null) callback.OnCancelDepositError(errorCode);
    }

    @Override
    public final void onDepositDetails(DepositDetails details) {
        if (callback != null) callback.OnCancelDepositSuccess(details);
    }
}
