/*
 * WebView subclass that lets the secure bridge handle back navigation first. Before each page or
 * data load, it adds or removes the bridge as a javascript interface according to the URL
 * whitelist. While mSecureBridge is null all of this is skipped and the view acts as a plain
 * WebView, so setSecureBridge must be called before loading for injection to apply.
 */
package com.jallanix.ssc.imb.sf.shell.htmldisplayer.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils.JavascriptInterfaceInjectHelper;
import com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils.SecureBridge;

import java.util.Map;

/**
 * WebView letting the secure bridge handle back navigation before falling
 * back to the WebView history, and injecting the secure bridge as javascript
 * interface when the loaded URL is allowed.
 * 
 */
@SuppressWarnings("deprecation")
public class ShellWebView extends WebView implements IShellWebView {

    public SecureBridge mSecureBridge;

    public ShellWebView(final Context context) { 
        super(context);
    }

    public ShellWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ShellWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Deprecated
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ShellWebView(final Context context, final AttributeSet attrs, final int defStyle, final boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    @Override
    public boolean canGoBack() {
        // The bridge is asked first, and the WebView history is checked only when the bridge
        // reports nothing to go back to, so either source enables back.
        boolean canGoBack = false;

        if (mSecureBridge != null) {
            canGoBack = mSecureBridge.canGoBack();
        }

        if (!canGoBack) {
            canGoBack = super.canGoBack();
        }

        return canGoBack;
    }

    @Override
    public void goBack() {
        // When onBackPressed returns true the bridge has handled back; otherwise the WebView
        // history steps back.
        if (mSecureBridge == null || !mSecureBridge.onBackPressed()) {
            super.goBack();
        }
    }

    @Override
    public void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType, final String encoding, final String failUrl) {
        // Injection runs before the load so the interface state matches the URL about to load;
        // here baseUrl is the URL checked.
        injectJsInterfaceIfNeeded(baseUrl);
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, failUrl);
    }

    @Override
    public void loadUrl(final String url) {
        injectJsInterfaceIfNeeded(url);
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(final String url, final Map<String, String> additionalHttpHeaders) {
        injectJsInterfaceIfNeeded(url);
        super.loadUrl(url, additionalHttpHeaders);
    }
    
    private void injectJsInterfaceIfNeeded(final String url) {
        if (mSecureBridge == null) {
            return;
        }
        // The bridge keeps the injected flag, and the helper's result is written back, so a later
        // load adds or removes the interface only when the state changes.
        final boolean isJSInjected = mSecureBridge.isJavaScriptInterfaceInjected();
        
        final boolean isInjected = JavascriptInterfaceInjectHelper.injectJsInterfaceIfAllowed(
                (WebView) this, url, mSecureBridge, isJSInjected);
        
        mSecureBridge.setJavascriptInterfaceInjected(isInjected);
    }

    @Override
    public void setSecureBridge(final SecureBridge secureBridge) {
        this.mSecureBridge = secureBridge;
    }

}
