/*
 * Builds the application-facing DepositDetails from a deposit detail reply. The deposit and each
 * of its cheques get a status message looked up in the AuthManager session, and the dates go
 * through DepositModel.formatDate. Failures go to DepositManager.handleDepositError with the
 * deposit id and token, so an expired session can refetch the same deposit.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.GetDepositCallback;

import java.util.ArrayList;

/**
 * Callback when fetching Deposit details
 */
public final class DepositDetailsCallback extends ApiCallback<DepositResponse> {

    public final int depositId;
    public final GetDepositCallback callback;
    public final DepositManager manager;

    public final String token;

    public DepositDetailsCallback(int depositId, DepositManager depositManager, GetDepositCallback callback, String token) {
        this.manager = depositManager;
        this.depositId = depositId;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void handleSuccess(DepositResponse response) {
        // A reply flagged successful but without a result is reported as code 2.
        if (response == null || response.result == null) {
            if (callback != null) {
                callback.OnGetDepositError(2);
            }
            return;
        }
        final DepositModel depositModel = response.result;
        ArrayList<Check> checks = new ArrayList<>();
        for (CheckDetails checkDetails : depositModel.cheques) {
            // Without an authenticated session the message is empty rather than failing.
            String message = AuthManager.getInstance().session == null ? "" : AuthManager.getInstance().session.getMessage(checkDetails.status);
            checks.add(new Check(checkDetails.amount, checkDetails.amountCaptured, checkDetails.image, checkDetails.extraCode2, checkDetails.extraCode3, checkDetails.extraCode4, message, checkDetails.status, checkDetails.checkId));
        }
        String message = AuthManager.getInstance().session == null ? "" : AuthManager.getInstance().session.getMessage(depositModel.status);
        String termsUrl = AuthManager.getInstance().session == null ? "" : AuthManager.getInstance().session.termsUrl;
        String privacyUrl = AuthManager.getInstance().session == null ? "" : AuthManager.getInstance().session.privacyUrl;
        // Status S51 selects the privacy URL and any other status the terms URL; both are empty
        // when there is no session.
        boolean isAcked = depositModel.status.equals("S51");
        String url = isAcked ? privacyUrl : termsUrl;
        DepositDetails depositDetails = new DepositDetails(message, depositModel.status, depositModel.depositId, depositModel.motif, depositModel.amount, DepositModel.formatDate(depositModel.createdAt), DepositModel.formatDate(depositModel.savedAt), DepositModel.formatDate(depositModel.canceledAt), url, DepositModel.formatDate(depositModel.postedAt), DepositModel.formatDate(depositModel.treatedAt), depositModel.chequeCount, checks);

        if (callback != null) {
            callback.OnGetDepositSuccess(depositDetails);
        }
    }

    @Override
    public void handleFailure(ArrayList<String> errors) {
        // Keeping token and depositId lets the error handler rebuild the request after a token
        // refresh.
        DepositManager.handleDepositError(manager, errors, token, depositId, callback);
    }

}
