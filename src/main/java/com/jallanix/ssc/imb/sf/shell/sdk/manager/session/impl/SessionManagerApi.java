/*
 * Session manager built on two java.util.Timer objects and one AxesModel. startSession reads the
 * UI timeout and keep-alive settings from the configuration manager, starts both timers, raises
 * the started flag and posts a session-started event. stopSession cancels both timers, clears the
 * flag and posts a stopped event. The UI timer fires once: if the app is visible it posts a
 * timeout event and stops the session, otherwise it marks the app as minimized and logged off, and
 * then it calls the timeout hook. The axes language is mirrored in shared preferences, and
 * getAxesLanguage reads that stored value first.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.session.impl;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.jallanix.ssc.imb.sf.shell.Shell;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.KeepAliveSessionHook;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.IConfigurationManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.session.ISessionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.models.GenericEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.Utils;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps the session timers and axes state. Timer callbacks run on timer threads, and the fields
 * other than the UI timeout timer are not synchronized.
 */
public final class SessionManagerApi implements ISessionManager {

    /**
     * Prefix of the cookie that setDeviceFeatureCookie sets, giving "deviceFeatures=" followed by
     * the features value.
     */
    public static final String DEVICE_FEATURES = "deviceFeatures=";

    /**
     * Single store for all axes; every setAxes* method and setAxesValues write into it.
     */
    public final AxesModel axesModel = new AxesModel();
    /**
     * A null timer means it is not running; both start methods return early on a non-null timer,
     * so the cancel methods null the fields so that a restart can happen.
     */
    public Timer keepAliveSessionTimer;
    public Timer uiSessionTimeoutTimer;
    /**
     * Both values are in milliseconds and are set only by startSession; the keep-alive interval
     * serves as both the first delay and the period, and java.util.Timer rejects a period of zero
     * or less.
     */
    public long uiSessionTimeout;
    public long keepAliveSessionInterval;
    
    /*
     * String to store chosen language by last user 
     */
    public final static String LAST_LOGGED_IN_USER_LANGUAGE = "last_logged_in_language";
    
    /*
     * Field to check if the keep alive session is active or not. Read from the
     * configuration when the session starts.
     */
    public boolean keepAliveSessionActive;
    
    /**
     * Set to true by startSession after both timers are started and false by stopSession;
     * setSessionFlag also changes it without touching the timers.
     */
    public boolean isStartedSession;
    
    public String defaultCookie = "";
    
    /*
     * True while the app is in the foreground
     */
    public boolean isAppVisible = false;

    /*
     * 
     * to store the dac level upgrade result
     */
    public boolean dacLevelUpgradeResult;
    
    @Override
    public void dacLevelUpdgradeResult(boolean bool) {
        
        // Same effect as setDacLevelUpgradeResult.
        setDacLevelUpgradeResult(bool);
    }
    
    /**
     * Stop the keep alive session timer if needed
     */
    public void cancelKeepAliveSessionTimer() {
        // This method is not synchronized, unlike the UI timer cancel below.
        if (keepAliveSessionTimer != null) {
            keepAliveSessionTimer.cancel();
            keepAliveSessionTimer = null;
        }
    }

    /**
     * Stop the UI timeout timer if needed.
     */
    public synchronized void cancelUISessionTimeoutTimer() {
        // This method locks the same monitor as startUISessionTimeoutTimer, so a cancel and a
        // start on different threads cannot interleave inside either method.
        if (uiSessionTimeoutTimer != null) {
            uiSessionTimeoutTimer.cancel();
            uiSessionTimeoutTimer = null;
        }
    }

    @Override
    public String getAxesLanguage() {
        String language; 
        // A null default marks that no language has been stored yet.
        String lastLoggedInUserLanguage = ManagerFactory.getInstance().getStorageManager()
        .getFromSharedPreferences(LAST_LOGGED_IN_USER_LANGUAGE, null);
        
        
        
        //if there is no stored language of the last logged in user
        if (lastLoggedInUserLanguage == null) {
            // The model language starts as "", so this branch runs only after a null language was
            // set; with the default "" the else branch passes the empty string on.
            if (axesModel.getLanguage() == null) {
                lastLoggedInUserLanguage = Locale.getDefault().getISO3Language();
                if (lastLoggedInUserLanguage == null) {
                    lastLoggedInUserLanguage = Locale.getDefault().getLanguage();
                }
                lastLoggedInUserLanguage = getTwoLetterLanguage(lastLoggedInUserLanguage);
            } else {
                //else use the language of the axes model
                lastLoggedInUserLanguage = getTwoLetterLanguage(axesModel.getLanguage());
            }
            //save the lastLoggedInUserLanguage 
            setAxesLanguage(lastLoggedInUserLanguage);
        }
        // A value that was already stored is returned exactly as stored, without the two-letter
        // conversion.
        language = lastLoggedInUserLanguage;
        return language;
    }

    @Override
    public String getAxesValues() {
        return axesModel.toString();
    }
    
    
    /*
     * Method to provide the default cookie.
     * 
     */
    @Override
    public String getDefaultCookie() {
         return defaultCookie;
    }
    
