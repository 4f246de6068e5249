/*
 * Forwards every session operation to a replaceable ISessionManager. These cover starting and
 * stopping the session, app visibility, timer resets, cookies, the Dac level upgrade flag and the
 * Axes values. The proxy stores no state of its own, so every getter reports whatever the current
 * delegate holds. After setUnderlyingSessionManager swaps the delegate, values set on the previous
 * delegate can no longer be reached through the proxy.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager;

import android.content.Context;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.session.ISessionManager;

final public class ProxySessionManager implements ISessionManager {
	
	/**
	 * This field is public and replaceable. Every method dereferences it without a null check, so
	 * a null delegate makes each call throw NullPointerException.
	 */
	public ISessionManager underlyingSessionManager;
	
	/**
	 * Constructor for <b>ProxySessionManager</b>. 
	 * @param underlyingSessionManager
	 */
	public ProxySessionManager(ISessionManager underlyingSessionManager) {
		this.underlyingSessionManager = underlyingSessionManager;
	}

	@Override
	public void setSessionFlag(boolean flag) {
		underlyingSessionManager.setSessionFlag(flag);
	}

	@Override
	public boolean isSessionStarted() {
		return underlyingSessionManager.isSessionStarted();
	}

	@Override
	public void startSession( Context context) {
		underlyingSessionManager.startSession( context);
	}

	@Override
	public void stopSession() {
		underlyingSessionManager.stopSession();
	}

	@Override
	public void setAppVisible(boolean flag) {
		underlyingSessionManager.setAppVisible(flag);
	}

	@Override
	public boolean isAppVisible(){
		return underlyingSessionManager.isAppVisible();
	}

	/**
	 * This method takes a String named context, unlike resetUISessionTimeoutTimer, which takes an
	 * Android Context. The string is forwarded untouched.
	 */
	@Override
	public void resetKeepAliveSessionTimer( String context){
		underlyingSessionManager.resetKeepAliveSessionTimer( context);
	}

	@Override
	public void resetUISessionTimeoutTimer( Context context) {
		underlyingSessionManager.resetUISessionTimeoutTimer( context);
	}

	/**
	 * This setter and dacLevelUpdgradeResult both forward a boolean result. The proxy does not
	 * relate them, so any link between them and isDacLevelUpgradeResult is decided by the
	 * delegate.
	 */
	@Override
	public void setDacLevelUpgradeResult(boolean result) {
		underlyingSessionManager.setDacLevelUpgradeResult(result);
	}

	@Override
	public boolean isDacLevelUpgradeResult() {
		return underlyingSessionManager.isDacLevelUpgradeResult();
	}

	/**
	 * Sets underlyingSessionManager to proxySessionManager
	 * @param underlyingSessionManager
	 */
	public void setUnderlyingSessionManager(ISessionManager underlyingSessionManager) {
		this.underlyingSessionManager = underlyingSessionManager;
	}

	@Override
	public void dacLevelUpdgradeResult(boolean result) {
		underlyingSessionManager.dacLevelUpdgradeResult(result);
	}

	@Override
	public void setDefaultCookie( String defaultCookie) {
		underlyingSessionManager.setDefaultCookie(defaultCookie);
	}

	@Override
	public void setDeviceFeatureCookie( String defaultCookie) {
		underlyingSessionManager.setDeviceFeatureCookie(defaultCookie);
	}

	/**
	 * The proxy caches nothing, so the cookie returned comes from whichever delegate is current at
	 * the time of the call.
	 */
	@Override
	public String getDefaultCookie() {
		return underlyingSessionManager.getDefaultCookie();
	}

	@Override
	public String getDefaultDeviceFeatureCookie() {
		return underlyingSessionManager.getDefaultDeviceFeatureCookie();
	}

	@Override
	public String getAxesLanguage() {
		return underlyingSessionManager.getAxesLanguage();
	}

	@Override
	public void setAxesLanguage(String language) {
		underlyingSessionManager.setAxesLanguage(language);
	}

	@Override
	public void setAxesSiteId( String siteId){
		underlyingSessionManager.setAxesSiteId(siteId);
	}

	@Override
	public void setAxesTerritory( String territory){
		underlyingSessionManager.setAxesTerritory(territory);
	}

	@Override
	public void setAxesChannel( String channel){
		underlyingSessionManager.setAxesChannel(channel);
	}

	@Override
	public void setAxesAudience( String audience){
		underlyingSessionManager.setAxesAudience(audience);
	}

	@Override
	public void setAxesCookieNumber( String cookie){
		underlyingSessionManager.setAxesCookieNumber(cookie);
	}

	/**
	 * setAxesValues and each individual setAxes method reach the delegate separately. How they
	 * combine into the string returned here is decided there.
	 */
	@Override
	public String getAxesValues() {
		return underlyingSessionManager.getAxesValues();
	}

	@Override
	public void setAxesValues( String axesParameter) {
		underlyingSessionManager.setAxesValues(axesParameter);
	}

}
