package com.melretix.cci.mobile.module.transaction.utils;

import com.melretix.cci.mobile.module.core.configuration.LanguageChangeCallback;
import com.melretix.cci.mobile.module.core.utilities.Language;

/**
 * Language selection for the SDK; the callback passed to changeLanguage receives the result.
 */
public interface LanguageUtility {
    /**
     * Method to make the language change call
     * @param language
     * @param lScreenCallback
     */
    void changeLanguage(Language language, LanguageChangeCallback lScreenCallback);

    /**
     * get the default language using the configuration
     * @return
     */
    Language getDefaultLanguage();

    /**
     * set the default language
     * @param language
     */
    void setDefaultLanguage(Language language);
}
