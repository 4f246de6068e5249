package com.jalrilor.sdk.interfaces;

/**
 * The PushTokenCallback interface provide methods to monitor the PushToken process.
 */
public interface PushTokenCallback {
    /**
     * These match BaseCallback's values but are declared separately. The error parameter is a
     * plain int with no IntDef checking.
     */
    int ERROR_NETWORK = 1;
    int ERROR_API = 2;

    int ERROR_PUSH_TOKEN_INVALID = 10;

    /**
     * Notify on UpdatePushToken success to app
     */
    void OnUpdatePushTokenSuccess();

    /**
     * Notify on UpdatePushToken error to app
     * @param error the error
     */
    void OnUpdatePushTokenError(int error);
}
