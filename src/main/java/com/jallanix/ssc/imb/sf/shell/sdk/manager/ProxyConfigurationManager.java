/*
 * Each method reads mUnderlyingConfigurationManager at call time and passes arguments and return
 * values through unchanged, with no caching, checks or conversion. Consumers such as the
 * connection and logon managers hold this proxy. setUnderlyingConfigurationManager swaps the
 * target in place, so all of them see the new implementation on their next call. Values written
 * earlier through setBaseUrl, setCustomConfiguration or loadConfiguration live only in the
 * previous target and are not carried over by a swap.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.IConfigurationManager;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Proxy that forwards every configuration call to a replaceable underlying
 * configuration manager.
 */
public final class ProxyConfigurationManager implements IConfigurationManager {
	
	/**
	 * The proxy's only state; if it is null, every forwarded call throws NullPointerException.
	 */
	public IConfigurationManager mUnderlyingConfigurationManager;
	
	public ProxyConfigurationManager(IConfigurationManager theConfigurationManager) {
		mUnderlyingConfigurationManager = theConfigurationManager;
	}

	@Override
	public String getBaseUrl() {
		return mUnderlyingConfigurationManager.getBaseUrl();
	}


	@Override
	public long getConnectionTimeout() {
		return mUnderlyingConfigurationManager.getConnectionTimeout();
	}

	/**
	 * The key lookup and its result for an absent key are decided entirely by the underlying
	 * manager; the proxy adds no default.
	 */
	@Override
	public String getCustomConfiguration(String theKey) {
		return mUnderlyingConfigurationManager.getCustomConfiguration(theKey);
	}

	@Override
	public String getDistributorChannelID() {
		return mUnderlyingConfigurationManager.getDistributorChannelID();
	}

	@Override
	public String getDistributorId() {
		return mUnderlyingConfigurationManager.getDistributorId();
	}

	/**
	 * Entry points, their parameters and the entry-point map all come from whatever the current
	 * target loaded; the proxy keeps no copy.
	 */
	@Override
	public ConfigurationModel.EntryPoint getEntryPoint(String theEntryPointTarget) {
		return mUnderlyingConfigurationManager.getEntryPoint(theEntryPointTarget);
	}

	@Override
	public HashMap<String, ConfigurationModel.EntryPoint> getEntryPointMap() {
		// The map reference is returned as the target gives it; the proxy makes no copy.
		return mUnderlyingConfigurationManager.getEntryPointMap();
	}

	@Override
	public HashMap<String, String> getEntryPointParameters(String theEntryPointTarget) {
		return mUnderlyingConfigurationManager.getEntryPointParameters(theEntryPointTarget);
	}

	@Override
	public ConfigurationModel.Event getEvent(String theEventName) {
		return mUnderlyingConfigurationManager.getEvent(theEventName);
	}

	@Override
	public HashMap<String, ConfigurationModel.Event> getEventMap() {
		return mUnderlyingConfigurationManager.getEventMap();
	}

	@Override
	public int getMinimumDacLvel() {
		return mUnderlyingConfigurationManager.getMinimumDacLvel();
	}

	@Override
	public List<ConfigurationModel.Module> getModuleList() {
		return mUnderlyingConfigurationManager.getModuleList();
	}

	@Override
	public long getSocketTimeout() {
		return mUnderlyingConfigurationManager.getSocketTimeout();
	}

	/**
	 * Returns the Class object that the target resolves for the entry point name; the proxy does
	 * no lookup of its own.
	 */
	@Override
	public Class<?> getTargetActivityClassNameByEntryPointName(
			String theEntryPointName) {
		return mUnderlyingConfigurationManager.getTargetActivityClassNameByEntryPointName(theEntryPointName);
	}

	@Override
	public String getUserAgent() {
		return mUnderlyingConfigurationManager.getUserAgent();
	}

	/**
	 * The map reference is returned as the target gives it; the proxy makes no copy.
	 */
	@Override
	public Map<String, Class<? extends BaseVmc>> getVmcMap() {
		return mUnderlyingConfigurationManager.getVmcMap();
	}


	@Override
	public boolean isAnalyticsLogEnabled() {
		return mUnderlyingConfigurationManager.isAnalyticsLogEnabled();
	}

	@Override
	public boolean isCSRFEnabled() {
		return mUnderlyingConfigurationManager.isCSRFEnabled();
	}

