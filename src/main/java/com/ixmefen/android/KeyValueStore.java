/*
 * Abstract storage and environment access: app version, platform, device and session ids, consent
 * configuration, preferences, async execution and listeners. EventTracker writes screen dimensions
 * through putValue and calls flush before changing the queue thread.
 */
package com.ixmefen.android;

public abstract class KeyValueStore {
	public abstract String getAppVersion();
	
	public abstract String getPlatform();
	
	public abstract String getDeviceId();
	
	/**
	 * getString and getValue are separate lookups; both OrEmpty wrappers turn null into an empty
	 * string.
	 */
	public final String getStringOrEmpty(final String key) {
		String value = getString(key);
		if (value == null) {
			value = "";
		}
		return value;
	}
	
	public abstract String getString(final String key);
	
	public abstract String getSessionId();
	
	public abstract ConsentBasis getConfig();
	
	public final String getValueOrEmpty(final String key) {
		String value = getValue(key);
		if (value == null) {
			value = "";
		}
		return value;
	}
	
	public abstract String getUserAgent();
	
	public abstract String getValue(final String key);
	
	public abstract boolean isDebug();
	
	public abstract boolean isRunning();
	
	public abstract void setPreference(final String key, final String value);
	
	public abstract void runAsync(final Runnable action);
	
	public abstract void addListener(final StateListener stateListener);
	
	public abstract void setHandler(final PositionListener pComponentListener);
	
	public abstract void putValue(final String key, final String value);
	
	public abstract void flush();
}
