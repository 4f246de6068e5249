package com.jallanix.ssc.imb.sf.shell.sdk.hook;

import android.content.Context;
import android.webkit.WebViewClient;

/**
 * This is a general system interface (used to hook into the shell to manage
 * things which are 'out of scope' of the shell SDK.
 *
 */
public interface ISystemHook extends IHook {

	/**
	 * Returns the WebViewClient to use as a 'root' WebViewClient.
	 * 
	 * @return WebViewClient to use, defaults to an isolated one and does
	 *         nothing.
	 */
	public WebViewClient getGlobalWebViewClient();

	/**
	 * Called whenever it is impossible to retrieve an asset from the webview.
	 * This allows the parent app to provide a fallback or error to the user.
	 * 
	 * @param context
	 *            Context (of IntegratingApplicationSDK, which activity)
	 * @param url
	 *            The URL which is detected as bad.
	 */
	public void onNoConnection(Context context, String url);

	/**
	 * @param pClient
	 *            Sets the global WebViewClient to the specified instance.
	 */
	public void setGlobalWebViewClient(WebViewClient pClient);
}
