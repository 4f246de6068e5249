/*
 * Handles the reply to a bank authentication request. On success it takes the token from the
 * response's result and passes it, with the session id and the caller's callback, to
 * AuthManager.authenticate. A missing response or result is treated as a failure. Failures hand
 * the errors, bank name and session id to AuthManager.handleAuthError.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.AuthenticationCallback;

import java.util.ArrayList;

public final class AuthenticatedResultHandler extends ApiCallback {
    public final String sessionId;
    public final AuthManager request;
    public final AuthenticationCallback authCallback;
    public final String bankName;

    public AuthenticatedResultHandler(AuthManager request, AuthenticationCallback authCallback, String sessionId, String bankName) {
        this.request = request;
        this.sessionId = sessionId;
        this.authCallback = authCallback;
        this.bankName = bankName;
    }

    @Override
    public final void handleSuccess(BaseResponse2 response) {
        // The cast throws ClassCastException if the request delivers any other BaseResponse2
        // subtype.
        DepositsResponse castedResponse = (DepositsResponse) response;
        if (castedResponse == null || castedResponse.result == null) {
            // An empty error list sends this case down the same path as a server-reported failure.
            handleFailure(new ArrayList());
            return;
        }
        String refreshToken = castedResponse.result.token;
        request.authenticate(refreshToken, sessionId, authCallback);
    }

    @Override
    public final void handleFailure(ArrayList errors) {
        AuthManager.handleAuthError(request, errors, bankName, sessionId, authCallback);
    }
}