	@Override
	public boolean isCryptosupportEnabled() {
		return mUnderlyingConfigurationManager.isCryptosupportEnabled();
	}

	@Override
	public boolean isFunctionalLogEnabled() {
		return mUnderlyingConfigurationManager.isFunctionalLogEnabled();
	}

	@Override
	public boolean isModuleAvailable(String theModuleName) {
		return mUnderlyingConfigurationManager.isModuleAvailable(theModuleName);
	}

	@Override
	public boolean isNavigationControllerConnectionCheck() {
		return mUnderlyingConfigurationManager.isNavigationControllerConnectionCheck();
	}

	@Override
	public boolean isSecureScreenEnabled() {
		return mUnderlyingConfigurationManager.isSecureScreenEnabled();
	}

	@Override
	public boolean isValidEntryPoint(String theEntryPointName) {
		return mUnderlyingConfigurationManager.isValidEntryPoint(theEntryPointName);
	}

	/**
	 * The loaded model reaches only the current target. After a swap, the new target starts
	 * without it unless loadConfiguration is called again.
	 */
	@Override
	public void loadConfiguration(ConfigurationModel theConfiguration) {
		mUnderlyingConfigurationManager.loadConfiguration(theConfiguration);
	}

	/**
	 * The return value is whatever the target reports for the removed key, passed back unchanged.
	 */
	@Override
	public String removeCustomConfiguration(String theKey) {
		return mUnderlyingConfigurationManager.removeCustomConfiguration(theKey);
	}

	/**
	 * Writes into the current target only, so a later swap loses this URL.
	 */
	@Override
	public void setBaseUrl(String theBaseUrl) {
		mUnderlyingConfigurationManager.setBaseUrl(theBaseUrl);
	}

	@Override
	public void setCustomConfiguration(Map<String, String> theCustomConfigurations) {
		// The map overload returns nothing, while the key/value overload passes back the target's
		// String result; both write into the current target only.
		mUnderlyingConfigurationManager.setCustomConfiguration(theCustomConfigurations);
	}

	@Override
	public String setCustomConfiguration(String theKey, String theValue) {
		return mUnderlyingConfigurationManager.setCustomConfiguration(theKey, theValue);
	}

	/**
	 * This method is not part of IConfigurationManager; ManagerFactory.setConfigurationManager
	 * reaches it. There is no null check, so passing null makes every later call throw.
	 */
	public void setUnderlyingConfigurationManager(IConfigurationManager theConfigurationManager) {
		mUnderlyingConfigurationManager = theConfigurationManager;
	}
	
	@Override
	public int getCSRFExpiryTime() {
		return mUnderlyingConfigurationManager.getCSRFExpiryTime();
	}

	@Override
	public boolean isWebContentDebuggingEnabled() {
		return mUnderlyingConfigurationManager.isWebContentDebuggingEnabled();
	}

	@Override
	public String getSilentIdentifierCookieName() {
		return mUnderlyingConfigurationManager.getSilentIdentifierCookieName();
	}

	@Override
	public long getUISessionTimeout() {
		return mUnderlyingConfigurationManager.getUISessionTimeout();
	}
	
	@Override
	public List<String> getWhiteListedUrlsForJsInterfaceInjection() {
		return mUnderlyingConfigurationManager.getWhiteListedUrlsForJsInterfaceInjection();
	}

	@Override
	public boolean isKeepAliveSessionActive() {
		return mUnderlyingConfigurationManager.isKeepAliveSessionActive();
	}

	@Override
	public long getKeepAliveSessionInterval() {
		return mUnderlyingConfigurationManager.getKeepAliveSessionInterval();
	}
	
	
	@Override
	public List<String> getEventControlledProgressWhiteList() {
		return mUnderlyingConfigurationManager.getEventControlledProgressWhiteList();
	}
	
	@Override
	public List<ConfigurationModel.FunctionalLogUrlPattern> getFunctionalLogUrlPattern() {
		return mUnderlyingConfigurationManager.getFunctionalLogUrlPattern();
	}

	@Override
	public ConfigurationModel.EventParameterCacheState getEventParameterCacheState() {
		return mUnderlyingConfigurationManager.getEventParameterCacheState();
	}

	@Override
	public int getminimumMemoryNeeded() {
		return mUnderlyingConfigurationManager.getminimumMemoryNeeded();
	}
	
}
