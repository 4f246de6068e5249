package com.jalrilor.sdk.interfaces;

/**
 * The NewDepositWithScanboxCallBack interface provide methods to monitor the NewDepositWithScanbox process.
 */
public interface NewDepositWithScanboxCallBack extends BaseCallback {
    /**
     * Notify on NewDepositWithScanbox success to app
     */
    void OnNewDepositWithScanboxSuccess();

    /**
     * Notify on NewDepositWithScanbox error to app
     * @param error the error
     */
    void OnNewDepositWithScanboxError(@NewDepositWithScanboxErrorCode int error);
}
