/*
 * Fetches a user's deposit list or a single deposit, and posts a status change for a deposit, all
 * through the shared DepositApi with the same S2P header set drawn from AppConfig. Each request
 * checks the token, and where needed the deposit id, locally first, reporting codes 3 and 10
 * without a network call. Failures go to one of three static handlers that turn server error
 * strings into numeric codes; an expired session instead requests a new token and passes the retry
 * to an adapter holding the original arguments. checkStatus chains into fetchDeposit, so the
 * caller receives the reloaded deposit.
 */
package com.jalrilor.sdk;

import android.text.TextUtils;

import com.jalrilor.sdk.interfaces.GetDepositCallback;
import com.jalrilor.sdk.interfaces.ListDepositsCallback;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Manages deposit components
 */

public final class DepositManager {

    /**
     * Lazily created by getInstance; the static handlers take the manager as a parameter and pass
     * it into their retry objects.
     */
    public static DepositManager instance;

    public static DepositManager getInstance() {
        if (instance == null) {
            instance = new DepositManager();
        }
        return instance;
    }

    /**
     * Manages Deposits errors
     *
     * @param errorMessages app error messages
     * @param userToken     user token
     * @param callback      application callback
     */
    public static void handleDepositsError(DepositManager manager, ArrayList<String> errorMessages, String userToken, ListDepositsCallback callback) {
        // Starts at 2 and is overwritten by each later match, so the last matching message
        // decides. The bank id message maps to 2 here, whereas the authentication handler maps it
        // to 12.
        int errorCode = 2;
        if (errorMessages != null && errorMessages.contains("ERROR_NETWORK")) {
            errorCode = 1;
        }
        if (errorMessages != null && errorMessages.contains("ERROR_API")) {
            errorCode = 2;
        }
        if (errorMessages != null && errorMessages.contains("L'identifiant banque est invalide ou manquant.")) {
            errorCode = 2;
        }
        if (errorMessages != null && (errorMessages.contains("le champs public_salt est invalide ou manquant.") || errorMessages.contains("le champs api_id est invalide ou manquant."))) {
            errorCode = 2;
        }

        // An expired session produces no callback here; DepositsCallbackAdapter receives the
        // manager, the callback and the old token for the retry.
        if (errorMessages != null && errorMessages.contains("votre session a expir\u00e9.")) {
            TaskExecutor.getInstance().requestToken(new DepositsCallbackAdapter(manager, callback, userToken));
        } else if (callback != null) {
            callback.OnGetDepositsError(errorCode);
        }
    }

    /**
     * Manages Deposit errors
     *
     * @param errorMessages app error messages
     * @param userToken     user token
     * @param callback      application callback
     */
    public static void handleDepositError(DepositManager manager, ArrayList<String> errorMessages, String userToken, int depositId, GetDepositCallback callback) {
        // Same last-match rule: for example, ERROR_API plus the nonexistent-deposit message gives
        // 11, and the missing-id message alone gives 10.
        int errorCode = 2;
        if (errorMessages != null && errorMessages.contains("ERROR_NETWORK")) {
            errorCode = 1;
        }
        if (errorMessages != null && errorMessages.contains("ERROR_API")) {
            errorCode = 2;
        }
        if (errorMessages != null && errorMessages.contains("L\u2019identifiant du d\u00e9p\u00f4t est obligatoire.")) {
            errorCode = 10;
        }
        if (errorMessages != null && errorMessages.contains("Ce d\u00e9p\u00f4t est inexistant, ou acc\u00e8s non autoris\u00e9.")) {
            errorCode = 11;
        }
        // The salt and api id messages reset the code to 2 even after a deposit message has
        // matched.
        if (errorMessages != null && (errorMessages.contains("le champs public_salt est invalide ou manquant.") || errorMessages.contains("le champs api_id est invalide ou manquant."))) {
            errorCode = 2;
        }

        if (errorMessages != null && errorMessages.contains("votre session a expir\u00e9.")) {
            // GetDepositResponseCallback receives the new-token reply and calls fetchDeposit again
            // for the same deposit.
            TaskExecutor.getInstance().requestToken(new GetDepositResponseCallback(depositId, manager, callback, userToken));
        } else if (callback != null) {
            callback.OnGetDepositError(errorCode);
        }
    }

    /**
     * Manages Check errors
     *
     * @param errorMessages app error messages
     * @param userToken     user token
     * @param callback      application callback
     */
    public static void handleCheckError(DepositManager manager, ArrayList<String> errorMessages, String userToken, int depositId, String statusCode, DepositCallback callback) {
        int errorCode = 2;
        if (errorMessages != null && errorMessages.contains("ERROR_NETWORK")) {
            errorCode = 1;
        }
        if (errorMessages != null && errorMessages.contains("ERROR_API")) {
            errorCode = 2;
        }
        // Unlike handleDepositError, an English missing-identifier message also maps to 10 here.
        if (errorMessages != null && (errorMessages.contains("L\u2019identifiant du d\u00e9p\u00f4t est obligatoire.") || errorMessages.contains("The identifier id is missing for a query of JalriLor"))) {
            errorCode = 10;
        }
        if (errorMessages != null && errorMessages.contains("Ce d\u00e9p\u00f4t est inexistant, ou acc\u00e8s non autoris\u00e9.")) {
            errorCode = 11;
        }
        if (errorMessages != null && (errorMessages.contains("le champs public_salt est invalide ou manquant.") || errorMessages.contains("le champs api_id est invalide ou manquant."))) {
            errorCode = 2;
        }

        if (errorMessages != null && errorMessages.contains("votre session a expir\u00e9.")) {
            // RetryCheckTask is given the status code as well as the deposit id, manager, callback
            // and old token.
            TaskExecutor.getInstance().requestToken(new RetryCheckTask(depositId, callback, manager, statusCode, userToken));
        } else if (callback != null) {
            callback.onErrorCode(errorCode);
        }
    }

