package com.jalrilor.sdk.interfaces;

import com.jalrilor.sdk.DepositDetails;

/**
 * The CancelDepositCallback interface provide methods to monitor the CancelDeposit process.
 */
public interface CancelDepositCallback extends BaseCallback {
    /**
     * Other callbacks also use 10 and 11, so a code is only meaningful together with the callback
     * that reports it.
     */
    int CANCEL_DEPOSIT_ID_REQUIRED = 10;
    int CANCEL_DEPOSIT_ID_INVALID = 11;

    /**
     * Notify on CancelDeposit success to app with received deposit details
     * @param deposit The canceled deposit details
     */
    void OnCancelDepositSuccess(DepositDetails deposit);

    /**
     * Notify on CancelDeposit error to app
     * @param error the error
     */
    void OnCancelDepositError(@CancelDepositErrorCode int error);
}