    @Override
    public void setDefaultCookie(String defaultCookie) {
        this.defaultCookie = defaultCookie;
        
    }

    @Override
    public void resetKeepAliveSessionTimer(String urlStr) {
        if (urlStr == null) {
            throw new NullPointerException("Null reference is passed as parameter. Cannot reset the KeepAliveSessionTimer");
        }
        String baseUrl = ManagerFactory.getInstance().getConfigurationManager()
                .getBaseUrl();
        if (baseUrl != null && urlStr.contains(baseUrl)) {
            // The cancel must come first, because the start method returns at once while a timer
            // exists.
            cancelKeepAliveSessionTimer();
            startKeepSessionAliveTimer(Shell.getContext());
        }
    }

    @Override
    public void resetUISessionTimeoutTimer(Context iActivity) {
        if (iActivity == null) {
            throw new NullPointerException("Null reference is passed as parameter. Cannot reset the UISessionTimeoutTimer");
        }
        // The cancel is needed for the same reason: the start method would otherwise keep the old
        // timer.
        cancelUISessionTimeoutTimer();
        startUISessionTimeoutTimer(iActivity);
    }

    @Override
    public void setAxesAudience(String audience) {
        axesModel.setAudience(audience);
    }

    @Override
    public void setAxesChannel(String channel) {
        axesModel.setChannel(channel);

    }

    @Override
    public void setAxesCookieNumber(String cookieNumber) {
        axesModel.setCookieNumber(cookieNumber);
    }

    @Override
    public void setAxesLanguage(String language) {
        // Preferences are written before the model, so getAxesLanguage and the model agree after
        // the call.
        ManagerFactory.getInstance().getStorageManager()
                .writeInSharedPreferences(LAST_LOGGED_IN_USER_LANGUAGE,
                        language);
        axesModel.setLanguage(language);

    }

    @Override
    public void setAxesSiteId(String siteId) {
        axesModel.setSiteId(siteId);
    }

    @Override
    public void setAxesTerritory(String territory) {
        axesModel.setTerritory(territory);
    }

    @Override
    public void setAxesValues(String axesValues) {
        // A leading pipe means an empty language slot, so the current language is put in front:
        // with "fr", "|web|BE" becomes "fr|web|BE". A null value is not prefixed and reaches
        // setAxes, whose contains call throws NullPointerException.
        if (axesValues != null && axesValues.startsWith(AxesModel.PIPE)) {
            axesValues = getAxesLanguage() + axesValues;
        }
        
        axesModel.setAxes(axesValues);
        
        //if language in axes value has changed then update the last 
        //logged in user language on shared preferences
        String lastLoggedInUserLanguage = getAxesLanguage();
        // The stored language is overwritten only when the parsed language differs, ignoring case.
        if(!axesModel.getLanguage().equalsIgnoreCase(lastLoggedInUserLanguage)) {
            setAxesLanguage(axesModel.getLanguage());
        }
        
    }
    
    @Override
    public boolean isAppVisible() {
        return this.isAppVisible;
    }
    
    /**
     * @param isAppVisible flag to update
     */
    @Override
    public void setAppVisible(boolean isAppVisible) {
        this.isAppVisible = isAppVisible;
    }
    
    @Override
    public void setDeviceFeatureCookie(String features) {
        // appending the deviceFeatures with value of features 
        ManagerFactory.getInstance().getConnectionManager().
        setCookies(ManagerFactory.getInstance().getConfigurationManager().getBaseUrl(),
                DEVICE_FEATURES+features);
    }
    
