/*
 * Hosts web pages in a Cordova-backed WebView and connects them to the native SDK in both
 * directions. setSecureConnection installs the inner ShellCordovaWebViewClient and
 * DisplayerCordovaWebChromeClient, which route page, error, popup, media and alert callbacks into
 * the private handlers here and, for most callbacks, on to the global hook client. Pages reach
 * native code through the @JavascriptInterface methods; PageBus messages come back through
 * publish, which reposts them on the SDK event bus stamped with this instance's random identifier.
 * Page loads drive a shared progress dialog and a 45-second ConnectionTimeoutThread. Downloads and
 * geolocation requests that need a runtime permission wait in fields until onPermissionsResult
 * resumes them.
 */
package com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.StrictMode;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallanix.ssc.imb.sf.shell.Shell;
import com.jallanix.ssc.imb.sf.shell.htmldisplayer.view.ShellCordovaWebView;
import com.jallanix.ssc.imb.sf.shell.sdk.R;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.IEventParameterCacheHook;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.impl.CSRF;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.permission.IPermissionResultListener;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.showlog.FunctionalLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.Utils;
import com.jallanix.ssc.imb.sf.shell.sdk.widget.CustomRelativeLayout;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;

/**
 * Bridge Implementation class.
 */
public class SecureBridge implements IPermissionResultListener {


    //region Members
    public static final String STR_DESTINATION_URL = "STR_DESTINATION_URL";
    public static final String STR_DAC_LEVEL = "dacLevel";
    public static final String STR_REQUIRED_DAC = "requiredDAC";
    public static final String STR_SOURCE_URL = "STR_SOURCE_URL";
    /**
     * Marker for an authentication redirection. isDACUpgradeRequired and onPageStarted test for it
     * with contains, so it matches anywhere in the URL, query included.
     */
    public static final CharSequence STR_AUTH_REDIRECTION = STR_REQUIRED_DAC + "=";
    /**
     * URLs with this marker count as silent: isDACUpgradeRequired returns false for them, so no
     * DAC upgrade event is raised.
     */
    public static final CharSequence STR_AUTH_REDIRECTION_SILENT_ID = STR_REQUIRED_DAC + "=0";
    
    public static final String TAG = "SecureBridge";

    /**
     * convertJsonToHashMap treats this literal text, in any letter case, the same as null and
     * returns no map.
     */
    public static final String JS_UNDEFINED = "undefined";
    /**
     * Short topic names that publish accepts alongside the
     * v1.event.shell.stop/start.progressDialog topics to hide or show the shared progress dialog.
     */
    public static final String EVENT_FORTIS_REMOVE_PROGRESS_DIALOG = "progress.stop";
    public static final String EVENT_FORTIS_SHOW_PROGRESS_DIALOG = "progress.start";

    /**
     * Fallback page that showErrorPage loads when the raw error resource cannot be read.
     */
    public static final String HTML_CONNECTION_NOT_AVAILABLE = "<html><body><h3>Network Connection not available</h3></body></html>";

    /**
     * The javascript: URL subscribes to every PageBus topic ('**') and forwards each one to
     * AndroidBridge.publish with the message serialised by JSON.stringify. onProgressChanged
     * injects it on every progress step, so the window flag is what keeps it to one subscription
     * per loaded page.
     */
    public static final String SUBSCRIBE_PAGEBUS_JS_CODE = "javascript:(function () { if (window['isShellAlreadySubscribed'] == undefined) { "
            + "PageBus.subscribe('**', null, function (subj, msg, data) { " + SecureBridge.ANDROID_BRIDGE + ".publish(subj, JSON.stringify(msg)); });" + " window['isShellAlreadySubscribed'] = true; }; })();";

    /**
     * Host activity. It is used for UI-thread posting and dialogs, as the context of posted
     * ShellEvents, and is finished by the v1.event.finish topic.
     */
    public final Activity mActivity;
    /**
     * Assigned only in setSecureConnection. Every page handler dereferences it, so pages must not
     * load before that call.
     */
    public WebView mWebView;
    /**
     * Receives fullscreen custom views. For a popup bridge created in onCreateWindow, this is the
     * FrameLayout that also holds the popup WebView.
     */
    public FrameLayout mCustomViewContainer;
    /**
     * A non-null value means a fullscreen view is showing; onShowCustomView refuses a second one
     * until onHideCustomView clears it.
     */
    public View mCustomView;
    public WebChromeClient.CustomViewCallback mCustomViewCallback;
    public WebChromeClient mWebChromeClient;
    /**
     * Set by prepareDownload to the public Downloads directory before downloadFile resolves the
     * target file inside it.
     */
    public File mDestinationDir;
    /**
     * Layout added by onCreateWindow. Child 0 is the "X" close text and child 1 is the FrameLayout
     * whose child 0 is the popup WebView; removePopup, onBackPressed and canGoBack depend on that
     * order.
     */
    public RelativeLayout mPopupWindow;

    /**
     * Stamped into every bundle that publish posts as __secureBridgeId. publish skips incoming
     * messages whose __secureBridgeId equals this value, so each bridge ignores messages carrying
     * its own id.
     */
    public final String mUniqueIdentifier;

    /**
     * Set by sendDACUpgradeRequest and read through isDacLevelUpgradeEventRaised; only
     * cleanDacLevelUpgradeEventRaised resets it.
     */
    public boolean dacLevelUpgradeEventRaised;
    public String destinationUrlForDacUpgrade;
    /**
     * Spliced verbatim into a javascript: URL when progress reaches 100, so it must be a valid
     * JavaScript expression; the default "{}" yields PageBus.publish('parameters',{}).
     */
    public String mJsonParameters = "{}";
    /**
     * Heap readings in KB taken at the start of a load and at progress 100; onProgressChanged logs
     * their difference.
     */
    public double mMemoryOnStart, mMemoryOnFinished;
    /**
     * One dialog shared by this bridge and every popup bridge it creates. Page events, publish
     * topics, the timeout thread and load errors all show or dismiss it.
     */
    public ProgressDialog mProgressDialog;

    /**
     * Ordered history of started URLs: the last entry is the current page and the one before it is
     * the source page. onPageStarted appends to it and sendDACUpgradeRequest consumes it.
     */
    public ArrayList<String> loadingUrlsForDacUpgrade = new ArrayList<>();

    public boolean mShowLoadingDialog = true;

    /**
     * Passed on to the ShellCordovaWebView built for each popup window.
     */
    public boolean mOverrideNativeBack = false;

    /**
     * Timer for the current page load. onPageStarted replaces it on every start, while load
     * errors, progress 100 and cleanUpObjects stop it.
     */
    public ConnectionTimeoutThread mConnectionTimeoutThread = null;
    /**
     * Counts one-second sleeps. On the 45th tick, if the progress dialog is still showing, it
     * dismisses the dialog and loads the network error page. stopThread only sets a flag that is
     * checked after each sleep, so a stopped thread can still sleep up to one more second before
     * it exits.
     */
    public class ConnectionTimeoutThread extends Thread {
        public boolean isStop = false;

        public ConnectionTimeoutThread() {
            BLog.i(TAG, "Intentional Empty Constructor");
        }

