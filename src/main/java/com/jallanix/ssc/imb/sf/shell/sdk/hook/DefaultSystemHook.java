package com.jallanix.ssc.imb.sf.shell.sdk.hook;

import android.content.Context;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Default implementation of the ISystemHook.
 */
public class DefaultSystemHook implements ISystemHook {

	/*
	 * Default client is the generic Android client which does not do anything in
	 * particular. Can be used only as a placeholder.
	 */
	public WebViewClient mClient = new WebViewClient();

	@Override
	public WebViewClient getGlobalWebViewClient() {
		// Returns a plain WebViewClient until setGlobalWebViewClient replaces it.
		return mClient;
	}

	@Override
	public void onNoConnection(final Context context, final String url) {
		/*
		 * For the sake of this completely default implementation, we will just
		 * throw a Toast on the screen.
		 */
		Toast.makeText(context,
				"Network connection not found. Please check your Internet connection.",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void setGlobalWebViewClient(WebViewClient pClient) {
		this.mClient = pClient;
	}

}
