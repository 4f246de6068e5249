/*
 * An IConnectionManager whose target can be swapped through setUnderLyingConnectionManager. Each
 * HTTP(S) request, cookie and network-check call is passed through unchanged, including any
 * IOException from the request methods. ManagerFactory hands this proxy to the logon manager, so
 * requests made there always go through the current target. Unlike the configuration and logon
 * proxies, this class is not final.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager;

import android.content.Context;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.ConnectionRequestModel;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.IConnectionManager;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.SSLSocketFactory;

public class ProxyConnectionManager implements IConnectionManager {

	/**
	 * The proxy's only state; if it is null, every forwarded call throws NullPointerException.
	 */
	public IConnectionManager underLyingConnectionManager;

	public ProxyConnectionManager(IConnectionManager theConnectionManager) {
		underLyingConnectionManager = theConnectionManager;
	}

	@Override
	public void clearCookies() {
		underLyingConnectionManager.clearCookies();
	}

	@Override
	public InputStream executeHttpGet(String axesUrl) throws IOException {
		// The stream comes straight from the target, and the proxy never reads or closes it, so it
		// stays open until the caller closes it.
		return underLyingConnectionManager.executeHttpGet(axesUrl);
	}
	
	@Override
	public InputStream executeHttpsGet(SSLSocketFactory socketFactory, ConnectionRequestModel connectionRequestModel) throws IOException {
		return underLyingConnectionManager.executeHttpsGet(socketFactory, connectionRequestModel);
	}

	@Override
	public String executeHttpsPostXML(SSLSocketFactory socketFactory, ConnectionRequestModel connectionRequestModel) throws IOException {
		// Unlike the other POST variant, this one returns the response as a String rather than a
		// stream.
		return underLyingConnectionManager.executeHttpsPostXML(socketFactory, connectionRequestModel);
	}

	@Override
	public InputStream executeHttpsPost(SSLSocketFactory socketFactory, ConnectionRequestModel connectionRequestModel) throws IOException {
		return underLyingConnectionManager.executeHttpsPost(socketFactory, connectionRequestModel);
	}


	@Override
	public void addAxesCookie(String theAxesCookie) {
		underLyingConnectionManager.addAxesCookie(theAxesCookie);
	}

	@Override
	public String getUserAgent() {
		return underLyingConnectionManager.getUserAgent();
	}

	@Override
	public boolean isNWAvailable(Context context) {
		return underLyingConnectionManager.isNWAvailable(context);
	}

	@Override
	public boolean isWifiAvailable(Context context) {
		return underLyingConnectionManager.isWifiAvailable(context);
	}

	/**
	 * Cookies added through the old target stay with it; the proxy holds none to pass to the new
	 * one.
	 */
	public void setUnderLyingConnectionManager(
			IConnectionManager underLyingConnectionManager) {
		this.underLyingConnectionManager = underLyingConnectionManager;
	}

	@Override
	public void initialiseCookieManager() {
		underLyingConnectionManager.initialiseCookieManager();
	}

	@Override
	public void addDefaultCookie(String theAxesCookie) {
		underLyingConnectionManager.addDefaultCookie(theAxesCookie);
	}

	@Override
	public String getCookies(String theUrl) {
		return underLyingConnectionManager.getCookies(theUrl);
	}

	@Override
	public void setCookies(String theCookies,String theUrl) {
		// The parameters run cookies first, then URL, the reverse of setCookiesForFullPath. Both
		// parameters are String, so a call with the order swapped still compiles.
		underLyingConnectionManager.setCookies(theCookies,theUrl);
	}

	@Override
	public void clearSilentIdentifierRefreshToken() {
		underLyingConnectionManager.clearSilentIdentifierRefreshToken();
	}

	@Override
	public void setCookiesForFullPath(String theURL, String theCookies) {
		// The parameters run URL first, then cookies; they are forwarded in the order received.
		underLyingConnectionManager.setCookiesForFullPath(theURL,theCookies);
	}


}