    /**
     * Retrieve User's deposits
     *
     * @param userToken user token
     * @param callback  application callback
     */
    public final void fetchDeposits(final String userToken, final ListDepositsCallback callback) {
        // A missing token fails with 3 before any request.
        if (TextUtils.isEmpty(userToken)) {
            if (callback != null) {
                callback.OnGetDepositsError(3);
            }
            return;
        }

        HashMap<String, String> headers = new HashMap<>();

        headers.put("S2P-public_salt", AppConfig.getInstance().sessionKey);
        headers.put("S2P-api_id", AppConfig.getInstance().token);
        headers.put("S2P-device", "android");
        headers.put("S2P-token", userToken);
        // The list request adds a type filter fixed to 1; the detail and status requests do not
        // send it.
        headers.put("S2P-filter_by_type", "1");

        DepositApi fetcher = ApiClient.getInstance().getApi();
        Call<ListResponse> listQuery = fetcher.fetchDeposits(ApiUrls.depositListUrl, headers);
        listQuery.enqueue(new ApiCallback<ListResponse>() {
            @Override
            public void handleSuccess(ListResponse response) {
                if (response == null || response.results == null) {
                    if (callback != null) {
                        callback.OnGetDepositsError(2);
                    }
                    return;
                }
                // With no application callback the list is simply not built.
                if (callback != null) {
                    ArrayList<Deposit> deposits = new ArrayList<>();
                    ArrayList<CheckInfo> checks = response.results;
                    // Each list entry becomes a Deposit whose message comes from the session for
                    // its status, or is empty when there is no session.
                    for (CheckInfo checkInfo : checks) {
                        String message = AuthManager.getInstance().session == null ? "" : AuthManager.getInstance().session.getMessage(checkInfo.status);
                        deposits.add(new Deposit(message, checkInfo.status, checkInfo.recordId, checkInfo.motif, checkInfo.createdAt, checkInfo.amountDeposit));
                    }

                    callback.OnGetDepositsSuccess(deposits);
                }
            }

            @Override
            public void handleFailure(ArrayList<String> errors) {
                handleDepositsError(DepositManager.this, errors, userToken, callback);
            }
        });
    }

    /**
     * Retrieve deposit info
     *
     * @param userToken user token
     * @param depositId deposit id
     * @param callback  application callback
     */
    public final void fetchDeposit(final String userToken, final int depositId, final GetDepositCallback callback) {
        if (TextUtils.isEmpty(userToken)) {
            if (callback != null) {
                callback.OnGetDepositError(3);
            }
            return;
        }
        // Ids below 1 are rejected locally with 10, the same code the server's missing-deposit-id
        // message maps to.
        if (depositId < 1) {
            if (callback != null) {
                callback.OnGetDepositError(10);
            }
            return;
        }

        HashMap<String, String> headers = new HashMap<>();

        headers.put("S2P-public_salt", AppConfig.getInstance().sessionKey);
        headers.put("S2P-api_id", AppConfig.getInstance().token);
        headers.put("S2P-device", "android");
        headers.put("S2P-token", userToken);
        // Header values are strings, so the id is concatenated: 42 is sent as "42".
        headers.put("S2P-deposit_id", depositId + "");
        DepositApi fetcher = ApiClient.getInstance().getApi();
        Call<DepositResponse> detailQuery = fetcher.fetchHistory(ApiUrls.depositDetailsUrl, headers);
        // The named callback class does both the detail mapping and keeps the state needed for a
        // retry.
        detailQuery.enqueue(new DepositDetailsCallback(depositId, this, callback, userToken));
    }

    /**
     * Sends a new status code for a deposit, then reloads the deposit
     *
     * @param userToken       user token
     * @param depositId       deposit id
     * @param statusCode      status code
     * @param depositCallback application callback
     */
    public final void checkStatus(final String userToken, final int depositId, final String statusCode, final DepositCallback depositCallback) {
        if (TextUtils.isEmpty(userToken)) {
            if (depositCallback != null) {
                depositCallback.onErrorCode(3);
            }
            return;
        }
        // Validation mirrors fetchDeposit but reports through onErrorCode.
        if (depositId < 1) {
            if (depositCallback != null) {
                depositCallback.onErrorCode(10);
            }
            return;
        }

        HashMap<String, String> headers = new HashMap<>();

        headers.put("S2P-public_salt", AppConfig.getInstance().sessionKey);
        headers.put("S2P-api_id", AppConfig.getInstance().token);
        headers.put("S2P-device", "android");
        headers.put("S2P-token", userToken);
        headers.put("S2P-deposit_id", depositId + "");
        // statusCode is sent as given; no local check is made on it.
        headers.put("S2P-status_code", statusCode);
        DepositApi fetcher = ApiClient.getInstance().getApi();
        Call<PaymentResponse> validationQuery = fetcher.fetchValidation(ApiUrls.depositStatusUpdateUrl, headers);
        // On success DepositRetryCallback calls fetchDeposit with the same token and id, so the
        // caller ends with either the reloaded deposit or an error code.
        validationQuery.enqueue(new DepositRetryCallback(depositId, depositCallback, this, userToken, statusCode));
    }

}
