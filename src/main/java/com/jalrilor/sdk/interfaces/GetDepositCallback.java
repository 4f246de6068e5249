package com.jalrilor.sdk.interfaces;

import com.jalrilor.sdk.DepositDetails;

/**
 * The GetDepositCallback interface provide methods to monitor the GetDeposit process.
 */
public interface GetDepositCallback extends BaseCallback {
    /**
     * Codes 10 and 11 are specific to fetching a deposit and have the same numbers as the cancel
     * and post ids.
     */
    int GET_DEPOSIT_ID_REQUIRED = 10;
    int GET_DEPOSIT_ID_INVALID = 11;

    /**
     * Notify on GetDeposit success to app
     * @param deposit the received deposit details
     */
    void OnGetDepositSuccess(DepositDetails deposit);

    /**
     * Notify on GetDeposit error to app
     */
    void OnGetDepositError(@GetDepositErrorCode int error);
}
