package com.jalrilor.sdk.interfaces;

import com.jalrilor.sdk.DepositDetails;

/**
 * The PostDepositCallback interface provide methods to monitor the PostDeposit process.
 */
public interface PostDepositCallback extends BaseCallback {
    /**
     * Codes 10 and 11 are specific to posting a deposit and have the same numbers as the get and
     * cancel codes.
     */
    int POST_DEPOSIT_ID_REQUIRED = 10;
    int POST_DEPOSIT_ID_INVALID = 11;

    /**
     * Notify on PostDeposit success to app with received deposit details
     * @param deposit The posted deposit details
     */
    void OnPostDepositSuccess(DepositDetails deposit);

    /**
     * Notify on PostDeposit error to app
     * @param error the error
     */
    void OnPostDepositError(@PostDepositErrorCode int error);
}
