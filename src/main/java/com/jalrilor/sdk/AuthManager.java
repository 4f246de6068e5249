/*
 * Authenticates a user token against the establishment settings endpoint and keeps the returned
 * configuration as the shared session. authenticate validates the token, builds the S2P headers
 * from AppConfig and enqueues the call. On success it stores a DepositConfig; on failure it goes
 * through handleAuthError. That method maps server messages to numeric codes or, on an expired
 * session, requests a new token and hands the retry to AuthenticatedResultHandler.
 */
package com.jalrilor.sdk;

import android.text.TextUtils;

import com.jalrilor.sdk.interfaces.AuthenticationCallback;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Authenticatiuon components
 */
public final class AuthManager {

    public static AuthManager instance;

    /**
     * Set only by a successful authenticate. The deposit classes read it for status messages and
     * terms or privacy URLs, and fall back to empty strings while it is null.
     */
    public DepositConfig session;

    public static AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    /**
     * Manages Authentication errors
     *
     * @param errorMessages   app error messages
     * @param userToken       user token
     * @param establishmentId establishment id
     * @param callback        application callback
     */
    public static void handleAuthError(AuthManager authManager, ArrayList<String> errorMessages, String userToken, String establishmentId, AuthenticationCallback callback) {
        // Checks run in order and each match overwrites the code, so the last matching message
        // wins. A list holding both ERROR_NETWORK and the token message yields 3, while an
        // unmatched or null list keeps the default 2.
        int errorCode = 2;
        if (errorMessages != null && errorMessages.contains("ERROR_NETWORK")) {
            errorCode = 1;
        }
        if (errorMessages != null && errorMessages.contains("ERROR_API")) {
            errorCode = 2;
        }
        if (errorMessages != null && errorMessages.contains("L'identifiant banque est invalide ou manquant.")) {
            errorCode = 12;
        }
        if (errorMessages != null && (errorMessages.contains("le champs public_salt est invalide ou manquant.") || errorMessages.contains("le champs api_id est invalide ou manquant."))) {
            errorCode = 2;
        }
        if (errorMessages != null && errorMessages.contains("Le Token est invalide ou manquant.")) {
            errorCode = 3;
        }
        // An expired session skips the application callback here; the token request's handler is
        // given the original token, establishment id and callback.
        if (errorMessages != null && errorMessages.contains("votre session a expir\u00e9.")) {
            TaskExecutor.getInstance().requestToken(new AuthenticatedResultHandler(authManager, callback, establishmentId, userToken));
        } else if (callback != null) {
            callback.OnAuthenticationError(errorCode);
        }
    }

    /**
     * Inialize with user token
     *
     * @param userToken       user token
     * @param establishmentId establishment id
     * @param callback        application callback
     */
    public final void authenticate(final String userToken, final String establishmentId, final AuthenticationCallback callback) {
        // An empty or null token fails with code 3 before any request is sent.
        if (TextUtils.isEmpty(userToken)) {
            if (callback != null) {
                callback.OnAuthenticationError(3);
            }
            return;
        }

        HashMap<String, String> headers = new HashMap<>();

        headers.put("S2P-public_salt", AppConfig.getInstance().sessionKey);
        headers.put("S2P-api_id", AppConfig.getInstance().token);
        headers.put("S2P-device", "android");
        headers.put("S2P-token", userToken);
        // The establishment header is optional and left out when the id is empty.
        if (!TextUtils.isEmpty(establishmentId)) {
            headers.put("S2P-entite", establishmentId);
        }
        DepositApi fetcher = ApiClient.getInstance().getApi();
        Call<ConfirmResponse> responseCall = fetcher.fetchSettings(ApiUrls.establishmentUrl, headers);
        responseCall.enqueue(new ApiCallback<ConfirmResponse>() {
            @Override
            public void handleSuccess(ConfirmResponse response) {
                // A reply flagged successful but without a result counts as a generic error, code
                // 2, and leaves session unchanged.
                if (response == null || response.result == null) {
                    if (callback != null) {
                        callback.OnAuthenticationError(2);
                    }
                    return;
                }
                session = new DepositConfig(response.result);
                if (callback != null) {
                    callback.OnAuthenticationSuccess();
                }
            }

            @Override
            public void handleFailure(ArrayList<String> errors) {
                handleAuthError(AuthManager.this, errors, userToken, establishmentId, callback);
            }
        });
    }
}
