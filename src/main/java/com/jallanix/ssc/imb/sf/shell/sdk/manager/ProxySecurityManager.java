/*
 * Wraps an ISecurityManager and passes every call through to it without adding logic of its own:
 * encryption and decryption, screen and view hardening, the root check and the HTTP client lookup.
 * The class is final. The constructor sets the delegate in a public field, and
 * setUnderlyingSecurityManager can replace it, after which later calls go to the new delegate.
 * Keys, cipher text and files are handed over untouched, and results come back exactly as the
 * delegate returns them.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.security.ISecurityManager;

import java.io.File;

import org.apache.http.client.HttpClient;

/**
 * Proxy class for <code>ISecurityManager</code> object
 */
public final class ProxySecurityManager implements ISecurityManager {
	
	/**
	 * Every method reads this field without a null check, so a null delegate makes each forwarded
	 * method throw NullPointerException.
	 */
	public ISecurityManager underlyingSecurityManager;
	public ProxySecurityManager(ISecurityManager underlyingSecutiryManager) {
		this.underlyingSecurityManager = underlyingSecutiryManager;
	}

	@Override
	public String encrypt(String plaintext, String key) {
		return underlyingSecurityManager.encrypt(plaintext, key);
	}

	@Override
	public String decrypt(String ciphertext, String key) {
		return underlyingSecurityManager.decrypt(ciphertext, key);
	}
	
	@Override
	public String encryptUsingCrypto(String input, String key) {
		return underlyingSecurityManager.encryptUsingCrypto(input, key);
	}
	
	@Override
	public String decryptUsingCrypto(String input, String key) {
		return underlyingSecurityManager.decryptUsingCrypto(input, key);
	}
	
	/**
	 * Unlike decrypt and decryptUsingCrypto, this variant and the other Data methods take no key
	 * argument, so any choice of key rests entirely with the delegate.
	 */
	@Override
	public String decryptData(String cipherText) {
		return underlyingSecurityManager.decryptData(cipherText);
	}

	@Override
	public void restrictTouchHijack(View parent) {
		underlyingSecurityManager.restrictTouchHijack(parent);
	}

	@Override
	public void secureAppScreen(Context context, String imbScreenId) {
		underlyingSecurityManager.secureAppScreen(context, imbScreenId);
	}

	@Override
	public boolean isRooted() {
		return underlyingSecurityManager.isRooted();
	}

	@Override
	public String encryptData(String clearText) {
		return underlyingSecurityManager.encryptData(clearText);
	}

	@Override
	public String encryptDataUsingCrypto(String clearText) {
		return underlyingSecurityManager.encryptDataUsingCrypto(clearText);
	}
	
	@Override
	public String decryptDataUsingCrypto(String cipherText) {
		return underlyingSecurityManager.decryptDataUsingCrypto(cipherText);
	}
	
	@Override
	public String encryptFileContent(File file) {
		return underlyingSecurityManager.encryptFileContent(file);
	}
	
	@Override
	public String decryptFileContent(File file) {
		return underlyingSecurityManager.decryptFileContent(file);
	}

	@Override
	public void secureEditTextfield(EditText inputText) {
		underlyingSecurityManager.secureEditTextfield(inputText);
	}

	@Override
	public void secureWebview(Context context, WebView webView) {
		underlyingSecurityManager.secureWebview(context, webView);
	}

	/**
	 * Sets underlyingSecurityManager to proxySecurityManager
	 * @param underlyingSecurityManager
	 */
	public void setUnderlyingSecurityManager(ISecurityManager underlyingSecurityManager) {
		this.underlyingSecurityManager = underlyingSecurityManager;
	}

	/**
	 * Returns the delegate's client as it is. The proxy keeps no copy, so each call asks the
	 * current delegate again.
	 */
	@Override
	public HttpClient getSecureHttpClient() {
		return underlyingSecurityManager.getSecureHttpClient();
	}


}
