/*
 * A no-op AnalyticsHook: each tracking and lifecycle call only writes a debug line to the Android
 * log and sends nothing anywhere else. The map variants include the map's string form in that
 * line.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.hook.impl.nullable;

import android.content.Context;
import android.util.Log;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;

import java.text.MessageFormat;
import java.util.Map;

public class NullAnalyticsHook implements AnalyticsHook{
	
	public static final long serialVersionUID = 1L;

	/**
	 * The canonical class name is used as the log tag, so these lines can be filtered by the fully
	 * qualified class name.
	 */
	public static final String TAG = NullAnalyticsHook.class.getCanonicalName();
	
	public NullAnalyticsHook() {
		Log.d(TAG, "created");
	}
	
	@Override
	public void pause() {
		Log.d(TAG, "pausing");
	}
	
	@Override
	public void resume() {
		Log.d(TAG, "resuming");
	}
	
	@Override
	public void trackAction(Context context, String action) {
		Log.d(TAG, MessageFormat.format("logging action {0}", action));
	}
	
	@Override
	public void trackPageView(Context context, String currentPageName) {
		Log.d(TAG, MessageFormat.format("logging pageview {0}", currentPageName));
	}
	
	@Override
	public void trackAction(Context context, String action, Map<String, Object> map) {
		Log.d(TAG, MessageFormat.format("logging action {0}, with variables {1}", action, map));
	}
	
	@Override
	public void trackPageView(Context context, String currentPageName, Map<String, Object> map) {
		Log.d(TAG, 
				MessageFormat.format("logging pageview {0}, with variables {1}", currentPageName, map));
	}
	
	/**
	 * Cookies are dropped entirely; unlike every other method here, this one does not even log.
	 */
	@Override
	public void applyCookies(String cookiesString) {
	}
	
}
