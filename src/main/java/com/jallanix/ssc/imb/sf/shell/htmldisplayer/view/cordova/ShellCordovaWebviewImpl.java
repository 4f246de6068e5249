/*
 * A CordovaWebViewImpl that builds its engine by reflection and, on full init, puts a
 * ShellEngineClient into ShellCordovaEngine's static slot. The engine then uses that client in
 * place of Cordova's own. The client stops key dispatch while ShellCordovaWebView reports that
 * native back is overridden. The engine given to the constructor comes from createEngine, and the
 * client is only installed by the init that takes plugin entries.
 */
package com.jallanix.ssc.imb.sf.shell.htmldisplayer.view.cordova;

import android.content.Context;
import android.view.KeyEvent;

import com.jallanix.ssc.imb.sf.shell.htmldisplayer.view.ShellCordovaWebView;

import java.lang.reflect.Constructor;
import java.util.List;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaResourceApi;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.PluginEntry;

public class ShellCordovaWebviewImpl extends CordovaWebViewImpl {

	public static final String TAG = "CordovaWebViewImpl";

	public ShellCordovaWebviewImpl(CordovaWebViewEngine engine) {
		super(engine);
	}

	public static CordovaWebViewEngine createEngine(Context context,
			CordovaPreferences preferences, boolean cookiesEnabled) {
		// The "webview" preference can name another engine class; without it, ShellCordovaEngine
		// is used, and any named class needs a public (Context, CordovaPreferences, boolean)
		// constructor.
		String className = preferences.getString("webview",
				ShellCordovaEngine.class.getCanonicalName());
		try {
			Class<?> webViewClass = Class.forName(className);
			Constructor<?> constructor = webViewClass.getConstructor(
					new Class[] { Context.class, CordovaPreferences.class,
							Boolean.TYPE });
			return (CordovaWebViewEngine) constructor.newInstance(new Object[] {
					context, preferences, Boolean.valueOf(cookiesEnabled) });
		} catch (Exception e) {
			// A wrong class name, a missing constructor, a failed construction, or a class that is
			// not a CordovaWebViewEngine all end up wrapped in this RuntimeException.
			throw new RuntimeException("Failed to create webview. ", e);
		}

	}

	@Override
	public CordovaWebViewEngine getEngine() {
		return super.getEngine();
	}

	@Override
	public CordovaResourceApi getResourceApi() {
		return super.getResourceApi();
	}

	@Override
	public void init(CordovaInterface cordova) {
		super.init(cordova);
	}

	@Override
	public boolean isInitialized() {
		return super.isInitialized();
	}

	@Override
	public void init(CordovaInterface cordova,
			List<PluginEntry> pluginEntries, CordovaPreferences preferences) {
		// This must come before super.init, since ShellCordovaEngine.init reads the static client
		// when the engine is initialized.
		ShellCordovaEngine.setClient(new ShellEngineClient());
		super.init(cordova, pluginEntries, preferences);

	}

	public class ShellEngineClient extends EngineClient {

		@Override
		public Boolean onDispatchKeyEvent(KeyEvent event) {
			// While the override flag is on, every key event returns false here and Cordova's own
			// key handling is skipped.
			if (ShellCordovaWebView.getOverrideNativeBack()) {
				return false;
			}
			return super.onDispatchKeyEvent(event);
		}
	}
}
