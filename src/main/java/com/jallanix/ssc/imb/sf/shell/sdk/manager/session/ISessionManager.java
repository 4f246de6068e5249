package com.jallanix.ssc.imb.sf.shell.sdk.manager.session;

import android.content.Context;

/**
 * <p>This interface is used to manage the user session in the SDK</p>
 * 
 * <p>Use this interface to log-off a user from the application.</p>
 * 
 */
public interface ISessionManager {

    /**
     * This method is used to start a user session for the current activity.
     * @param iActivity an instance of the current activity.
     */
    void startSession(Context iActivity);
    
    /**
     * This method is used to stop a user session and cancel its timers.
     */
    void stopSession();
    
    
    /**
     * Call this method to reset the UI timeout timer.
     * 
     * @param iActivity an instance of the current activity.
     */
    void resetUISessionTimeoutTimer(Context iActivity);
    
    /**
     * Call this method to reset the keep alive session timer.
     * 
     * @param url is the url for which the keep alive session should be reseted if the base url will match the current url.
     */
    void resetKeepAliveSessionTimer(String url);
    
    
    /**
     * Call this method to set the audience axes value.
     *
     *@param audience the audience value
     */
    void setAxesAudience(String audience);
    
    /**
     * Call this method to get the page language.
     *
     */
    String getAxesLanguage();
    
    /**
     * Call this method to set the page language axes value.
     *
     *@param language the page language
     */
    void setAxesLanguage(String language);
    
    /**
     * Call this method to set the siteId axes value.
     *
     *@param siteId the site id value
     */
    void setAxesSiteId(String siteId);
    
    /**
     * Call this method to set the order channel axes value.
     *
     *@param channel the channel value
     */
    void setAxesChannel(String channel);
    
    /**
     * Call this method to set the territory axes value.
     *
     *@param territory the territory value
     */
    void setAxesTerritory(String territory);
    
    /**
     * Call this method to set the cookie number axes value.
     *
     *@param cookieNumber the cookie number value
     */
    void setAxesCookieNumber(String cookieNumber);

	/**
     * Call this method to re-set all axes with a new values.
     *
     *@param axes the pipe separated axes values
	 */
	void setAxesValues(String axes);
    
	/**
     * Call this method to get all the axes values.
     *
	 */
	String getAxesValues();
	
	/**
     * Call this method to get the default cookie.
     *
	 */
	String getDefaultCookie();
	
	/**
     * Call this method to set the default cookie.
     *
     * @param defaultCookie the default cookie
	 */
	void setDefaultCookie(String defaultCookie);
	
	
	/**
     * Call this  method to get one parameter concatenated to other related parameters for
     * device feature. 
     * 
     */
    
    public String getDefaultDeviceFeatureCookie();
	
	/**
	 * App Visible flag setter
	 * When the app goes to the foreground this flag is true, otherwise it is false
	 */
	void setAppVisible(boolean isVisible);
	
	/**
	 * True while the app is in the foreground; the UI timeout uses this to choose between ending
	 * the session and only marking the app as minimized and logged off.
	 */
	boolean isAppVisible();
	
	
    /**
     * Call this method to set the device feature's cookie values.
     *
     *@param features the device features value
     */
    void setDeviceFeatureCookie(String features);

	/**
	 * True between a successful startSession and the next stopSession, unless overridden through
	 * setSessionFlag.
	 */
	boolean isSessionStarted();

	/**
	 * Sets the started flag directly without starting or cancelling any timer, so the flag can
	 * disagree with the timers' state.
	 */
	void setSessionFlag(boolean isStartedSession);
	
	/**
     * Sets the result of the dac level upgrade.
     *@param bool the upgrade result
     **/
     void setDacLevelUpgradeResult(boolean bool);
     
     /**
      * Returns the result of the dac level upgrade.
     * @return boolean
      */
     boolean isDacLevelUpgradeResult();
     
     /**Sets the dac level upgrade result depending on whether the dac upgrade
     * succeeded or failed
     *@param bln the upgrade result
     */
     void dacLevelUpdgradeResult(boolean bln);
}
