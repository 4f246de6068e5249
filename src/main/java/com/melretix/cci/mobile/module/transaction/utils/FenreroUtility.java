package com.melretix.cci.mobile.module.transaction.utils;

import android.app.Application;

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.transaction.utils.saml.SamlHook;
import com.melretix.service.model.service.response.alert.DeviceRegisterResponse;
import com.melretix.service.fenrero.config.CCIFenreroConfig;

/**
 * Lifecycle and settings for the FENRERO connection; call initFenreroSettings before the login, push
 * or reinitialise calls.
 */
public interface FenreroUtility {

    void init();

    void performFenreroLogout();

    void performFenreroLogin();

    void initFenreroSettings(Application application);

    /**
     * The variant with a config lets the caller supply its own FENRERO settings.
     */
    void initFenreroSettings(Application lApplication, CCIFenreroConfig ccFenreroConfig);

    /**
     * to send push notification enable request
     *
     * @param responseCallback
     */
    void enablePushNotification(final String processID, final RequestCallback<DeviceRegisterResponse> responseCallback);

    /**
     * to send push notification disable request
     */
    void disablePushNotification(final String processID, final RequestCallback<DeviceRegisterResponse> responseCallback);

    /**
     * enable/disable Fenrero push on the client
     * @param is_disabled
     */
    void setIsFenreroPushDisabledOnClient(final boolean is_disabled);

    /**
     * Exposed only to change for SAML calls.
     * @param samlHook
     */
    void setSamlHook(final SamlHook samlHook);
    /**
     * Method to reinitialise Fenrero with all the pre configured setting.
     */
    void reInitialiseFenrero();

    /**
     * Method to reinitialise Fenrero with all the pre configured setting.
     */
    void reInitialiseFenrero(CCIFenreroConfig ccFenreroConfig);

    /**
     * Set the response time out for Fenrero request
     * @param time
     */
    void setFenreroRequestResponseTimeout(final int time);
}