    /**
     * Create the Timer for the session keep alive
     */
    public void startKeepSessionAliveTimer(final Context context) {
        if (context == null) {
            throw new NullPointerException("Null reference is passed as parameter. Cannot start the session");
        }
        // Returning early keeps at most one keep-alive timer; a reset must cancel first.
        if (keepAliveSessionTimer != null) {
            return;
        }
        final KeepAliveSessionHook keepAliveSessionHook = HookFactory.getInstance()
                .getKeepAliveSessionHook();
        // When keep-alive is inactive or no hook is registered, no timer is created and the field
        // stays null.
        if (keepAliveSessionActive && keepAliveSessionHook != null) {
            keepAliveSessionTimer = new Timer();
            // At fixed rate, the hook first runs one interval after scheduling and then every
            // interval, on the timer thread, with the context captured here.
            keepAliveSessionTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    keepAliveSessionHook.onKeepAliveSession(context);
                }
            }, keepAliveSessionInterval, keepAliveSessionInterval); 
        } 
    }

    @Override
    public void startSession(Context iActivity) {
        if (iActivity == null) {
            throw new NullPointerException("Null reference is passed as parameter. Cannot start the session");
        }
        IConfigurationManager configuration = ManagerFactory
                .getInstance().getConfigurationManager();
        // The configuration is read again on each startSession, and the reset methods reuse these
        // last-read values.
        uiSessionTimeout = configuration.getUISessionTimeout();
        keepAliveSessionActive = configuration.isKeepAliveSessionActive();
        keepAliveSessionInterval = configuration.getKeepAliveSessionInterval();
        // The timers come after the configuration reads, because they use the fields just set.
        startUISessionTimeoutTimer(iActivity);
        startKeepSessionAliveTimer(iActivity);
        isStartedSession = true;
        GenericEvent event = new GenericEvent(
                "v1.session.started",
                iActivity, null);
        SDKEventBus.post(event);
    }

    @Override
    public void stopSession() {
            // Also called from the UI timer thread when a timeout fires while the app is visible.
            cancelUISessionTimeoutTimer();
            cancelKeepAliveSessionTimer();
            isStartedSession = false;
        GenericEvent event = new GenericEvent(
                "v1.session.stopped",
                null, null);
        SDKEventBus.post(event);
    }
    
    /**
     * Used to get the ISO 2 Language from ISO 3 language
     * @param iso3Language
     * @return the ISO 2 language code
     */
    public String getTwoLetterLanguage(String iso3Language) {
        // A two-letter code is returned unchanged, and four common codes map directly, e.g. "deu"
        // to "de". Other codes are found by scanning the ISO languages with a case-insensitive
        // match, so "ENG" yields "en" through the scan, and a code that matches nothing falls back
        // to "en".
        if (iso3Language == null) {
            throw new NullPointerException("Language cannot be null");
        }
        if (iso3Language.length() == 2) {
            return iso3Language;
        }
        if ("eng".equals(iso3Language)) {
            return "en";
        }
        if ("fra".equals(iso3Language)) {
            return "fr";
        }
        if ("nld".equals(iso3Language)) {
            return "nl";
        }
        if ("deu".equals(iso3Language)) {
            return "de";
        }
        String[] languages = Locale.getISOLanguages();

        for (String language : languages) {
            Locale locale = new Locale(language);
            if (iso3Language.equalsIgnoreCase(locale.getISO3Language())) {
                return language;
            }
        }
        return "en";
    }
    
    /**
     * Start the Timer for the UI session. 
     * @param iActivity
     */
    public synchronized void startUISessionTimeoutTimer(final Context iActivity) {
        if (iActivity == null) {
            throw new NullPointerException("Null reference is passed as parameter. Cannot start the session");
        }
        // Returning early keeps a single UI timer while one is set.
        if (uiSessionTimeoutTimer != null) {
            return;
        }
        uiSessionTimeoutTimer = new Timer();
        
        // This is a one-shot task after uiSessionTimeout ms. If it fires while the app is hidden,
        // the field stays non-null, so later start calls do nothing until a cancel or a reset
        // clears it.
        uiSessionTimeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            	if(isAppVisible()) {
                    ShellEvent event = new ShellEvent("v1.event.shell.uitimeout",
                            Utils.getInstance().getCurrentActivity(), null);
                    
                    SDKEventBus.post(event);
                    // stopSession cancels the timer that is running this task; Timer.cancel lets
                    // the current task finish, so the hook below still runs.
                    stopSession();
            	} else {
            		Utils.getInstance().setMinimizedAndLoggedoff(true);
            	}
                // The hook is called in both branches, with the context given when the timer was
                // started.
                if (HookFactory.getInstance().getUISessionTimeoutHook() != null) {
                    HookFactory.getInstance().getUISessionTimeoutHook().onTimeoutReceived(iActivity);
                }
            }
        }, uiSessionTimeout);
    }
    
    @Override
    public boolean isSessionStarted() {
        return isStartedSession;
    }
    
    @Override
    public void setSessionFlag(boolean isStartSession) {
        isStartedSession = isStartSession;
    }
    @Override
    public void setDacLevelUpgradeResult(boolean bln) {
        dacLevelUpgradeResult = bln;
        
    }
    
    @Override
    public boolean isDacLevelUpgradeResult() {
        return dacLevelUpgradeResult;
    }
    
    @Override
    public String getDefaultDeviceFeatureCookie() { 
    // The width comes from the system display metrics, while the density comes from the
    // application's resources.
    final int width =   Resources.getSystem().getDisplayMetrics().widthPixels;
    final float screenDensity = Shell.getContext().getApplicationContext().getResources().getDisplayMetrics().density;
    String isTouchable = "0";
    if (Shell.getContext().getPackageManager().hasSystemFeature("android.hardware.touchscreen")){
        isTouchable = "1";
    } 
    String hasRetinaScreen = "0";
    // Example: a density of 2.75 gives "1" and 1.5 gives "0".
    if (screenDensity >= 2.0) {
        hasRetinaScreen = "1";
    } 
    int currentapiVersion = Build.VERSION.SDK_INT;

    StringBuilder deferedCookie = new StringBuilder();
    // Fixed slots come first, then the touch, retina and width values, with a trailing pipe.
    // Example: touch, density 3.0 and width 1080 give "|0|1|0|0|1|1|1|0|1|0|1|0|0|1|1|1080|".
    deferedCookie.append("|0|1|0|0|").append("1").append("|").append("1|1|0|1|0|1|0|0|")
        .append(isTouchable).append("|").append(hasRetinaScreen).append("|").append(Integer.toString(width)).append("|");
           
    
   return deferedCookie.toString();
    }
}
