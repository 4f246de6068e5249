/*
 * Connects a WebView's JavaScript to a tracking session, so that pages may receive the session
 * details. Pages call requestSessionInformation through the JavaScript interface, and the work
 * moves to the storage's async runner. There isAuthenticated checks the sharing setting, the
 * window id, the page URL against the shared domains, and the page's persisted cookie. An accepted
 * request is queued as a ViewEvent on the event dispatcher; a denied one is answered at once with
 * empty information. sendSessionInformation builds each answer as a guarded JavaScript call, and
 * evaluateAsync posts it to the WebView's thread.
 */
package com.ixmefen.android;

import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.io.IOException;

import com.ixmefen.android.dependencies.ObjectUtils;
import com.ixmefen.android.events.ViewEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewBridge {

    public final WebView webView;
    public final TrackerHost api;

    /**
     * Legitimate-interest consent binds the bridge to the secondary session and any other basis to
     * the primary one; the chosen session must not be null.
     */
    public WebViewBridge(final ConsentBasis consentBasis, final WebView webView) {
        this(consentBasis.isLegitimateInterest() ? TrackingManager.getSecondarySession() : TrackingManager.getPrimarySession(),
                webView);
    }

    // Rebuild the JSON stored in the event storage with additional session information
    public final String getFullSessionInformation(String queueSessionInformation) throws JSONException {
        TrackingManager.getEventListener().onEvent("getFullSessionInformation", queueSessionInformation);
        JSONObject json;
        // A null argument means nothing was stored with the queued event, so the live session is
        // serialised instead.
        if (queueSessionInformation == null) {
            // Get the current session information
            EventQueue monitor = api.getEventDispatcher();
            json = new JSONObject(monitor.getSession().toSessionJson());
        } else {
            json = new JSONObject(queueSessionInformation);
        }

        // Add on the loadBalancerId and, if known, the uvt
        json.put("loadBalancerId", api.getCsaUrl());
        String uvt = api.getCsaName();
        if (uvt != null) {
            json.put("uvt", uvt);
        }

        return json.toString();
    }

    /**
     * Reads the URL of the bridge's own WebView; the argument is only passed to the listener.
     */
    public String getWebViewUrl(final WebView webView) {
        TrackingManager.getEventListener().onEvent("getWebViewUrl", webView);
        return this.webView.getUrl();
    }

    /**
     * The checks run in a fixed order and the first failing one returns false; for example, a null
     * window id is rejected before the URL is examined. Local file pages skip the cookie
     * comparison.
     */
    public final boolean isAuthenticated(String unknownPersistentPrefix, String webPageUrl, String unauthenticatedCookieValue,
                                            String windowId) {
        boolean authenticated = false;
        TrackingManager.getEventListener().onDebug("isAuthenticated= csaName" + unknownPersistentPrefix + "; webPageUrl=" + webPageUrl
                + "; unauthenticatedCookies=" + unauthenticatedCookieValue + "; windowId: " + windowId);
        if (!TrackingManager.isShareSessionEnabled()) {
            return false;// Session sharing not enabled
        } else if (windowId == null) {
            return false;// A request but no window id
        } else if (webPageUrl == null) {
            return false;// Don't know what page the request is from
        } else if (webPageUrl.startsWith("file://")) {// Is this a local html page?
            String myPage = getWebViewUrl(webView);// Am I a locally hosted html page as well?
            // A file page is accepted only when this WebView itself shows a file URL or
            // about:blank; a null URL rejects it.
            return myPage == null ? false
                    : myPage.startsWith("file://") || myPage.equalsIgnoreCase("about:blank") ? true : false;
        } else if (unauthenticatedCookieValue == null) {
            return false;// A non-local page but no unauth cookies
        } else if (!isSessionSharingAllowed(webPageUrl)) {
            return false;// No shared session support
        }

        try {
            // Get the current persistent cookie for this page
            String currentCookies = getCookies(webPageUrl);
            // The cookie looked for is named with the prefix plus "persisted"; for example, prefix
            // "ab" reads cookie "abpersisted". The page's copy must equal the value the page sent.
            String currentCookieValue = CommonUtils.extractCookieValue(unknownPersistentPrefix + "persisted",
                    currentCookies);
            // An absent or empty cookie leaves the result false, even when the page also sent an
            // empty value.
            if (currentCookieValue != null && currentCookieValue.length() != 0) {
                authenticated = ObjectUtils.equal(currentCookieValue, unauthenticatedCookieValue);
            }

        } catch (IOException e) {
            // No cookie value
        }

        return authenticated;
    }

    /**
     * Returns null when there is no CookieManager instance or no cookies for the URL;
     * extractCookieValue then yields null as well.
     */
    public String getCookies(final String webPageUrl) throws IOException {
        TrackingManager.getEventListener().onEvent("getCookies", webPageUrl);
        CookieManager manager = CookieManager.getInstance();
        return manager == null ? null : manager.getCookie(webPageUrl);
    }

    public final boolean isSessionSharingAllowed(String url) {
        TrackingManager.getEventListener().onEvent("isSessionSharingAllowedForUrl", url);
        boolean allowed = false;
        // Local file URLs are always allowed. Other URLs need a configured domain that matches
        // their host, and a null domain list allows none.
        if (url.startsWith("file://")) {
            allowed = true;
        } else {
            String[] shareDomains = TrackingManager.getSharedDomains();
            String host = CommonUtils.extractHost(url);
            int length = shareDomains == null ? 0 : shareDomains.length;
            for (int i = 0; i < length; i++) {
                if (hostMatchesDomain(host, shareDomains[i].trim())) {
                    allowed = true;
                    break;
                }
            }
        }
        TrackingManager.getEventListener()
                .onDebug((allowed ? "Session sharing allowed for URL=" : "Session sharing denied for URL=") + url);
        return allowed;
    }

    /**
     * For example, host "shop.example.com" matches ".example.com" by suffix and matches
     * "example.com" through the added dot; "badexample.com" matches neither.
     */
    private static boolean hostMatchesDomain(String host, String domain) {
        // An empty entry, such as a blank item in the domain list, matches every host.
        if (domain.isEmpty()) {
            return true;
        }
        if (domain.startsWith(".")) {
            return host.endsWith(domain) || host.equals(domain.substring(1));
        }
        return host.equals(domain) || host.endsWith("." + domain);
    }

    public final void sendSessionInformation(String queueSessionInformation, String windowId,
            boolean isFromCelebrusInserted) throws JSONException {

        // An empty string passes through unchanged, so the page receives empty session
        // information. Any other value, null included, goes through getFullSessionInformation.
        String fullSessionInformation = "".equals(queueSessionInformation) ? ""
                : getFullSessionInformation(queueSessionInformation);

        // For id "X" in in-page mode this builds
        // if(window.XonInPageSessionInformationResponse){window.XonInPageSessionInformationResponse("info","p","w");}.
        // The guard keeps pages that lack the handler from throwing.
        StringBuilder js = new StringBuilder();
        js.append("if(window.").append(api.getCsaId());
        if (isFromCelebrusInserted) {
            js.append("onInitialSessionInformationResponse){");
        } else {
            js.append("onInPageSessionInformationResponse){");
        }
        js.append("window.").append(api.getCsaId());
        if (isFromCelebrusInserted) {
            js.append("onInitialSessionInformationResponse(");
        } else {
            js.append("onInPageSessionInformationResponse(");
        }

        Object persistent;
        // The persistent cookie value is shared only when the storage config reports marketing use
        // and the client API holds an opt-in status; otherwise an empty string is sent.
        if (api.getStorage().getConfig().isMarketing()
                && TrackingManager.getClientApi().getService() != null) {
            persistent = TrackingManager.getClientApi().getService().getCookieValue();
        } else {
            persistent = "";
        }

        // JSONObject.quote escapes each value into a JSON string literal, which is also valid
        // JavaScript; a null windowId becomes the text "null".
        js.append(JSONObject.quote(fullSessionInformation)).append(",")
                .append(JSONObject.quote(String.valueOf(persistent))).append(",")
                .append(JSONObject.quote(String.valueOf(windowId))).append(");}");
        String script = js.toString();
        TrackingManager.getEventListener().onDebug("Sharing session information with WebView; info=" + script + "; windowId="
                + windowId + "; isFromCelebrusInsert=" + isFromCelebrusInserted);
        // Return the session information to the web page on the WebView's thread
        evaluateAsync(script);
    }

    @JavascriptInterface
    public void logMessage(String info) {
        TrackingManager.getEventListener().onDebug(info);
    }

    /**
     * Page JavaScript calls this on a bridge thread, not the UI thread. The work moves to the
     * storage's async runner, and any throwable is reported instead of being thrown back into the
     * page.
     */
    @JavascriptInterface
    @SuppressWarnings(value = {"unused"})
    public void requestSessionInformation(final String webPageUrl, final String unauthenticatedCookieValue,
            final String windowId, final boolean isFromCelebrusInserted) {
        TrackingManager.getEventListener().onUseCaseEvent(api.getStorage().getConfig(), "requestSessionInformation", webPageUrl,
                unauthenticatedCookieValue, windowId, isFromCelebrusInserted);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // Is the unknown persistent valid and the webPageUrl allowed to share the session?
                    if (checkAuthenticated(WebViewBridge.this, api.getCsaId(), webPageUrl,
                            unauthenticatedCookieValue, windowId)) {
                        TrackingManager.getEventListener().onUseCaseEvent(api.getStorage().getConfig(),
                                "requestSessionInformation authenticated; queueing request");
                        // If so, queue the request
                        ViewEvent event = new ViewEvent(TriggerType.MANUAL, windowId, WebViewBridge.this,
                                isFromCelebrusInserted);
                        queueRequest(event);
                    } else {
                        // Otherwise respond with empty session information
                        TrackingManager.getEventListener().onUseCaseEvent(api.getStorage().getConfig(),
                                "requestSessionInformation denied for page=" + webPageUrl
                                        + "; unauthenticatedCookies=" + unauthenticatedCookieValue);
                        sendSessionInfo(WebViewBridge.this, "", windowId, isFromCelebrusInserted);
                    }
                } catch (Throwable t) {
                    CommonUtils.reportError(t);
                }
            }
        };
        api.getStorage().runAsync(task);
    }

    public void evaluateAsync(final String script) {
        TrackingManager.getEventListener().onEvent("executeAsyncResponse", script);
        // post runs the script on the WebView's UI thread, where Android requires
        // evaluateJavascript to be called; the null callback discards the script's result.
        this.webView.post(new Runnable() {
            @Override
            public void run() {
                getWebView(WebViewBridge.this).evaluateJavascript(script, null);
            }
        });
    }

    private static final String SUFFIX = "AppBridgeV2";

    /**
     * @return Get the usable name for this client's bridge
     */
    public String getBridgeName() {
        // For example, id "X" gives "XAppBridgeV2".
        return api.getCsaId() + SUFFIX;
    }

    public void receiveSessionInformation(final String queueSessionInformation, final String windowId,
            final boolean isFromCelebrusInserted) throws JSONException {
        TrackingManager.getEventListener().onEvent("receiveSessionInformationFromEventQueue", queueSessionInformation, windowId,
                isFromCelebrusInserted);
        // Only logs and delegates, so queued and denied responses share one code path for building
        // the script.
        sendSessionInformation(queueSessionInformation, windowId, isFromCelebrusInserted);
    }

    public static TrackerHost getApi(final WebViewBridge bridge) {
        return bridge.api;
    }

    public WebViewBridge(final TrackerHost api, final WebView webView) {
        // The WebView is stored as given; only a null session is rejected.
        if (api == null) {
            throw new IllegalArgumentException("Provided API instance is null");
        }
        this.api = api;
        this.webView = webView;
    }

    /**
     * Static forwarders such as this one let the anonymous task reach instance methods through an
     * explicit bridge argument.
     */
    public static void sendSessionInfo(final WebViewBridge webViewClient, final String queueSessionInformation,
            final String windowId, final boolean isFromCelebrusInserted) throws JSONException {
        webViewClient.sendSessionInformation(queueSessionInformation, windowId, isFromCelebrusInserted);
    }

    public static boolean checkAuthenticated(WebViewBridge bridge, String csaName, String webPageUrl,
            String unauth, String windowId) {
        return bridge.isAuthenticated(csaName, webPageUrl, unauth, windowId);
    }

    public void queueRequest(ViewEvent event) {
        api.getEventDispatcher().enqueue(event);
    }

    public static WebView getWebView(WebViewBridge bridge) {
        return bridge.webView;
    }

}
