package com.jalrilor.sdk.interfaces;

/**
 * The NewDepositCallback interface provide methods to monitor the NewDeposit process.
 */
public interface NewDepositCallback extends BaseCallback {
    /**
     * Notify on NewDeposit success to app
     */
    void OnNewDepositSuccess(boolean isCreated);

    /**
     * Notify on NewDeposit error to app
     * @param error the error
     */
    void OnNewDepositError(@NewDepositErrorCode int error);
}
