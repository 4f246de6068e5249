/*
 * Builds and holds a Cordova web view for an activity. The constructor records the back-override
 * flag and reads config.xml into preferences, the launch URL and plugin entries. It then calls
 * init, which creates the Cordova interface, the engine and the web view, lays the view out and
 * starts the plugins. The override flag is static, so all instances and the static getter share
 * the last value set. Callers get the Android WebView through getWebview or makeWebview, and
 * setSecureBridge only stores the bridge.
 */
package com.jallanix.ssc.imb.sf.shell.htmldisplayer.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils.SecureBridge;
import com.jallanix.ssc.imb.sf.shell.htmldisplayer.view.cordova.ShellCordovaInterfaceImpl;
import com.jallanix.ssc.imb.sf.shell.htmldisplayer.view.cordova.ShellCordovaWebviewImpl;

import java.util.ArrayList;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginEntry;

public class ShellCordovaWebView implements IShellWebView{

	public CordovaPreferences preferences;
	public String launchUrl;
	public ArrayList<PluginEntry> pluginEntries;
	public CordovaInterfaceImpl cordovaInterface;
	public CordovaWebView appView;
	
	public Activity mActivity ;
	/**
	 * Static, so each new instance overwrites the value that getOverrideNativeBack returns for
	 * every instance; the engine receives it when it is created.
	 */
	public static boolean mOverrideNativeBack = false; //Default should be set to false
	public CordovaWebViewEngine	mCordovaWebViewEngine;
	public SecureBridge mSecureBridge;
	public View mCustomView = null;

	public boolean bound;

	/**
	 * Constructor for ShellCordovaWebView class.
	 * 
	 * @param activity
	 * @param override
	 *            Define if we override native back
	 */
	public ShellCordovaWebView(Activity activity, boolean override) {
		// The flag must be set before init, because makeWebViewEngine passes it to the engine.
		mOverrideNativeBack = override;
		this.setOverrideNativeBack(override);
		// mActivity must be set before loadConfig, which reads the activity's application context
		// and intent.
		mActivity = activity;
		// loadConfig has to run before init, because makeWebView and appView.init use the
		// preferences and plugin entries it fills.
		this.loadConfig();
		this.init();
		
	}
	
    public WebView getWebview() {
        // The cast requires the engine's view to be a WebView, otherwise a ClassCastException is
        // thrown; call this only after init has set appView.
        return (WebView)appView.getView();
    }
	
    public CordovaWebView getCordovaWebview() {
        return appView;
    }
    
    public CordovaWebViewEngine getCordovaEngine() {
        return mCordovaWebViewEngine;
    }

    /**
     * @return the current value of mOverrideBack
     */
    public static boolean getOverrideNativeBack() {
        return mOverrideNativeBack;
    }
    
 /**
     * Creates the Cordova interface and web view and initializes them.
     */
    public void init() {

        cordovaInterface = makeCordovaInterface();
        
        // An existing appView is kept, so calling init again reuses the same web view and engine.
        if (appView == null) {
			appView = makeWebView();
		}

		// The layout and background are applied on every call, even when appView already existed.
		createViews();

		// The guard keeps an already initialized view from being initialized again, so repeated
		// calls reuse its plugin setup.
		if (!appView.isInitialized()) {
			appView.init(cordovaInterface, pluginEntries, preferences);
		}        

        // The new interface gets the plugin manager of the web view, which may be a reused one.
        cordovaInterface.onCordovaInit(appView.getPluginManager());
    }

    /**
     * Read the config.xml configuration file and parses its information.
     */
    public void loadConfig() {
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(mActivity.getApplicationContext());
        preferences = parser.getPreferences();
        // Intent extras become the preferences bundle, so values passed by the launching intent
        // can be read through the same preferences object as config.xml values.
        preferences.setPreferencesBundle(mActivity.getIntent().getExtras());
        launchUrl = parser.getLaunchUrl();
        pluginEntries = parser.getPluginEntries();
    }

    /**
     * Sets up the webView layout and background color.
     * 
     */
    public CordovaWebView createViews() {
        // Set up web container

        appView.getView().setId(100);
        appView.getView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The color is set only when BackgroundColor is present; otherwise the view keeps its own
        // background.
        if (this.preferences.contains("BackgroundColor")) {
            int backgroundColor = preferences.getInteger("BackgroundColor", Color.BLACK);
            appView.getView().setBackgroundColor(backgroundColor);
        }

       return appView;
    }

    public CordovaInterfaceImpl makeCordovaInterface() {
        // onMessage only forwards to ShellCordovaInterfaceImpl, and each call creates a new
        // interface object.
        return new ShellCordovaInterfaceImpl(mActivity) {
            @Override
            public Object onMessage(String id, Object data) {
                return super.onMessage(id, data);
            }
        };
    }

    /**
     * CreateS CordovaWebView.
     * 
     */
    public CordovaWebView makeWebView() {
        return new ShellCordovaWebviewImpl(
        		(CordovaWebViewEngine) makeWebViewEngine(mActivity, preferences));
    }

    /**
     * Creates the webView engine and keeps a reference to it.
     */
    public CordovaWebViewEngine makeWebViewEngine(Activity activity, CordovaPreferences preferences) {
    	// The engine is kept in mCordovaWebViewEngine, so getCordovaEngine returns the one behind
    	// appView; it receives the current static override flag.
    	mCordovaWebViewEngine = ShellCordovaWebviewImpl.createEngine(activity,
				preferences, mOverrideNativeBack);
    	return mCordovaWebViewEngine;
    }
    
    public void setOverrideNativeBack(boolean boolFlag){
        mOverrideNativeBack = boolFlag;
    }
    /**
     * Loads the configuration, prepares the Cordova interface and web view
     * and returns the WebView to show on screen.
     * 
     * @return the WebView instance created in cordova
     */
    public WebView makeWebview() {
        // If appView is already initialized, as after the constructor's init, the layout is only
        // applied again and the existing view is returned.
        if (appView != null && appView.isInitialized()) {
            return (WebView) createViews().getView();
        }
        // Otherwise it repeats the constructor's loadConfig and init steps in the same order
        // before creating the views.
        loadConfig();
        cordovaInterface = makeCordovaInterface();
        if (appView == null) {
            appView = makeWebView();
        }
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        cordovaInterface.onCordovaInit(appView.getPluginManager());
        
        return (WebView) createViews().getView();
    }

	@Override
	public void setSecureBridge(SecureBridge secureBridge) {
		// Only stored; nothing in this class reads it.
		this.mSecureBridge = secureBridge;
	}
}
