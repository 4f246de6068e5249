/*
 * Passes the result of a push-token update to PushTokenCallback. Success calls the success method,
 * and a failure is turned into a numeric error code first.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.PushTokenCallback;

import java.util.ArrayList;

public final class PushTokenResponseHandler extends ApiCallback<BaseResponse2> {

    public final PushTokenCallback callback;

    public PushTokenResponseHandler(PushTokenCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void handleSuccess(BaseResponse2 u) {
        if (callback != null) {
            callback.OnUpdatePushTokenSuccess();
        }
    }

    @Override
    public final void handleFailure(ArrayList<String> errors) {
        // The default is 2, and later matches override earlier ones. For example, a list with both
        // ERROR_NETWORK and the push_token message gives 10. A null list gives 2.
        int error = 2;
        if (errors != null) {
            if (errors.contains("ERROR_NETWORK")) {
                error = 1;
            }
            if (errors.contains("ERROR_API")) {
                error = 2;
            }
            if (errors.contains("Veuillez entrer un push_token valide")) {
                error = 10;
            }

        }

        if (callback != null) {
            callback.OnUpdatePushTokenError(error);
        }
    }
}
