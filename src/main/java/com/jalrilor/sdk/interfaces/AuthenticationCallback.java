package com.jalrilor.sdk.interfaces;

/**
 * The AuthenticationCallback interface provide methods to monitor the Authentication process.
 */
public interface AuthenticationCallback extends BaseCallback {
    /**
     * Codes 10 to 15 are specific to authentication. They start at 10 so they stay clear of the
     * shared BaseCallback codes 1 to 3.
     */
    int AUTHENTICATION_IBAN_EMPTY = 10;
    int AUTHENTICATION_BIC_EMPTY = 11;
    int AUTHENTICATION_IBAN_INVALID= 12;
    int AUTHENTICATION_FIRST_NAME_INVALID= 13;
    int AUTHENTICATION_LAST_NAME_INVALID= 14;
    int AUTHENTICATION_CODE_GROUP_INVALID= 15;

    /**
     * Notify on authentication success to app
     */
    void OnAuthenticationSuccess();

    /**
     * Notify on authentication error to app
     * @param error the error
     */
    void OnAuthenticationError(@AuthenticationErrorCode int error);
}
