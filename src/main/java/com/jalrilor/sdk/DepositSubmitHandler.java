/*
 * Handles the reply to a deposit submission. When the reply carries a result, it empties and drops
 * the check list shared through DepositManager2, then reports the deposit id. Otherwise it reports
 * error code 2. Failures go to DepositManager2.handleSubmitDepositError together with the deposit
 * reference and the callback.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.SubmitDepositCallback;

import java.util.ArrayList;

public final class DepositSubmitHandler extends ApiCallback {
    public final DepositManager2 depositManager;
    public final SubmitDepositCallback callback;
    public final String depositReference;

    public DepositSubmitHandler(DepositManager2 depositManager, SubmitDepositCallback callback, String depositReference) {
        this.depositManager = depositManager;
        this.callback = callback;
        this.depositReference = depositReference;
    }

    @Override
    public final void handleSuccess(BaseResponse2 response) {
        // The cast expects a DepositResultResponse. A null response, or one without a result,
        // reaches error code 2 below.
        DepositResultResponse resultResponse = (DepositResultResponse) response;
        if (resultResponse != null && resultResponse.result != null) {
            long depositId = resultResponse.result.depositId;
            DepositManager2 depositManager = this.depositManager;
            ArrayList<Check> sessionChecks = depositManager.checks;
            if (sessionChecks != null && sessionChecks.size() > 0) {
                for (int i = 0; i < depositManager.checks.size(); i ++) {
                    ArrayList<Check> arrayList = depositManager.checks;
                    if (arrayList != null && arrayList.size() > i) {
                        depositManager.checks.remove(i);
                    }
                }
            }
            // Clearing here empties whatever the index loop above left in the list. Nulling the
            // field makes the next accepted capture in RecognizeCheckTask create a fresh list.
            ArrayList<Check> arrayList = depositManager.checks;
            if (arrayList != null) {
                arrayList.clear();
            }
            depositManager.checks = null;
            if (this.callback != null) {
                this.callback.OnSubmitDepositSuccess(depositId);
            }
        } else if (this.callback != null) {
            this.callback.OnSubmitDepositError(2);
        }
    }
    @Override
    public final void handleFailure(ArrayList errorMessages) {
        DepositManager2.handleSubmitDepositError(this.depositManager, errorMessages, this.depositReference, this.callback);
    }
}
