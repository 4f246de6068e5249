package com.jalrilor.sdk.interfaces;

/**
 * The SubmitDepositCallback interface provide methods to monitor the SubmitDeposit process.
 */
public interface SubmitDepositCallback extends BaseCallback {
    /**
     * This uses 4, right after the shared codes 1 to 3, rather than the 10+ range the other
     * callbacks use.
     */
    int ERROR_IMAGES_INVALID = 4;

    /**
     * Notify on SubmitDeposit success to app
     * @param depositId the deposit id
     */
    void OnSubmitDepositSuccess(long depositId);

    /**
     * Notify on SubmitDeposit error to app
     * @param error the error
     */
    void OnSubmitDepositError(@SubmitDepositErrorCode int error);
}
