/*
 * Implements the configuration manager by delegating nearly every query to a ConfigurationModel
 * held in the public field configuration. That model is obtained lazily by getConfiguration, which
 * deserialises a stored object on first access and runs extractConfigInfo on it, or is supplied
 * through loadConfiguration and setConfiguration. The base URL is read once from shared
 * preferences through the storage manager from ManagerFactory; later calls read it from the model
 * until loadConfiguration re-arms that lookup. Some getters fall back to a default or null when
 * the model is missing or a call throws, while others dereference the model directly.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.impl;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.IConfigurationManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.IStorageManager;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel.EntryPoint;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel.Event;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel.EventParameterCacheState;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel.FunctionalLogUrlPattern;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel.Module;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.Utils;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigurationManagerApi implements IConfigurationManager {

    public static final String TAG = "ConfigurationManagerApi";
    /**
     * While true, the next getBaseUrl consults shared preferences. It is cleared once a lookup
     * completes, and loadConfiguration sets it back to true.
     */
    public boolean mCheckBaseUrlInPreferences = true;
    /**
     * Stays null until getConfiguration deserialises a model or setConfiguration assigns one.
     * Assigning this field directly skips the extractConfigInfo call that both of those paths
     * make.
     */
    public ConfigurationModel configuration = null;

    public ConfigurationManagerApi() {
        BLog.e(TAG, "Constructor explicitly");
    }

    @Override
    public String getBaseUrl() {

        // Stays empty if the preference lookup throws, so in that case the caller gets an empty
        // string rather than the model's URL.
        String urlToReturn = "";

        if (mCheckBaseUrlInPreferences) {
            try {
                String baseUrlInPreference =
                        ManagerFactory.getInstance().getStorageManager().getFromSharedPreferences(IConfigurationManager.KEY_BASE_URL, null);
                // Cleared before the value is checked, so a missing preference also stops later
                // lookups. If the storage call throws, this line is not reached and the next call
                // retries.
                mCheckBaseUrlInPreferences = false;
                if (baseUrlInPreference != null) {
                    urlToReturn = baseUrlInPreference;
                    // Copies the stored URL into the model so that later calls, with the flag
                    // cleared, read the same value from the model.
                    getConfiguration().setBaseUrl(baseUrlInPreference);
                } else {
                    return getConfiguration().getBaseUrl();
                }
            } catch (Exception e) {
                BLog.e(TAG, "Please set BaseUrl in ConfigurationManager", e);
            }
        } else {
            urlToReturn = getConfiguration().getBaseUrl();
        }

        return urlToReturn;
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        // The storage manager is fetched first, but if the model is null the next line throws
        // before anything is persisted.
        IStorageManager storageManager = ManagerFactory.getInstance().getStorageManager();
        getConfiguration().setBaseUrl(baseUrl);
        // Persisting under KEY_BASE_URL means a later getBaseUrl, once loadConfiguration re-arms
        // the flag, picks this URL up in preference to the newly loaded model's URL.
        storageManager.writeInSharedPreferences(IConfigurationManager.KEY_BASE_URL, baseUrl);
    }

    @Override
    public int getCSRFExpiryTime() {
        return getConfiguration().getCSRFExpiryTime();
    }

    /**
     * @return the configuration, deserialised on first access
     */
    public ConfigurationModel getConfiguration() {
        // Deserialisation is attempted only while the field is null. If the result is not a
        // ConfigurationModel or the call throws, the field stays null, null is returned, and the
        // next call tries again.
        if (this.configuration == null) {
            try {
                Object obj = Utils.deserialize("bnp_shell_configuration");
                if (obj instanceof ConfigurationModel) {
                    this.configuration = (ConfigurationModel) obj;
                    // Runs once on the freshly deserialised model, matching what setConfiguration
                    // does for a supplied one.
                    configuration.extractConfigInfo();
                }
            } catch (Exception e) {
                BLog.e(TAG, "Exception during deserialising configuration: " + e.getMessage(), e);
            }
        }
        return configuration;
    }

    @Override
    public long getConnectionTimeout() {
        // Any exception, including a NullPointerException from a missing model, falls back to
        // 10000.
        try {
            return getConfiguration().getConnectionTimeout();
        } catch (Exception e) {
            BLog.d(TAG, "Could not retrieve Connection Timeout from Configuration. Default Connection timeout has been used.");
            return 10000;
        }
    }

    @Override
    public String setCustomConfiguration(String key, String value) {
        return getConfiguration().setCustomConfiguration(key, value);
    }

    @Override
    public void setCustomConfiguration(Map<String, String> from) {
        getConfiguration().setCustomConfiguration(from);
    }

    @Override
    public String getCustomConfiguration(String key) {
        return getConfiguration().getCustomConfiguration(key);
    }

    @Override
    public String removeCustomConfiguration(String key) {
        return getConfiguration().removeCustomConfiguration(key);
    }

    @Override
    public String getDistributorChannelID() {
        return getConfiguration().getDistributorChannelID();
    }

    @Override
    public String getDistributorId() {
        return getConfiguration().getDistributorId();
    }

    @Override
    public HashMap<String, EntryPoint> getEntryPointMap() {
        // Returns null when no model is available; otherwise it logs the map and returns it,
        // calling getConfiguration three times along the way.
        if (getConfiguration() != null) {
            BLog.e(TAG, "getEntryPointMap" + getConfiguration().getEntryPointMap());
        } else {
            BLog.e(TAG, "getConfiguration null");
            return null;
        }
        return getConfiguration().getEntryPointMap();
    }

    @Override
    public HashMap<String, String> getEntryPointParameters(String entryPointName) {
        return getConfiguration().getEntryPointParameters(entryPointName);
    }

    @Override
    public EntryPoint getEntryPoint(String entryPointName) {
        EntryPoint entryPoint = null;
        // Returns null when either the map or the key is missing; getEntryPointMap runs and logs
        // twice here.
        if (getEntryPointMap() != null) {
            entryPoint = getEntryPointMap().get(entryPointName);
        }
        return entryPoint;
    }

    @Override
    public Event getEvent(String eventName) {
        Event event = null;
        if (getEventMap() != null) {
            event = getEventMap().get(eventName);
        }
        return event;
    }

    @Override
    public List<String> getEventControlledProgressWhiteList() {
        // With no model, callers get a new empty list instead of null.
        if (getConfiguration() != null) {
            return getConfiguration().getEventControlledProgressWhiteList();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public HashMap<String, Event> getEventMap() {
        if (getConfiguration() != null) {
            return getConfiguration().getEventMap();
        } else {
            BLog.e(TAG, "getConfiguration null");
            return null;
        }
    }

    @Override
    public EventParameterCacheState getEventParameterCacheState() {
        // DISABLED_ALL is the default state when no model is available.
        return (getConfiguration() != null) ? getConfiguration().getEventParameterCacheState() : EventParameterCacheState.DISABLED_ALL;
    }

    @Override
    public List<FunctionalLogUrlPattern> getFunctionalLogUrlPattern() {
        return getConfiguration().getFunctionalLogUrlPatterns();
    }

    @Override
    public long getKeepAliveSessionInterval() {
        // Like the other plain delegations here, this throws NullPointerException when
        // getConfiguration returns null.
        return getConfiguration().getKeepAliveSessionInterval();
    }

    @Override
    public int getMinimumDacLvel() {
        return getConfiguration().getMinimumDacLvel();
    }

    @Override
    public List<Module> getModuleList() {
        return getConfiguration().getModuleList();
    }

    @Override
    public String getSilentIdentifierCookieName() {
        return getConfiguration().getSilentIdentifierCookieName();
    }

    @Override
    public long getSocketTimeout() {
        try {
            return getConfiguration().getSocketTimeout();
        } catch (Exception e) {
            BLog.d(TAG, "Could not retrieve Connection Timeout from Configuration. Default socket timeout has been used.");
            return 10000;
        }
    }

    @Override
    public Class<?> getTargetActivityClassNameByEntryPointName(String entryPointName) {
        // Unlike getEntryPoint, this reads the map straight from the model, so a null model or map
        // throws instead of returning null.
        EntryPoint entryPoint = getConfiguration().getEntryPointMap().get(entryPointName);
        if (entryPoint != null) {
            return entryPoint.getTarget();
        } else {
            return null;
        }
    }

    @Override
    public long getUISessionTimeout() {
        return getConfiguration().getUISessionTimeout();
    }

    @Override
    public String getUserAgent() {
        return getConfiguration().getUserAgent();
    }

    @Override
    public Map<String, Class<? extends BaseVmc>> getVmcMap() {
        if (getConfiguration() != null) {
            Map<String, Class<? extends BaseVmc>> vmcMap = getConfiguration().getVmcMap();
            BLog.e(TAG, "getVmcMap" + vmcMap);
            return vmcMap;
        }
        BLog.e(TAG, "getConfiguration null");
        return null;
    }

    @Override
    public List<String> getWhiteListedUrlsForJsInterfaceInjection() {
        return (getConfiguration() != null) ? getConfiguration().getWhitelistedUrlsForJsInterfaceInjection() : null;
    }

    @Override
    public int getminimumMemoryNeeded() {
        try {
            // Falls back to 1 if the model is missing or the call throws.
            return getConfiguration().getMinimumMemoryNeeded();
        } catch (Exception e) {
            return 1;
        }
    }

    @Override
    public boolean isAnalyticsLogEnabled() {
        return getConfiguration().getIsAnalyticsLogEnabled();
    }

    @Override
    public boolean isCSRFEnabled() {
        return getConfiguration().isCSRFEnabled();
    }

    @Override
    public boolean isCryptosupportEnabled() {
        return getConfiguration().isCryptosupportEnabled();
    }

    @Override
    public boolean isFunctionalLogEnabled() {
        return getConfiguration().getIsFunctionalLogEnabled();
    }

    @Override
    public boolean isKeepAliveSessionActive() {
        return getConfiguration().isKeepAliveSessionActive();
    }

    @Override
    public boolean isModuleAvailable(String entryName) {

        boolean isModuleAvailable = false;

        Map<String, EntryPoint> entryPointMap = getConfiguration().getEntryPointMap();
        // The result is true only when the name is a key in the entry-point map and that entry
        // reports enabled. For example, a present but disabled entry yields false and logs a
        // message.
        boolean isValidEntryPointName = entryPointMap.containsKey(entryName);

        BLog.e(TAG, "isValidEntryPoint--" + isValidEntryPointName);
        if (isValidEntryPointName) {
            EntryPoint entryPointModel = entryPointMap.get(entryName);
            boolean isModuleEnbled = entryPointModel.isEnabled();

            if (isModuleEnbled) {
                isModuleAvailable = true;
            } else {
                isModuleAvailable = false;
                BLog.e(TAG, "Module for the entry point is disabled");
            }
        } else {
            isModuleAvailable = false;
        }

        return isModuleAvailable;
    }

    @Override
    public boolean isNavigationControllerConnectionCheck() {
        return getConfiguration().isNavigationControllerCheckConnection();
    }

    @Override
    public boolean isSecureScreenEnabled() {
        // Returns false when no model is available.
        return getConfiguration() != null && getConfiguration().isSecureScreenEnabled();
    }

    @Override
    public boolean isValidEntryPoint(String entryName) {

        boolean result = false;
        // Null, empty and whitespace-only names are rejected before the lookup; for example, "  "
        // trims to "" and gives false. The lookup itself uses the untrimmed name, so " home "
        // matches only a key containing those spaces.
        if (entryName != null && !"".equals(entryName.trim())) {
            if (getConfiguration().getEntryPointMap().containsKey(entryName)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public boolean isWebContentDebuggingEnabled() {
        return getConfiguration().isWebContentDebuggingEnabled();
    }

    @Override
    public void loadConfiguration(ConfigurationModel configurationModel) {
        // Order matters here: the model is installed and extractConfigInfo runs first. The base
        // URL check is then re-armed so a URL stored in preferences overrides the new model's URL
        // on the next getBaseUrl. Only after that is the model notified through
        // onConfigurationLoaded.
        setConfiguration(configurationModel);
        mCheckBaseUrlInPreferences = true;
        configurationModel.onConfigurationLoaded();
    }

    public void setConfiguration(ConfigurationModel config) {
        this.configuration = config;
        // Passing null stores null in the field and then throws NullPointerException here.
        this.configuration.extractConfigInfo();
    }
}