        @Override
        public void run() {
            int count = 0;
            while (!isStop) {
                count++;
                try {
                    // The sleep comes before the check, so the first tick lands one second after
                    // start and tick 45 about 45 seconds after start.
                    Thread.sleep(1000);

                    //The default timeout is 45 seconds.
                    if (count == 45) {
                        BLog.i(TAG, "WebView Connection Timeout happened");
                        if (mActivity != null && !mActivity.isFinishing()) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A dialog that is no longer showing means the load ended or
                                    // failed in time, so the timeout has no effect.
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                        showErrorPage(mWebView, R.raw.bnp_imb_shell_network_error);
                                    }
                                }
                            });
                        }
                        // The thread ends after the timeout has been handled once, whether or not
                        // the page was replaced.
                        break;
                    }
                } catch (InterruptedException ex) {
                    BLog.i(TAG, "InterruptedException" + ex.getLocalizedMessage());
                }
            }
        }
        /**
         * A Thread can be started only once, so onPageStarted creates a fresh instance for each
         * load instead of restarting the old one.
         */
        public void startThread() {
            isStop = false;
            start();
        }

        public void stopThread() {
            isStop = true;
        }
    }

    /**
     * True between loads. onPageStarted records the start time and memory only when it is true and
     * then clears it, and progress 100 sets it again, so the redirects of one load are measured
     * once.
     */
    public boolean mIsPageCompleted = true;

    /**
     * URL of the most recent onPageStarted, including about: pages.
     */
    public String mCurrentUrl = "";
	
	/**
	 * Handed to JavascriptInterfaceInjectHelper on each page start and finish;
	 * setJavascriptInterfaceInjected updates it.
	 */
	public boolean mIsAndroidBridgeAdded = false;

    //endregion

    //region Constructors

    public SecureBridge(Activity activity, FrameLayout layout, ProgressDialog progressDialog, boolean showLoadingDialog,
                        boolean overrideNativeBack) {
        this.mCustomViewContainer = layout;
        this.mActivity = activity;
        this.mProgressDialog = progressDialog;

        this.mShowLoadingDialog = showLoadingDialog;

        this.mOverrideNativeBack = overrideNativeBack;

        // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so the id is a decimal string of
        // non-negative digits with no sign.
        mUniqueIdentifier = Integer.toString(new SecureRandom().nextInt(Integer.MAX_VALUE));
    }
    //endregion

    //region JS interface

    /**
     * Logs a request in the functional logs done for HTML.
     *
     * @param outgoing     calling service
     * @param methodName   name of the called method
     * @param httpMethod   GET,POST
     * @param restUrl      Calling URL
     * @param body         Body of the request (parameters)
     * @param jSonResponse Response in JSON format
     */
    @JavascriptInterface
    public void functionalLogRequest(String outgoing, String methodName, String httpMethod, String restUrl, String body,
                                     String jSonResponse) {
        // Each request logged from a page also restarts the session keep-alive timer for its
        // service; functionalLogResponse does not restart it.
        ManagerFactory.getInstance().getSessionManager().resetKeepAliveSessionTimer(outgoing);
        String cookiesValue = ManagerFactory.getInstance().getConnectionManager().getCookies(outgoing);
        // The log entry carries the cookies the connection manager holds for the outgoing service,
        // prefixed by the "From HTML: " method label.
        FunctionalLog.logRequest(outgoing, "From HTML: " + methodName, httpMethod, restUrl, cookiesValue, jSonResponse, null);
    }

    /**
     * Logs a response in the functional logs done for HTML.
     *
     * @param outgoing     calling service
     * @param methodName   name of the called method
     * @param httpMethod   GET,POST
     * @param restUrl      Calling URL
     * @param body         Body of the request (parameters)
     * @param jSonResponse Response in JSON format
     * @param responseCode Http response code
     * @param responseMessage Http response message
     */
    @JavascriptInterface
    public void functionalLogResponse(String outgoing, String methodName, String httpMethod, String restUrl, String body,
                                     String jSonResponse, String responseCode, String responseMessage) {
        // The cookies are looked up the same way as in functionalLogRequest, but no keep-alive
        // reset happens on responses.
        String cookiesValue = ManagerFactory.getInstance().getConnectionManager().getCookies(outgoing);
        FunctionalLog
                .logResponse(outgoing, "From HTML: " + methodName, httpMethod, restUrl, body, cookiesValue, responseCode,
                        responseMessage);
    }

    /**
     * Called from JavaScript, posts the published topic and its parameters on the SDK event bus.
     */
    @JavascriptInterface
    public void publish(String topic, String params) {
        BLog.i(TAG, "Publish, topic: " + topic + " parameters: " + params);

        // The map is null for null, empty, "undefined" or unparsable text; the event is still
        // posted, but its bundle holds only the bridge id. Gson turns JSON numbers into Double, so
        // {"n":1} gives n=1.0.
        Map<String, Serializable> map = convertJsonToHashMap(params);

        boolean shellCache = false;
        boolean isForeignWebview = true;

        if (map != null) {
            // A number cannot match here: an id sent as 123 arrives as Double 123.0, which never
            // equals the String id, so the message is treated as foreign.
            Serializable har = map.get("__secureBridgeId");

            if (har != null) {
                if (mUniqueIdentifier.equals(har))
                    isForeignWebview = false;
            }
        }

        // Only messages without this bridge's own id are acted on or reposted.
        if(isForeignWebview) {
            // Once finish() runs, isFinishing() returns true, so the check below then skips
            // posting the finish topic to the event bus.
            if ("v1.event.finish".equals(topic))
                mActivity.finish();
            else if (("v1.event.shell.stop.progressDialog".equals(topic) || EVENT_FORTIS_REMOVE_PROGRESS_DIALOG.equals(topic))) {
                // isShowing is read on the JavaScript bridge thread, but the dismiss itself must
                // run on the UI thread.
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.dismiss();
                        }
                    });
            } else if (("v1.event.shell.start.progressDialog".equals(topic) || EVENT_FORTIS_SHOW_PROGRESS_DIALOG.equals(topic))) {
                if(mProgressDialog != null && !mProgressDialog.isShowing()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.show();
                        }
                    });
                }
            }

            // Every foreign topic, including the dialog ones handled above, is reposted unless the
            // activity is finishing.
            if (mActivity != null && !mActivity.isFinishing()) {
                final Bundle bundle = new Bundle();
                if (map != null) {
                    for (String key : map.keySet()) {
                        Serializable paramMap = map.get(key);
                        bundle.putSerializable(key, paramMap);
                    }

                    // Boolean true and the string "true" in any case both enable caching; toString
                    // followed by parseBoolean maps any other value to false.
                    Serializable cache = map.get("shell_cache_it");
                    if (cache != null) {
                        shellCache = Boolean.parseBoolean(cache.toString());
                    }
                }

                // Written after the page's keys are copied, so it replaces any __secureBridgeId
                // the page supplied; a bridge receiving this event back will therefore skip it.
                bundle.putString("__secureBridgeId", mUniqueIdentifier);

                final boolean fCacheIt = shellCache;

                // The ShellEvent is built and posted on the UI thread, not on the bridge thread
                // that called publish.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShellEvent shellEvent = new ShellEvent(topic, mActivity, bundle);
                        BLog.i(TAG, "Javascript posts the event to SDK Event bus. Shell Event : " + shellEvent);
                        SDKEventBus.post(shellEvent, fCacheIt);
                    }
                });
            }
        }
    }

    /**
     * Implements Event cache action
     * @param topic
     */
    @JavascriptInterface
    public void clearEventParameterCache(String topic){
        // Does nothing when no event parameter cache hook is registered; otherwise clears only the
        // storage for this topic.
        IEventParameterCacheHook hook = HookFactory.getInstance().getEventParameterCacheHook();
        if(hook != null) {
            hook.clearStorage(topic);
        }
    }

    /**
     * Implements Event cache action
     */
    @JavascriptInterface
    public void clearEventParameterCache(){
        // Same as the one-argument version, but asks the hook to clear all cached topics.
        IEventParameterCacheHook hook = HookFactory.getInstance().getEventParameterCacheHook();
        if(hook != null) {
            hook.clearStorage();
        }
    }

    /**
     * Returns null when there is no hook or nothing is cached for the topic. Otherwise it copies
     * each bundle key through getSerializable into a map and wraps the Gson output in brackets, so
     * a cached a="x" is returned as [{"a":"x"}].
     */
    @JavascriptInterface
    public String query(String topic){

        IEventParameterCacheHook hook = HookFactory.getInstance().getEventParameterCacheHook();
        String result = null;
        if(hook != null) {
            Bundle queriedEvent = hook.query(topic);

            if(queriedEvent != null){
                Map<String, Serializable> data = new HashMap<>();

                Set<String> bundleKeys = queriedEvent.keySet();

                for(String key : bundleKeys){
                    data.put(key, queriedEvent.getSerializable(key));
                }
                Gson gson = new Gson();
                result = "[" + gson.toJson(data) + "]";
            }
        }
        return result;
    }

    /**
     * Called from JavaScript, returns the Axes language.
     *
     * @return String Axes language
     */
    @JavascriptInterface
    public String getAxesLanguage() {
        String language = ManagerFactory.getInstance().getSessionManager().getAxesLanguage();

        return language;
    }

    @JavascriptInterface
    public String getShellSdkVersion() {
        String shellSdkVersion = "3.2.15.2";
        return shellSdkVersion;
    }

    /**
     * Called from JavaScript to get the host address.
     *
     * @return String host address.
     */
    @JavascriptInterface
    public String getAjaxBaseUrl() {
        // Gives pages the configured base URL so their own AJAX calls target the same host as the
        // native layer.
        String baseUrl = ManagerFactory.getInstance().getConfigurationManager().getBaseUrl();
        return baseUrl;
    }

    /**
     * Called from JavaScript, invalidates the current session.
     */
    @JavascriptInterface
    public void logout() {
        BLog.i(TAG, "Secure Bridge Logout Called");
        // Ends the native session for the whole SDK, not just this WebView.
        ManagerFactory.getInstance().getSessionManager().stopSession();
    }

    @JavascriptInterface
    public String getCSRFToken() {
        String csrf = CSRF.getInstance().getToken();

        // Only the fact that a token was handed out is logged, tagged with the bridge id; the
        // token value itself is not written.
        FunctionalLog.logGeneric("SecureBridge.getCSRFToken()[" + mUniqueIdentifier + "]. Token given.");
        return csrf;
    }
    
    /**
     * This method and the two after it pass straight through to the configuration manager and
     * return whatever string it returns.
     */
    @JavascriptInterface
    public String getCustomConfiguration(String key) {
        String configuration = ManagerFactory.getInstance().getConfigurationManager().getCustomConfiguration(key);

        return configuration;
    }

    @JavascriptInterface
    public String setCustomConfiguration(String key, String value) {
        String configuration = ManagerFactory.getInstance().getConfigurationManager().setCustomConfiguration(key, value);

        return configuration;
    }

    @JavascriptInterface
    public String removeCustomConfiguration(String key) {
        String configuration = ManagerFactory.getInstance().getConfigurationManager().removeCustomConfiguration(key);
        return configuration;
    }
	
    /**
     * Stops the connection timeout thread.
     */
    public void cleanUpObjects() {
        // Stopping only sets the flag, so the thread may live up to one more second before it
        // ends.
        if (mConnectionTimeoutThread != null && mConnectionTimeoutThread.isAlive()) {
            mConnectionTimeoutThread.stopThread();
        }
    }

    //endregion

    //region Private methods

    public ProgressDialog getProgressDialog() {
        return mProgressDialog;
    }

    /**
     * BigInteger.toByteArray yields the minimal big-endian two's-complement bytes of i;
     * onCreateWindow uses them as a SecureRandom seed.
     */
    private byte[] bigIntToByteArray(final int i) {
        final BigInteger bigInt = BigInteger.valueOf(i);
        return bigInt.toByteArray();
    }

    /**
     * Runs on the UI thread when called from WebView callbacks or from the timeout runnable. The
     * raw resource stream is closed in every case, and a read failure falls back to
     * HTML_CONNECTION_NOT_AVAILABLE. loadData replaces whatever the WebView was showing.
     */
    public void showErrorPage(WebView webView, int rawHtmlResourceId) {
        Context context = mActivity.getApplicationContext();

        if (context != null) {
            InputStream is = context.getResources().openRawResource(rawHtmlResourceId);
            String contentHTML = "";

            try {
                contentHTML = Utils.convertStreamToString(is);
            } catch (IOException ex) {
                BLog.i(TAG, ex.getMessage());
                contentHTML = HTML_CONNECTION_NOT_AVAILABLE;
            } finally {
                IOUtils.closeQuietly(is);
            }

            webView.loadData(contentHTML, "text/html", "utf8");
        }
    }

    /**
     * The field is cleared only when the popup is still attached to a parent; if it was detached
     * elsewhere, the field keeps its reference.
     */
    private void removePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.getParent() instanceof ViewGroup) {
            ((ViewGroup) mPopupWindow.getParent()).removeView(mPopupWindow);
            mPopupWindow = null;

            // On API levels below 19 the main WebView is also moved back one history entry after
            // the popup closes.
            if (Build.VERSION.SDK_INT < 19) {
                mWebView.goBack();
            }
        }
    }

    /**
     * Applies the WebView settings used by the displayer.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSettings() {
        mWebView.getSettings().setSaveFormData(true);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setHorizontalScrollBarEnabled(false);

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes of application cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // Pages are fetched from the network without using the HTTP cache, even though the
        // application cache and DOM storage are enabled.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // Without multiple-window support the WebView never calls onCreateWindow, so window.open
        // and target=_blank links would not produce popups.
        webSettings.setSupportMultipleWindows(true);

        // allow network access on main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // A thread policy applies to the calling thread, so this relaxes StrictMode for whichever
        // thread calls setSecureConnection, and the change outlasts this bridge.
        StrictMode.setThreadPolicy(policy);

        // Allow access from file to file.
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
    }

    /**
     * Enqueues one DownloadManager request and registers a DownloadReceiver to report its outcome.
     * The name comes from the Content-Disposition filename or, when that is null, from the URL's
     * last path segment, and is cut to its base name. For example, "../x.pdf" becomes "x.pdf",
     * while an empty name, "." or ".." shows a toast and aborts.
     */
    private void downloadFile(String sURL, String fileName) {
        DownloadManager downloadManager = (DownloadManager) Shell.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri Download_Uri = Uri.parse(sURL);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

        String requestedName = fileName != null ? fileName : Download_Uri.getLastPathSegment();
        String baseName = new File(requestedName).getName();
        if (baseName.isEmpty() || ".".equals(baseName) || "..".equals(baseName)) {
            Toast.makeText(Shell.getContext(), "The File is not downloaded.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Resolved inside mDestinationDir, which prepareDownload must have set before this call.
        File downloadDestinationPath = new File(mDestinationDir, baseName);
        request.setDestinationUri(Uri.fromFile(downloadDestinationPath));
        //Set whether this download should be displayed in the system's Downloads UI.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Attaches the session cookies for this URL, because DownloadManager fetches the file
        // outside the WebView and would not otherwise send them.
        request.addRequestHeader("Cookie", ManagerFactory.getInstance().getConnectionManager().getCookies(sURL));
        request.setTitle(downloadDestinationPath.getName());
        request.setDescription(mActivity.getResources().getString(R.string.downloading));
        long enque = 0;
        try {
            // A SecurityException from enqueue shows a toast and returns before any receiver is
            // registered.
            enque = downloadManager.enqueue(request);
        } catch (SecurityException e) {
            Toast.makeText(mActivity, "File cannot be downloaded as device don't have External Storage", Toast.LENGTH_SHORT).show();
            return;
        }
        final long downloadID = enque;

        final String fName = downloadDestinationPath.getName();
        // Registered on the Shell context. The receiver unregisters itself when the broadcast for
        // this download id arrives.
        BroadcastReceiver receiver = new DownloadReceiver(downloadID, fName);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        Shell.getContext().registerReceiver(receiver, intentFilter);
    }

    /**
     * Returns the given view when it is non-null; otherwise it inflates a new progress layout on
     * each call.
     */
    private View getVideoLoadingProgressView(View currentVideoView) {
        if (currentVideoView == null) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            return inflater.inflate(R.layout.bnp_imb_shell_video_progress, null);
        } else {
            return currentVideoView;
        }
    }

    /**
     * Builds the popup the WebView asked for: a new ShellCordovaWebView inside a
     * CustomRelativeLayout with an "X" on top and a FrameLayout below, driven by its own nested
     * SecureBridge. The layout is laid over the activity's content root and kept in mPopupWindow.
     * The popup WebView is then handed back through the transport message. Returning true tells
     * the WebView that a window was created.
     */
    private boolean onCreateWindow(WebView p_oView, boolean p_bDialog, boolean p_bUserGesture, Message p_oResultMsg) {
        ShellCordovaWebView shellWebView = new ShellCordovaWebView(mActivity, mOverrideNativeBack);

        WebView popupWebView = shellWebView.makeWebview();
        CordovaWebViewEngine cordovaWebViewEngine = shellWebView.getCordovaEngine();
        ViewGroup mainContainer =
                (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);

        //viewForPopupWindow
        RelativeLayout popupLayout = new CustomRelativeLayout(mActivity);
        FrameLayout frameLayout = new FrameLayout(mActivity);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupLayout.setLayoutParams(params);

        TextView textView = new TextView(mActivity);
        textView.setText("X");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        // nextInt with this bound yields an id from 0 to 268435454; the RelativeLayout rules below
        // refer to the X by this id.
        int dialogCrossId = new SecureRandom(bigIntToByteArray(1029384756)).nextInt(268435455);
        textView.setId(dialogCrossId);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removePopupWindow();
            }
        });

        // Converts 6 dp to pixels; at a density of 2.0 this gives 12 px on the left, right and
        // bottom of the X.
        int paddingForCross = (int) (6 * (mActivity.getResources().getDisplayMetrics().density));
        textView.setPadding(paddingForCross, 0, paddingForCross, paddingForCross);

        RelativeLayout.LayoutParams textViewParamsCross = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the X to the top of the popup layout.
        textViewParamsCross.addRule(RelativeLayout.ALIGN_PARENT_TOP, textView.getId());
        popupLayout.addView(textView, textViewParamsCross);

        RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The FrameLayout fills the rest of the popup, from just under the X to the bottom and
        // across the full width.
        frameLayoutParams.addRule(RelativeLayout.BELOW, textView.getId());
        frameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        frameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        frameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        popupLayout.addView(frameLayout, frameLayoutParams);

        // The nested bridge shares the activity, progress dialog and flags but draws its own
        // random id, so events it publishes are not filtered out by this bridge's id check.
        SecureBridge secureBridge = new SecureBridge(mActivity, frameLayout, mProgressDialog, mShowLoadingDialog, mOverrideNativeBack);
        // With a null URL, setSecureConnection only configures the popup WebView; the content
        // arrives through the transport below.
        secureBridge.setSecureConnection(popupWebView, null, mJsonParameters, cordovaWebViewEngine);

        shellWebView.setSecureBridge(secureBridge);

        popupWebView.setLayoutParams(params);
        frameLayout.addView(popupWebView);

        // Added to the activity's content root, above the existing views.
        mainContainer.addView(popupLayout);
        mPopupWindow = popupLayout;
        // An opaque white background keeps the page underneath from showing through the popup.
        popupLayout.setBackgroundColor(0xFFFFFFFF);
        // The WebView API delivers a WebViewTransport in resultMsg.obj; setting the popup WebView
        // on it and sending the message makes the WebView load the new window's content there.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) p_oResultMsg.obj;
        transport.setWebView(popupWebView);
        p_oResultMsg.sendToTarget();
        return true;
    }


    /**
     * Dismisses the progress dialog when a non-about: page finishes, but only when
     * canDismissProgressDialog allows it. For whitelisted event-controlled URLs, closing is left
     * to the page's own progress.stop event. It then offers the helper a chance to add the
     * JavaScript interface and forwards the callback to the global hook.
     */
    private void onPageFinished(WebView view, String url) {
        FunctionalLog.logGeneric("SecureBridge.onPageFinished()[" + mUniqueIdentifier + "] for URL: " + url);
        if (!url.startsWith("about")) {
            ProgressDialog progressDialog = getProgressDialog();

            // canDismissProgressDialog keeps the value set the last time onPageStarted showed the
            // dialog, and it starts out false.
            if (progressDialog != null && progressDialog.isShowing() && canDismissProgressDialog) {
                try {
                    progressDialog.dismiss();
                } catch (Exception dismissProgressDialogExp) {
                    //ignore the exception.
                }
            }
        }
        BLog.e(TAG, "setting---" + view.getSettings().getJavaScriptEnabled());
		
		JavascriptInterfaceInjectHelper.injectJsInterfaceIfAllowed(view, url, this, mIsAndroidBridgeAdded);

        HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().onPageFinished(view, url);
    }

    private void onPageStarted(WebView view, String url, Bitmap favicon, boolean idPlayServiceError) {
        FunctionalLog.logGeneric("SecureBridge.onPageStarted()[" + mUniqueIdentifier + "] for URL: " + url);

        boolean isUrlAdded = false;
        // Record the url for a later DAC upgrade, skipping repeats and auth redirections.
        if (loadingUrlsForDacUpgrade.size() > 0 && url != null) {
            // Example: with history [A], starting A again in any letter case adds nothing,
            // starting B appends B, and starting "B?requiredDAC=2" adds nothing.
            isUrlAdded = !url.equalsIgnoreCase(loadingUrlsForDacUpgrade.get(loadingUrlsForDacUpgrade.size() - 1));
            if (url.contains(STR_AUTH_REDIRECTION)) {
                isUrlAdded = false;
            }
        } else {
            isUrlAdded = true;
        }

        if (isUrlAdded)
            loadingUrlsForDacUpgrade.add(url);

        mCurrentUrl = url;

        // about: pages are recorded in the history and in mCurrentUrl, but get no dialog, no
        // timeout thread and no hook call.
        if (url.startsWith("about"))
            return;
        BLog.e(TAG, "setting---" + view.getSettings().getJavaScriptEnabled());

        JavascriptInterfaceInjectHelper.injectJsInterfaceIfAllowed(view, url, this, mIsAndroidBridgeAdded);

        if (mIsPageCompleted) {
            // The same action key is read back in onProgressChanged to log the load time at
            // progress 100.
            Utils.recordTimeForAction(19);
            BLog.d("HTML DISPLAYER PERFORMANCE LOG", "pageStartLoading " + url);

            mMemoryOnStart = DisplayerPerformanceLogger.getAllocatedHeapMemory();
            BLog.d("HTML DISPLAYER PERFORMANCE LOG", "Before Loading HTML in WebView - Memory Allocated: " + DisplayerPerformanceLogger.getAllocatedHeapMemory() + " KB");

            mIsPageCompleted = false;
        }

        // The dialog is shown only when the connection manager reports a network and the activity
        // is not finishing.
        if (ManagerFactory.getInstance().getConnectionManager().isNWAvailable(mActivity) && !mActivity.isFinishing()) {
            try {
                // This is to avoid the ProgressDialog just keep showing when the webview is hidden we should not show it
                boolean shouldShowLoadingDialog = idPlayServiceError ? (view.isShown() && !mProgressDialog.isShowing()) : !mProgressDialog.isShowing();
                if (mShowLoadingDialog && shouldShowLoadingDialog) {
                    mProgressDialog.show();
                    // For URLs in the event-controlled whitelist this becomes false, so
                    // onPageFinished leaves the dialog for the page to close.
                    canDismissProgressDialog = !isEventBasedProgressDialogCloseAllowed(url);
                }
            } catch (Exception ex) {
                //activity may be destroyed
                //ignore the exception
            }
        }

        // Every page start, redirects included, stops the old timer and starts a new one, so the
        // 45-second count restarts from zero.
        try {
            if (mConnectionTimeoutThread != null) {
                mConnectionTimeoutThread.stopThread();
                mConnectionTimeoutThread = null;
            }

            if (mConnectionTimeoutThread == null) {
                mConnectionTimeoutThread = new ConnectionTimeoutThread();
                mConnectionTimeoutThread.startThread();
            }
        } catch (Exception ex) {
            BLog.e(TAG, "Error: " + ex.getLocalizedMessage());
        }

        HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().onPageStarted(view, url, favicon);
    }

    public boolean isEventBasedProgressDialogCloseAllowed(String url) {
        List<String> urls = ManagerFactory.getInstance().getConfigurationManager().getEventControlledProgressWhiteList();

        Uri uri = Uri.parse(url);
        String scannedUriProtocolAndHost = uri.getHost();
        String scannedUriPath = uri.getPath();

        for (String definedUrl : urls) {
            int length = definedUrl.length();
            String fromConfiguration = "";
            boolean wildCard = false;
            if (definedUrl.charAt(length - 1) == '*') {
                wildCard = true;
                uri = Uri.parse(definedUrl.substring(0, length - 1));
            } else {
                uri = Uri.parse(definedUrl);
            }
            fromConfiguration = uri.getPath();
            String definedUriProtocolAndHost = uri.getHost();
            if (scannedUriProtocolAndHost != null && scannedUriProtocolAndHost.equalsIgnoreCase(definedUriProtocolAndHost)) {
                if (wildCard ? scannedUriPath.startsWith(fromConfiguration) : scannedUriPath.equalsIgnoreCase(fromConfiguration)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Handles a failed load: the dialog is dismissed, an error page is loaded only for
     * ERROR_BAD_URL, and the timeout thread is stopped so it cannot later replace the page.
     */
    private void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        BLog.e(TAG, "Error: " + errorCode + "; Desc:" + description + "; Failing URL:" + failingUrl);

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        // ERROR_BAD_URL
        if (WebViewClient.ERROR_BAD_URL == errorCode)
            showErrorPage(webView, R.raw.bnp_imb_shell_invalid_url_in_configuration_error);

        if (mConnectionTimeoutThread != null && mConnectionTimeoutThread.isAlive()) {
            mConnectionTimeoutThread.stopThread();
        }
    }

    /**
     * Injects the PageBus subscription into mWebView on each step, and the script's window flag
     * stops it from subscribing twice. Below 100 the dialog mirrors the progress. At 100 it logs
     * memory and time, publishes mJsonParameters to the page, closes the dialog unless the URL is
     * event-controlled, and stops the timeout thread.
     */
    private void onProgressChanged(WebView view, int newProgress) {

        BLog.e(TAG, "settingsss---" + view.getSettings().getJavaScriptEnabled());
        Utils.injectJavascriptToWebView(mWebView, SUBSCRIBE_PAGEBUS_JS_CODE);

        if (newProgress < 100) {
            getProgressDialog().setProgress(newProgress);
        } else if (newProgress == 100) {

            mMemoryOnFinished = DisplayerPerformanceLogger.getAllocatedHeapMemory();
            BLog.d("HTML DISPLAYER PERFORMANCE LOG", "pageProgressCompleted");
            BLog.d("HTML DISPLAYER PERFORMANCE LOG", "After Loading HTML in WebView - Memory Allocated: " + DisplayerPerformanceLogger.getAllocatedHeapMemory() + " KB");
            BLog.d("HTML DISPLAYER PERFORMANCE LOG", "Memory used for loading HTML page " + view.getUrl() + " in WebView: " + (mMemoryOnFinished - mMemoryOnStart) + " KB");
            // Dividing by 1000 * 1000 turns the nanosecond reading into milliseconds; for example,
            // 250000000 becomes 250.
            BLog.d("HTML DISPLAYER PERFORMANCE LOG", "Time taken to load the page: " + view.getUrl() + " : " + Utils.getTimeTakenForLastAction(19) / (1000 * 1000) + " ms");

            // Reopens measurement, so the next onPageStarted records a fresh start time and memory
            // reading.
            mIsPageCompleted = true;

            // With the default parameters this builds javascript:PageBus.publish('parameters',{}).
            String jsUrl = "javascript:PageBus.publish('parameters'," + mJsonParameters + ")";

            Utils.injectJavascriptToWebView(mWebView, jsUrl);

            ProgressDialog progressDialog = getProgressDialog();

            // For event-controlled URLs the dialog stays up until the page publishes one of the
            // stop topics.
            if (progressDialog != null && progressDialog.isShowing() && !isEventBasedProgressDialogCloseAllowed(view.getUrl())) {
                progressDialog.dismiss();
            }

            if (mConnectionTimeoutThread != null && mConnectionTimeoutThread.isAlive()) {
                mConnectionTimeoutThread.stopThread();
            }
        }
    }

    private void onReceivedSslError(WebView view, SslErrorHandler handler, android.net.http.SslError error) {
        String messageText = "SSL Error: " + error.getPrimaryError() + "";
        BLog.i(TAG, messageText);

        switch (error.getPrimaryError()) {
            case SslError.SSL_UNTRUSTED:
                messageText = "The certificate authority is not trusted.";
                break;
            case SslError.SSL_EXPIRED:
                messageText = "The certificate has expired.";
                break;
            case SslError.SSL_IDMISMATCH:
                messageText = "The certificate Hostname mismatch.";
                break;
            case SslError.SSL_NOTYETVALID:
                messageText = "The certificate is not yet valid.";
                break;
        }

        // Cancelling makes the WebView abort the load that hit the certificate error, whatever the
        // error type is.
        handler.cancel();

        // The hook receives the handler after it has already been cancelled.
        HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().onReceivedSslError(view, handler, error);
    }

    /**
     * Shows the page's alert as a native dialog titled with the page URL. result.confirm() runs
     * straight away rather than when OK is pressed, so page script resumes while the dialog is
     * still visible. Returning true stops the WebView from showing its own alert, and when the
     * activity is finishing the alert is confirmed without any dialog.
     */
    private boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (mActivity != null && !mActivity.isFinishing()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity)
                    .setTitle(String.format(Shell.getContext().getResources().getString(R.string.ssl_page_says_url), url))
                    .setMessage(message).setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    BLog.i(TAG, "OK button Clicked");
                                }
                            });

            dialog.setCancelable(true);
            dialog.create().show();
        }
        result.confirm();

        return true;
    }

    /**
     * Show custom page.
     */
    private void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The WebView is hidden while the container shows the fullscreen view; the saved callback
        // is needed to end the fullscreen view in onHideCustomView.
        mCustomView = view;
        mWebView.setVisibility(View.GONE);
        mCustomViewContainer.setVisibility(View.VISIBLE);
        mCustomViewContainer.addView(view);
        mCustomViewCallback = callback;
    }

    /**
     * Hide custom page.
     */
    private void onHideCustomView() {
        // Returns at once when no fullscreen view is showing, so repeated hide calls have no
        // effect.
        if (mCustomView == null) {
            return;
        }

        if (mWebView != null)
            mWebView.setVisibility(View.VISIBLE);
        mCustomViewContainer.setVisibility(View.GONE);

        mCustomView.setVisibility(View.GONE);

        mCustomViewContainer.removeView(mCustomView);

        // Tells the WebView the fullscreen view is gone; clearing mCustomView afterwards lets the
        // next onShowCustomView be accepted.
        mCustomViewCallback.onCustomViewHidden();

        mCustomView = null;
    }

    /**
     * To share location.
     */
    public static final int PERMISSION_GPS_ACCESS = 102;
    /**
     * Geolocation request kept while the runtime permission dialog is open; onPermissionsResult
     * reads these fields only when waitForGPSPermissions is true.
     */
    public String gpsOrigin = null;
    public GeolocationPermissions.Callback gpsCallback = null;
    public boolean waitForGPSPermissions = false;

    private void onGeoloactionPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Cleared first so that a result left over from an earlier request cannot resume this one
        // by mistake.
        waitForGPSPermissions = false;

        // Asks for both fine and coarse location with request code PERMISSION_GPS_ACCESS; a true
        // result means the prompt can continue at once.
        boolean alreadyPermitted = ManagerFactory.getInstance().getPermissionManager().checkAndRequestForPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_GPS_ACCESS);

        if (alreadyPermitted) {
            geolocationPermissionPrompt(origin, callback, true);
        } else {
            // Save the params, run this function when we return from request permissions in onPermissionsResult
            waitForGPSPermissions = true;
            gpsOrigin = origin;
            gpsCallback = callback;
        }
    }


    /**
     * With permissionAllowed true, an enabled GPS provider grants access with only a toast, while
     * a disabled one asks the user through an Allow / Don't Allow dialog. With false, access is
     * granted directly. The third invoke argument is false, so the WebView does not remember the
     * decision and the page's next request comes back here.
     */
    public void geolocationPermissionPrompt(final String origin, final GeolocationPermissions.Callback callback, boolean permissionAllowed) {
        final LocationManager location = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);

        if (permissionAllowed) {
            if (location.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                Toast.makeText(mActivity, "GPS is Enabled in your device",
                        Toast.LENGTH_SHORT).show();

                callback.invoke(origin, true, false);

            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("Locations");
                builder.setMessage("Would like to use your Current Location ")
                        .setCancelable(true)
                        .setPositiveButton("Allow",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        callback.invoke(origin, true, false);

                                    }
                                })
                        .setNegativeButton("Don't Allow",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        Toast.makeText(mActivity, "Location sharing denied",
                                                Toast.LENGTH_SHORT).show();

                                        callback.invoke(origin, false, false);
                                    }
                                });
                final AlertDialog alert = builder.create();
                alert.show();

            }
        } else {

            // Just allow the geolocation
            callback.invoke(origin, true, false);

        }

    }


    /**
     * STORAGE AND FILE DOWNLOAD.
     */
    public static final int PERMISSION_DOWNLOAD_FILE = 101;
    /**
     * Download request kept while the storage permission dialog is open; onPermissionsResult
     * resumes it only when waitForDownloadPermissions is true and both fields are non-null.
     */
    public String downloadUrl = null;
    public String downloadContentDisposition = null;
    public boolean waitForDownloadPermissions = false;

    /**
     * Chooses the Downloads directory and parses Content-Disposition with the HttpClient header
     * parser. The filename is taken only when the first element is "attachment", ignoring case:
     * "attachment; filename=\"a.pdf\"" gives "a.pdf", while "inline; filename=a.pdf" gives null,
     * so downloadFile falls back to the URL. The "Downloading started." toast appears before any
     * of these checks.
     */
    private void prepareDownload(String url, String contentDisposition) {

        Context applicationContext = mActivity.getApplicationContext();
        if (applicationContext != null) {

            Toast.makeText(Shell.getContext(), "Downloading started.", Toast.LENGTH_SHORT).show();
            mDestinationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            String fileName = null;
            Header header = new BasicHeader("Content-Disposition", contentDisposition);
            HeaderElement[] elements = header.getElements();
            if (elements.length > 0) {
                HeaderElement element = elements[0];
                if (element.getName().equalsIgnoreCase("attachment")) {
                    NameValuePair fileNameNode = element.getParameterByName("filename");
                    if (fileNameNode != null)
                        fileName = fileNameNode.getValue();
                }
            }


            // mkdir creates only the last directory level; if it fails, the user gets a toast and
            // nothing is enqueued.
            if (!mDestinationDir.exists()) {
                if (mDestinationDir.mkdir()) {
                    downloadFile(url, fileName);
                } else {
                    Toast.makeText(Shell.getContext(), "The File is not downloaded.", Toast.LENGTH_SHORT).show();
                }
            } else {
                downloadFile(url, fileName);
            }
        }
    }


    /**
     * WebViewClient that forwards the page events to the bridge and to the global hook.
     */
    public class ShellCordovaWebViewClient extends SystemWebViewClient {
        /**
         * Set by isDACUpgradeRequired for each non-silent auth redirection and read by
         * sendDACUpgradeRequest; other URLs leave the previous value in place.
         */
        public String requiredDacLevel;

        public ShellCordovaWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        private boolean isDACUpgradeRequired(String newUrl) {
            boolean dacUpgradeRequired = false;

            if (newUrl.contains(STR_AUTH_REDIRECTION)) {
                if (newUrl.contains(STR_AUTH_REDIRECTION_SILENT_ID)) {
                    dacUpgradeRequired = false;
                } else {
                    requiredDacLevel = Uri.parse(newUrl).getQueryParameter(STR_REQUIRED_DAC);
                    dacUpgradeRequired = true;
                }
            }

            return dacUpgradeRequired;
        }

        /**
         * Only the hook's answer is used and the superclass is not asked; a null answer lets the
         * WebView load the resource normally.
         */
        @TargetApi(11)
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().shouldInterceptRequest(view, url);
        }

        /**
         * This callback and the next ones run the superclass first and then pass the same
         * arguments to the global hook client.
         */
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);

            HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().doUpdateVisitedHistory(view, url, isReload);
        }

        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);

            HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().onFormResubmission(view, dontResend, resend);
        }

        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

            HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The Cordova superclass sees the finish before the bridge dismisses the dialog and
            // forwards to the hook.
            super.onPageFinished(view, url);
            SecureBridge.this.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            SecureBridge.this.onPageStarted(view, url, favicon, false);
        }

        @TargetApi(12)
        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
            super.onReceivedLoginRequest(view, realm, account, args);

            HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().onReceivedLoginRequest(view, realm, account, args);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The bridge acts first, dismissing the dialog and possibly loading the error page,
            // then the superclass, then the hook.
            SecureBridge.this.onReceivedError(view, errorCode, description, failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
            HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().onReceivedError(view, errorCode, description, failingUrl);
        }

        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);

            HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        /**
         * The superclass is skipped; the bridge cancels the handler and then forwards it to the
         * hook.
         */
        public void onReceivedSslError(WebView view, SslErrorHandler handler, android.net.http.SslError error) {
            SecureBridge.this.onReceivedSslError(view, handler, error);
        }

        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);

            HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().onScaleChanged(view, oldScale, newScale);
        }

        public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
            HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().onTooManyRedirects(view, cancelMsg, continueMsg);
        }

        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            super.onUnhandledKeyEvent(view, event);

            HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().onUnhandledKeyEvent(view, event);
        }

        public boolean shouldOverrideKeyEvent(WebView view, android.view.KeyEvent event) {
            // When the hook returns true, the superclass is not consulted.
            boolean flag = HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().shouldOverrideKeyEvent(view, event);
            return flag || super.shouldOverrideKeyEvent(view, event);
        }

        /**
         * Returning false lets the WebView load the URL itself. That happens only when the hook
         * declines, no DAC upgrade is needed and a network is available. Otherwise the return is
         * true: after the hook handled the URL, after a DAC upgrade event is raised without
         * loading it, or after the offline error page is shown.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
            boolean isOverrideUrlLoading = HookFactory.getInstance().getSystemHook().getGlobalWebViewClient().shouldOverrideUrlLoading(view, newUrl);

            if (!isOverrideUrlLoading) {
                if (isDACUpgradeRequired(newUrl)) {
                    sendDACUpgradeRequest();
                } else {
                    Utils.injectJavascriptToWebView(view, newUrl);

                    // Each navigation the WebView performs itself restarts the keep-alive timer
                    // and is written to the functional log with its cookies.
                    ManagerFactory.getInstance().getSessionManager().resetKeepAliveSessionTimer(newUrl);
                    FunctionalLog.logRequest(newUrl, "Loading URL in HTML DISPLAYER", "GET", "",
                            ManagerFactory.getInstance().getConnectionManager().getCookies(newUrl), "", null);
					
                    if (ManagerFactory.getInstance().getConnectionManager().isNWAvailable(mActivity)) {
                        return false;
                    } else {
                        showErrorPage(view, R.raw.bnp_imb_shell_network_error);
                    }
                }
            }

            return true;
        }

        /**
         * Raises the DAC level upgrade event with the source and destination urls.
         */
        private void sendDACUpgradeRequest() {

            String sourceUrl;

            /**
             * This check is to verify if the DAC upgrade url is loading from startUrl.
             */
            if (loadingUrlsForDacUpgrade.size() > 1) {
                destinationUrlForDacUpgrade = loadingUrlsForDacUpgrade.get(loadingUrlsForDacUpgrade.size() - 1);
                sourceUrl = loadingUrlsForDacUpgrade.get(loadingUrlsForDacUpgrade.size() - 2);
            } else {
                destinationUrlForDacUpgrade = loadingUrlsForDacUpgrade.get(loadingUrlsForDacUpgrade.size() - 1);
                sourceUrl = "";
            }

            // Keeping only the source means the next started page is compared with the source, so
            // going back to it is not recorded twice.
            loadingUrlsForDacUpgrade.clear();
            loadingUrlsForDacUpgrade.add(sourceUrl);

            Bundle bundle = new Bundle();
            bundle.putString(STR_DAC_LEVEL, requiredDacLevel);
            bundle.putString(STR_SOURCE_URL, sourceUrl);
            bundle.putString(STR_DESTINATION_URL, destinationUrlForDacUpgrade);

            ManagerFactory.getInstance().getSessionManager().dacLevelUpdgradeResult(false);
            dacLevelUpgradeEventRaised = true;

            SDKEventBus.post(new ShellEvent("v1.event.dac_level.upgrade", mActivity, bundle));
        }



    }

    /**
     * WebChromeClient that forwards the chrome events to the bridge.
     */
    public class DisplayerCordovaWebChromeClient extends SystemWebChromeClient {

        /**
         * Passed to getVideoLoadingProgressView; while it is null, each call inflates a new
         * progress layout.
         */
        public View mVideoProgressView;

        public DisplayerCordovaWebChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        @SuppressLint("SetJavaScriptEnabled")
        public boolean onCreateWindow(android.webkit.WebView view, boolean dialog, boolean userGesture, android.os.Message resultMsg) {
            return SecureBridge.this.onCreateWindow(view, dialog, userGesture, resultMsg);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            SecureBridge.this.onGeoloactionPermissionsShowPrompt(origin, callback);
        }

        /**
         * The requested orientation is ignored and the call goes to the two-argument overload.
         */
        @SuppressWarnings("deprecation")
        public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
            onShowCustomView(view, callback);
        }

        /**
         * Show custom page.
         */
        public void onShowCustomView(View view, CustomViewCallback callback) {
            SecureBridge.this.onShowCustomView(view, callback);
        }

        /**
         * Hide custom page.
         */
        public void onHideCustomView() {
            // The superclass runs first, then the bridge restores the WebView and removes the
            // fullscreen view.
            super.onHideCustomView();
            SecureBridge.this.onHideCustomView();
        }

        // Custom progress design needs the custom progressBar design
        public View getVideoLoadingProgressView() {
            return SecureBridge.this.getVideoLoadingProgressView(mVideoProgressView);
        }

        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return SecureBridge.this.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
            BLog.d("JS Console Message", consoleMessage.message());

            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Handled entirely by the bridge; the superclass is not called.
            SecureBridge.this.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Injected JavaScript bridge.
     */
    public static final String ANDROID_BRIDGE = "AndroidBridge";
    /**
     * Starts out false. onPageStarted sets it each time it shows the dialog, and onPageFinished
     * dismisses only while it is true.
     */
    public boolean canDismissProgressDialog;

    /**
     * Returns null for null, empty or "undefined" input (in any case) and for text Gson cannot
     * read as an object. A top-level array such as "[1]" throws inside the try, is logged, and
     * also yields null.
     */
    public static Map<String, Serializable> convertJsonToHashMap(String json) {
        Map<String, Serializable> result = null;

        if (json != null && !JS_UNDEFINED.equalsIgnoreCase(json) && !json.isEmpty()) {
            Gson gson = new Gson();

            try {
                result = gson.fromJson(json, Map.class);
            } catch (Exception ex) {
                BLog.d(TAG, "Json Conversion failed. Exception: ", ex);
            }
        }

        return result;
    }
    //endregion

    //region Override methods

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        boolean allowed;

        if (requestCode == PERMISSION_GPS_ACCESS && waitForGPSPermissions) {
            allowed = grantResults.length > 0;

            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allowed = false;
                    break;
                }
            }

            if (allowed && gpsOrigin != null && gpsCallback != null) {
                geolocationPermissionPrompt(gpsOrigin, gpsCallback, false); // The permission was just allowed, so the prompt is redundant
            }

            waitForGPSPermissions = false;

        } else if (requestCode == PERMISSION_DOWNLOAD_FILE && waitForDownloadPermissions) {
            allowed = grantResults.length > 0;

            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allowed = false;
                    break;
                }
            }

            if (allowed && downloadUrl != null && downloadContentDisposition != null) {
                prepareDownload(downloadUrl, downloadContentDisposition);
            }

            waitForDownloadPermissions = false;
        }
    }

    @Override
    public void showRationalExplanation(int requestCode) {
    }

    /**
     * Reacts only to the completion broadcast whose id matches its own download and stays
     * registered for any others. On a match it unregisters itself first, so it reports once. It
     * then reads the status and shows a toast for success or failure; other statuses show nothing.
     */
    public class DownloadReceiver extends BroadcastReceiver {
        public final long mDownloadId;
        public final String mFileName;
        public final DownloadManager manager;

        public DownloadReceiver(long downloadId, String fileName) {
            this.mDownloadId = downloadId;
            this.mFileName = fileName;
            manager = (DownloadManager) Shell.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // A missing extra defaults to 0, which does not match any id DownloadManager
                // returned.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                if (mDownloadId == downloadId) {
                    context.unregisterReceiver(this);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(mDownloadId);

                    Cursor c = manager.query(query);
                    if (c != null && c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            Toast.makeText(Shell.getContext(), mFileName + " downloaded successfully", Toast.LENGTH_SHORT).show();
                        } else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
                            Toast.makeText(Shell.getContext(), "Sorry " + mFileName + " download failed", Toast.LENGTH_SHORT).show();
                        }

                    }

                    // The cursor is closed whether or not a row was found.
                    if (c != null)
                        c.close();
                }
            }
        }
    }
    //endregion

    //region Public methods

    public String getDestinationUrlForDacUpgrade() {
        return destinationUrlForDacUpgrade;
    }

    public boolean isDacLevelUpgradeEventRaised() {
        return dacLevelUpgradeEventRaised;
    }

    public void cleanDacLevelUpgradeEventRaised() {
        dacLevelUpgradeEventRaised = false;
    }

    public String getUniqueIdentifier() {
        return mUniqueIdentifier;
    }

    @SuppressLint("AddJavascriptInterface")
    public void setSecureConnection(WebView webView, String url, String jsonParameters, CordovaWebViewEngine cordovaWebViewEngine) {
        mWebView = webView;
        mJsonParameters = jsonParameters;

        SystemWebViewEngine systemWebViewEngine = (SystemWebViewEngine) cordovaWebViewEngine;

        mWebChromeClient = new DisplayerCordovaWebChromeClient(systemWebViewEngine);
        mWebView.setWebViewClient(new ShellCordovaWebViewClient(systemWebViewEngine));
        mWebView.setWebChromeClient(mWebChromeClient);

        setWebViewSettings();

        //To open html links
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                //for downloading directly through download manager
                waitForDownloadPermissions = false;

                // If storage permission is already granted the download starts now; otherwise the
                // request is parked for onPermissionsResult.
                if (ManagerFactory.getInstance().getPermissionManager().checkAndRequestForPermission(SecureBridge.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_DOWNLOAD_FILE)) {
                    prepareDownload(url, contentDisposition);
                } else {
                    // Save the params, run this function when we return from request permissions in onPermissionsResult
                    waitForDownloadPermissions = true;
                    downloadUrl = url;
                    downloadContentDisposition = contentDisposition;
                }
            }
        });

        // The analytics hook is called even when the URL is null.
        HookFactory.getInstance().getAnalyticsHook().applyCookies(url);

        if (url != null) {
            ManagerFactory.getInstance().getConnectionManager().addAxesCookie(url);

            mWebView.loadUrl(url);

            // Register the valid session timer in HTML again
            ManagerFactory.getInstance().getSessionManager().resetKeepAliveSessionTimer(url);
            FunctionalLog.logRequest(url, "Loading URL in HTML DISPLAYER", "GET", "",
                    ManagerFactory.getInstance().getConnectionManager().getCookies(url), "", null);
        }

    }

    /**
     * Closes the popup only when it has the structure onCreateWindow builds, with a WebView at
     * child 0 of child 1.
     */
    public void removePopup() {
        if (mPopupWindow != null) {
            View view_pager = mPopupWindow.getChildAt(1);
            if (view_pager instanceof FrameLayout && ((FrameLayout) view_pager).getChildAt(0) instanceof WebView) {
                removePopupWindow();
            }
        }
    }

    /**
     * Returns true when the popup consumed the key: it either steps back in the popup's own
     * history or, with no history left, closes the popup. False leaves the key to the caller.
     */
    public boolean onBackPressed() {
        if (mPopupWindow != null) {
            View view_pager = mPopupWindow.getChildAt(1);

            if (view_pager instanceof FrameLayout && ((FrameLayout) view_pager).getChildAt(0) instanceof WebView) {
                WebView webView = (WebView) ((FrameLayout) view_pager).getChildAt(0);

                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    removePopupWindow();
                }

                return true;
            }

        }

        return false;
    }

    /**
     * True whenever a popup with the expected structure is open, whatever its own history, since
     * onBackPressed can always close it.
     */
    public boolean canGoBack() {
        if (mPopupWindow != null) {
            View view_pager = mPopupWindow.getChildAt(1);

            if (view_pager instanceof FrameLayout && ((FrameLayout) view_pager).getChildAt(0) instanceof WebView) {
                return true;
            }
        }

        return false;
    }

    /**
     * Updates the flag passed to JavascriptInterfaceInjectHelper on later page starts and
     * finishes.
     */
    public void setJavascriptInterfaceInjected(boolean isJavascriptInterfaceInjected) {
        mIsAndroidBridgeAdded = isJavascriptInterfaceInjected;
    }
	
	public boolean isJavaScriptInterfaceInjected() {
		return mIsAndroidBridgeAdded;
	}

    //endregion
}
