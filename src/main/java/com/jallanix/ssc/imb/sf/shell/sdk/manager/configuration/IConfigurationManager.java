package com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel.EntryPoint;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel.Event;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel.FunctionalLogUrlPattern;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel.Module;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only access to the shell configuration plus a few writable parts: the base URL and custom
 * key/value entries.
 */
public interface IConfigurationManager {

    /**
     * Shared-preferences key under which setBaseUrl persists the base URL and getBaseUrl looks for
     * an override.
     */
    String KEY_BASE_URL = "baseurl";

    int getCSRFExpiryTime();

    String getDistributorChannelID();

    String getDistributorId();

    /**
     * Provide the {@link com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel.EntryPoint} object for an entry point
     *
     * @param entryPointName Name of the entry point for which the {@link com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel.EntryPoint} object needs to be provided
     * @return The {@link com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel.EntryPoint} object for the provided entry point
     */
    EntryPoint getEntryPoint(String entryPointName);

    HashMap<String, EntryPoint> getEntryPointMap();

    HashMap<String, String> getEntryPointParameters(String entryPointName);

    Event getEvent(String eventName);

    List<String> getEventControlledProgressWhiteList();

    HashMap<String, Event> getEventMap();

    ConfigurationModel.EventParameterCacheState getEventParameterCacheState();

    List<FunctionalLogUrlPattern> getFunctionalLogUrlPattern();

    int getMinimumDacLvel();

    List<Module> getModuleList();

    String getSilentIdentifierCookieName();

    /**
     * Returns the target class of the named entry point, or null when no entry point has that
     * name.
     */
    Class<?> getTargetActivityClassNameByEntryPointName(String entryPointName);

    String getUserAgent();

    Map<String, Class<? extends BaseVmc>> getVmcMap();

    List<String> getWhiteListedUrlsForJsInterfaceInjection();

    int getminimumMemoryNeeded();

    boolean isAnalyticsLogEnabled();

    boolean isCSRFEnabled();

    boolean isCryptosupportEnabled();

    boolean isFunctionalLogEnabled();

    boolean isModuleAvailable(String moduleName);

    boolean isNavigationControllerConnectionCheck();

    boolean isSecureScreenEnabled();

    /**
     * Provides the configuration BaseUrl.
     *
     * @return Configuration base URL
     */
    String getBaseUrl();

    void setBaseUrl(String baseUrl);

    /**
     * Replaces the current configuration and makes the next getBaseUrl check shared preferences
     * again.
     */
    void loadConfiguration(ConfigurationModel configuration);

    long getKeepAliveSessionInterval();
    boolean isKeepAliveSessionActive();
    long getUISessionTimeout();

    long getConnectionTimeout();
    long getSocketTimeout();

    /**
     * The method sets new custom configuration.
     */
    String setCustomConfiguration(String key, String value);

    void setCustomConfiguration(Map<String, String> from);

    /**
     * The method removes and provides the custom configuration value for the key provided.
     */
    String removeCustomConfiguration(String key);

    /**
     * The method provides the custom configuration value for the key provided.
     */
    String getCustomConfiguration(String key);

    /**
     * True only for a non-blank name that is a key of the entry point map.
     */
    boolean isValidEntryPoint(String entryPointName);

    /**
     * Returns the info if the web content debugging is enabled in the app or not
     *
     * @return Web content debugging is enabled or not
     */
    boolean isWebContentDebuggingEnabled();
}
