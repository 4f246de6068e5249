/*
 * Changes and stores the display language. changeLanguage sends an asynchronous "updateLanguage"
 * request through the Fenrero service facade and reports the outcome through an optional
 * LanguageChangeCallback. It does not write the new language to Config. setDefaultLanguage sets
 * the language on the facade and in Config, and getDefaultLanguage reads the Config value back.
 */
package com.melretix.cci.mobile.module.transaction;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.configuration.LanguageChangeCallback;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.Language;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.service.fenrero.facade.FenreroServiceFacade;
import com.melretix.service.fenrero.factory.FenreroFacadeFactory;

public class LanguageUtility implements com.melretix.cci.mobile.module.transaction.utils.LanguageUtility {

    public static final String TAG = "Language Utility";

    @Override
    public void changeLanguage(final Language lang, final LanguageChangeCallback languageChangeCallback) {
        // Concatenating with "" means a null lang is logged as the text null. The lang.name()
        // calls further down would still throw on a null lang.
        LogProvider.logger.d( TAG, "" + lang );

        FenreroServiceFacade fenreroServiceFacade = FenreroFacadeFactory.INSTANCE.getFenreroServiceFacade();

        // The variable has the raw RequestCallback type, but the object is a
        // RequestCallback<String>, matching the String.class response type in the request below.
        RequestCallback requestCallback = new RequestCallback<String>() {

            @Override
            public void onError(MarketDataServiceException marketDataServiceException) {
                LogProvider.logger.i( TAG, "Update Lang Fail " + marketDataServiceException);
                // The caller's callback may be null; a failure is then only logged.
                if(languageChangeCallback != null) {
                    languageChangeCallback.onFail();
                }
            }

            @Override
            public void onDataChanged(String response) {
                LogProvider.logger.i(TAG, "Update Lang Success : " + response);
                if(languageChangeCallback != null) {
                    // The success callback receives the enum name unchanged, while the request
                    // below sends it in upper case. For example, a constant named En would be sent
                    // as "EN" but reported as "En".
                    languageChangeCallback.onSuccess(lang.name());
                }

            }
        };
        // The request is only queued here, so the method returns before either callback runs.
        fenreroServiceFacade.sendRequestMessage("updateLanguage", lang.name().toUpperCase(), String.class, requestCallback);
    }

    @Override
    public void setDefaultLanguage(Language language) {
        // Sets the language on the Fenrero facade first and then stores it in Config, so both hold
        // the same default.
        FenreroServiceFacade fenreroServiceFacade = FenreroFacadeFactory.INSTANCE.getFenreroServiceFacade();
        fenreroServiceFacade.setLanguage(language);
        Config.getInstance().setDefaultLanguage(language);
    }

    @Override
    public Language getDefaultLanguage() {
        // This returns the value most recently stored by setDefaultLanguage, not one changed
        // through changeLanguage.
        return Config.getInstance().getDefaultLanguage();
    }


}
