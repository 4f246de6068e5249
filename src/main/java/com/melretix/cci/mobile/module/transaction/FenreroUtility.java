/*
 * Carries out Fenrero setup, session and push-notification calls for the module. Connection work
 * is delegated to the MD utility from the static com.melretix.service ServiceFactory. Push enable
 * and disable go through the alert service provider of the mdservice ServiceFactory singleton.
 * Because both classes are named ServiceFactory, the static one is always written with its full
 * package name. The push-disabled flag and the request timeout are not sent to Fenrero here; they
 * are stored in Config. The re-initialise methods use the context held by
 * ApplicationContextHolder, so that holder must already have a context when they run.
 */
package com.melretix.cci.mobile.module.transaction;

import android.app.Application;
import android.content.Context;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.transaction.utils.saml.SamlHook;
import com.melretix.service.model.service.response.alert.DeviceRegisterResponse;
import com.melretix.service.fenrero.config.CCIFenreroConfig;

public class FenreroUtility implements com.melretix.cci.mobile.module.transaction.utils.FenreroUtility {

    @Override
    public void init() {
        com.melretix.service.factory.ServiceFactory.getMDUtility().init();
    }

    @Override
    public void reInitialiseFenrero() {
        Context context = ApplicationContextHolder.getInstance().getApplicationContext();
        // A null config is passed, which leaves the choice of connection settings to
        // reInitFenreroSettings itself.
        com.melretix.service.factory.ServiceFactory.getMDUtility().reInitFenreroSettings(context, null);
    }

    @Override
    public void performFenreroLogin() {
        // Login asks the MD utility to obtain a SAML and send it to Fenrero. Completion is not
        // reported back through this method.
        com.melretix.service.factory.ServiceFactory.getMDUtility().requestSamlAndSendToFenrero();
    }

    @Override
    public void performFenreroLogout() {
        // Logout is an empty SAML sent to Fenrero, not a separate logout call.
        com.melretix.service.factory.ServiceFactory.getMDUtility().sendEmptySamlToFenrero();
    }

    @Override
    public void setIsFenreroPushDisabledOnClient(boolean isFenreroPushDisabledOnClient) {
        // Only the flag is stored in Config. No call to Fenrero happens at this point.
        Config.getInstance().setIsFenreroPushDisabledOnClient(isFenreroPushDisabledOnClient);
    }

    @Override
    public void setFenreroRequestResponseTimeout(int responseTiemout) {
        // The timeout is stored in Config for later reads. The value is not validated here.
        Config.getInstance().setFenreroRequestResponseTimeout(responseTiemout);
    }

    @Override
    public void setSamlHook(SamlHook hook) {
        // The hook is handed to the MD utility, which uses it for its SAML handling.
        com.melretix.service.factory.ServiceFactory.getMDUtility().setSamlHook(hook);
    }

    @Override
    public void initFenreroSettings(Application application) {
        com.melretix.service.factory.ServiceFactory.getMDUtility().initFenreroSettings(application);
    }

    @Override
    public void disablePushNotification( String token, RequestCallback<DeviceRegisterResponse> callback) {
        // Both push calls pass the token and callback through unchanged. Their result arrives only
        // through the callback as a DeviceRegisterResponse.
        ServiceFactory.getInstance().getAlertServiceProvider().disableNotification(token, callback);
    }

    @Override
    public void enablePushNotification( String token, RequestCallback<DeviceRegisterResponse> callback) {
        ServiceFactory.getInstance().getAlertServiceProvider().enableNotification(token, callback);
    }

    @Override
    public void initFenreroSettings(Application application, CCIFenreroConfig config) {
        com.melretix.service.factory.ServiceFactory.getMDUtility().initFenreroSettings(application, config);
    }

    /**
     * Re-initialises the Fenrero settings with the given connection config.
     **/
    @Override
    public void reInitialiseFenrero(CCIFenreroConfig config) {
        Context context = ApplicationContextHolder.getInstance().getApplicationContext();
        // This works like the no-argument reInitialiseFenrero but passes the caller's config
        // instead of null.
        com.melretix.service.factory.ServiceFactory.getMDUtility().reInitFenreroSettings(context, config);
    }
}
