package com.alremex.bfi.sea.wrapper.client.manager;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

/**
 * The Interface IAbstractListener.
 */
public interface IAbstractListener {

    /**
     * On succeeded.
     *
     * @param customData the custom data
     * @return the sdk common response
     */
    SdkCommonResponse onSucceeded(String customData);

    /**
     * On error.
     *
     * @param message the message
     * @return the sdk common response
     */
    SdkCommonResponse onError(String message);

    /**
     * On canceled.
     */
    void onCanceled();

    /**
     * Stop listening.
     */
    void stopListening();
}
