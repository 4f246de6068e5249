/*
 * Hands out the module's utility implementations from one provider instance. The instance lives in
 * the nested Loader class, so the JVM creates it the first time getInstance touches Loader. The
 * CCI, language, Fenrero and visible utilities are each created on their first getter call and
 * then reused. The fields are public, so a caller can also read or replace them directly. The
 * blacklist utility is not cached here; it is fetched from ServiceFactory on every call.
 */
package com.melretix.cci.mobile.module.transaction;

import com.melretix.configs.BlacklistUtility;
import com.melretix.service.factory.ServiceFactory;

public class ConfigProvider {

    public CCIUtility cciUtility;
    public LanguageUtility languageUtility;
    public FenreroUtility fenreroUtility;
    public VisibleUtility visibleUtility;

    /**
     * Class initialisation of Loader builds INSTANCE exactly once, when getInstance first reads
     * it.
     */
    public static class Loader {
        public static final ConfigProvider INSTANCE = new ConfigProvider();
    }

    public static ConfigProvider getInstance() {
        return ConfigProvider.Loader.INSTANCE;
    }

    public BlacklistUtility getBlacklistUtility() {
        // Nothing is stored, so every call returns whatever ServiceFactory supplies at that
        // moment.
        return  ServiceFactory.getBlacklistUtility();
    }

    public com.melretix.cci.mobile.module.transaction.utils.CCIUtility getCciUtility() {
        // The instance is created only while the field is null. Setting the public field to null
        // causes a new CCIUtility to be built on the next call.
        if (cciUtility == null) {
            cciUtility = new CCIUtility();
        }
        return cciUtility;
    }

    public com.melretix.cci.mobile.module.transaction.utils.LanguageUtility getLanguageUtility() {
        if (languageUtility == null) {
            languageUtility = new LanguageUtility();
        }
        return languageUtility;
    }

    public com.melretix.cci.mobile.module.transaction.utils.FenreroUtility getFenreroUtility() {
        if (fenreroUtility == null) {
            fenreroUtility = new FenreroUtility();
        }
        return fenreroUtility;
    }

    public com.melretix.cci.mobile.module.transaction.utils.VisibleUtility getVisibleUtility() {
        if (visibleUtility == null) {
            visibleUtility = new VisibleUtility();
        }
        return visibleUtility;
    }
}
