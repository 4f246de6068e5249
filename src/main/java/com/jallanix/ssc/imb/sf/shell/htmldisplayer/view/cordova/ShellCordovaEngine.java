/*
 * A SystemWebViewEngine whose init ignores the client Cordova passes in and uses the one stored in
 * a static field by setClient. ShellCordovaWebviewImpl.init stores a ShellEngineClient there
 * before calling super.init. setClient must therefore run before the engine is initialized, or
 * null is passed on as the client. The three-argument constructor builds its own SystemWebView
 * from the context.
 */
package com.jallanix.ssc.imb.sf.shell.htmldisplayer.view.cordova;

import android.content.Context;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaResourceApi;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.NativeToJsMessageQueue;
import org.apache.cordova.PluginManager;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

public class ShellCordovaEngine extends SystemWebViewEngine {

	public ShellCordovaEngine(Context context, CordovaPreferences preferences) {
		super(context, preferences);
	}

	/**
	 * This signature (Context, CordovaPreferences, boolean) is the one that
	 * ShellCordovaWebviewImpl.createEngine looks up by reflection.
	 */
	public ShellCordovaEngine(Context context, CordovaPreferences preferences, boolean cookiesEnabled) {
		super(new SystemWebView(context), preferences);
	}

	/**
	 * Because the field is static, one client is shared by every engine instance, and each init
	 * reads whatever was last set.
	 */
	public static CordovaWebViewEngine.Client mShellCordovaClient;

	public static void setClient(CordovaWebViewEngine.Client client) {
		mShellCordovaClient = client;
	}

	@Override
	public boolean canGoBack() {
		return super.canGoBack();
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	@Override
	public CordovaWebView getCordovaWebView() {
		return super.getCordovaWebView();
	}

	@Override
	public boolean goBack() {
		return super.goBack();
	}

	@Override
	public void init(CordovaWebView parentWebView, CordovaInterface cordova,
			CordovaWebViewEngine.Client client, CordovaResourceApi resourceApi,
			PluginManager pluginManager,
			NativeToJsMessageQueue nativeToJsMessageQueue) {
		// The client set through setClient replaces the one passed in
		super.init(parentWebView, cordova, mShellCordovaClient, resourceApi,
				pluginManager, nativeToJsMessageQueue);

	}

	@Override
	public void loadUrl(String url, boolean clearNavigationHistory) {
		super.loadUrl(url, clearNavigationHistory);
	}
}
