package com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * This class helps injecting the javascript interface if needed depending on the whitelist urls provided by application.
 * 
 */
public final class JavascriptInterfaceInjectHelper {
     
    /**
     * Injects javascript interface if necessary depending on whitelist provided by application.
     * @param webView WebView
     * @param url URL loaded by WebView
     * @param javascriptInterface Secure bridge javascript interface
     * @param isJavascriptInterfaceInjected True if javascript interface is currently injected to the WebView
     * @return True if javascript interface is injected after the call
     */
    @SuppressLint("AddJavascriptInterface")
    public static boolean injectJsInterfaceIfAllowed(final WebView webView, final String url, final SecureBridge javascriptInterface,
            final boolean isJavascriptInterfaceInjected) {
        final List<String> whitelistUrls = ManagerFactory.getInstance().getConfigurationManager()
                .getWhiteListedUrlsForJsInterfaceInjection();
        boolean isJsInterfaceAllowed = true;

        // An empty or missing whitelist allows every URL
        if (whitelistUrls != null && whitelistUrls.size() > 0) {
            final String urlToLowerCase = url.toLowerCase();
            isJsInterfaceAllowed = false;

            final Iterator<String> iterator = whitelistUrls.iterator();
            while (iterator.hasNext()) {
                final String whiteListUrl = iterator.next();

                if (whiteListUrl != null && matchesWhitelistEntry(urlToLowerCase, whiteListUrl.toLowerCase())) {
                    isJsInterfaceAllowed = true;
                }
            }
        }

        boolean isJS = isJavascriptInterfaceInjected;
        
        if (isJsInterfaceAllowed) {
            if (!isJS) {
                   webView.addJavascriptInterface(javascriptInterface, "AndroidBridge");
                   isJS = true;
            }
        } else {
            if (isJS) {
                webView.removeJavascriptInterface("AndroidBridge");
                isJS = false;
            }
        }

        return isJS;
    }

    /**
     * Checks if the URL starts with the whitelist entry without the entry ending in the middle of the URL host.
     * @param url URL loaded by WebView
     * @param entry whitelist entry
     * @return True if the URL matches the whitelist entry
     */
    private static boolean matchesWhitelistEntry(final String url, final String entry) {
        if (!url.startsWith(entry)) {
            return false;
        }

        final int schemeEnd = url.indexOf("://");
        final int authorityStart = schemeEnd + 3;
        if (schemeEnd < 0 || entry.length() <= authorityStart) {
            return true;
        }

        int authorityEnd = url.length();
        for (int i = authorityStart; i < url.length(); i++) {
            final char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#' || c == '\\') {
                authorityEnd = i;
                break;
            }
        }

        if (entry.length() >= authorityEnd) {
            return true;
        }

        // The entry ends inside the URL authority: only a port may follow it
        if (url.charAt(entry.length()) != ':') {
            return false;
        }
        for (int i = entry.length() + 1; i < authorityEnd; i++) {
            if (!Character.isDigit(url.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
