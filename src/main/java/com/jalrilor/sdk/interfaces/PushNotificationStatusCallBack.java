package com.jalrilor.sdk.interfaces;

/**
 * The PushNotificationStatusCallBack interface provide methods to monitor the PushNotificationStatus process.
 */
public interface PushNotificationStatusCallBack {
    /**
     * These match BaseCallback's values, but this interface does not extend it and has no IntDef,
     * so there is no token-expired code and lint checks nothing.
     */
    int ERROR_NETWORK = 1;
    int ERROR_API = 2;

    /**
     * Notify on PushNotificationStatus success to app
     * @param pushNotificationStatus The push notification status (true ON, false OFF)
     */
    void OnPushNotificationStatusSuccess(boolean pushNotificationStatus);

    /**
     * Notify on PushNotificationStatus error to app
     */
    void OnPushNotificationStatusError(int error);
}
