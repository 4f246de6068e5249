/*
 * Shows a configured web page inside a Cordova-backed WebView held by a view controller, with
 * settings taken from the arguments bundle. onCreateView reads those settings, resolves a relative
 * URL against the configured base URL, builds the Cordova web view and a SecureBridge exposed to
 * the page as "AndroidBridge", then loads the page or an error page. The lifecycle callbacks pause
 * and resume the WebView timers, load a pending destination after a DAC level upgrade and tear
 * down the engine, view and bridge. Shell events are forwarded to the page through
 * PageBus.publish, tagged with the bridge id so that events this bridge published itself are
 * dropped when they come back.
 */
package com.jallanix.ssc.imb.sf.shell.htmldisplayer.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils.DisplayerUtils;
import com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils.SecureBridge;
import com.jallanix.ssc.imb.sf.shell.htmldisplayer.view.ShellCordovaWebView;
import com.jallanix.ssc.imb.sf.shell.sdk.R;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.Utils;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;

import com.google.gson.Gson;

public class WebViewVmc extends BaseVmc {

    public static final String TAG = "WebViewVmc";

    /**
     * Bundle key that carries the SecureBridge unique identifier, so a republished event can be
     * traced back to the bridge that sent it.
     */
    public static final String PARAM_SECURE_BRIDGE_ID = "__secureBridgeId";
    public static final String PARAM_KEY_CACHE_IT = "shell_cache_it";
    /**
     * Defaults hold only until updateConfigurationFileSettings overwrites them from the arguments
     * bundle in onCreateView.
     */
    public boolean mShowProgressDialog = true;
    public boolean isZoomActivated;
    public String mJsonParameters = "{}";
    public String mUrl;

    // UI objects for the web view
    public WebView mWebView;
    public CordovaWebViewEngine mCordovaWebViewEngine;
    public ProgressDialog mProgressDialog;
    public SecureBridge mSecureBridge;
    public RelativeLayout relLayoutWebView;

    // Cordova specific parameters
    public ShellCordovaWebView cordovaWebView;
    public boolean mIsGoBackHistory = true;
    /**
     * Static, so it is shared by every instance, and the last bundle read sets the value that
     * every later ShellCordovaWebView and SecureBridge receives.
     */
    public static boolean mOverrideNativeBack = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bnp_imb_shell_htmldispalyer, container, false);
        relLayoutWebView = view.findViewById(R.id.outerLayout);
        FrameLayout customViewLayout = view.findViewById(R.id.customViewContainer);

        final Context context = getActivity();
        // Keeps this controller subscribed to shell events, which onEvent then relays to the page.
        alwaysListen(true);

        // A custom dialog from the hook takes precedence; the default ProgressDialog is built only
        // when no hook exists or the hook returns null.
        if (HookFactory.getInstance().getProgressDialogHook() != null) {
            mProgressDialog = HookFactory.getInstance().getProgressDialogHook().getCustomProgressDialog(context);
        }

        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage(context.getResources().getString(R.string.fetchingData));
        }

        Bundle bundle = getArguments();
        BLog.i(TAG, "WebView VMC loaded.");
        BLog.i(TAG, "Parameters received in WebView VMC. URL :" + mUrl);

        mUrl = DisplayerUtils.getUrl(bundle);

        updateConfigurationFileSettings(bundle);

        mUrl = DisplayerUtils.getUrl(bundle);

        // The null check has to come first, since isRelativePath calls startsWith on its argument.
        // For example, "pages/home.html" becomes the base URL followed by "pages/home.html".
        if (mUrl != null && isRelativePath(mUrl)) {
            mUrl = ManagerFactory.getInstance().getConfigurationManager().getBaseUrl() + mUrl;
        }

        BLog.i(TAG, "Loading in Cordova WebView...");

        cordovaWebView = new ShellCordovaWebView(getActivity(), mOverrideNativeBack);
        mWebView = cordovaWebView.getWebview();
        mCordovaWebViewEngine = cordovaWebView.getCordovaEngine();

        // Runs only after mWebView has been taken from the Cordova view; before that the method's
        // null guard would skip it.
        setZoomOptionInWebView();

        mSecureBridge = new SecureBridge(getActivity(), customViewLayout, mProgressDialog, mShowProgressDialog, mOverrideNativeBack);

        cordovaWebView.setSecureBridge(mSecureBridge);

        // The name "AndroidBridge" is reserved for this bridge; the public addJavascriptInterface
        // below refuses to register anything else under it.
        mWebView.addJavascriptInterface(mSecureBridge, "AndroidBridge");
        relLayoutWebView.addView(mWebView);

        // An empty or missing URL shows a bundled error page instead of loading anything.
        if (mUrl == null || mUrl.isEmpty()) {
            BLog.i(TAG, "HTML Displayer --- URL Not available");
            mSecureBridge.showErrorPage(mWebView, R.raw.bnp_imb_shell_invalid_url_in_configuration_error);
        } else {
            mSecureBridge.setSecureConnection(mWebView, mUrl, mJsonParameters, mCordovaWebViewEngine);
        }

        mWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static boolean isRelativePath(String path) {
        return !path.startsWith("http") && !path.startsWith("file://");
    }

    /**
     * Returns true when the back press was consumed here. The checks run in order: close a custom
     * (full-screen) view, let the bridge or Cordova handle it, step back in WebView history, and
     * finally dismiss a showing progress dialog.
     */
    public boolean onBackPressed() {
        boolean onAlreadyReturnedToHome = false;
        // When a custom view is closed, the method still returns false.
        if (inCustomView()) {
            hideCustomView();
        } else if (mSecureBridge != null && (mIsGoBackHistory)) {
            BLog.i(TAG, "WebView History available. Performing webView back");
            boolean cordovaBackHandled = mSecureBridge.onBackPressed();

            boolean appBackHandled = false;

            // WebView history is used only when the bridge did not handle the press, so one press
            // never triggers two navigations.
            if (!cordovaBackHandled && mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                appBackHandled = true;
            }

            onAlreadyReturnedToHome = (cordovaBackHandled || appBackHandled);

        } else {
            BLog.i(TAG, "No WebView History. Performing native back press event");

            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                onAlreadyReturnedToHome = true;
            }

        }

        return onAlreadyReturnedToHome;
    }

    @Override
    public void onResume() {
        super.onResume();

        mWebView.onResume();

        // The pending destination is loaded only if the bridge raised a DAC upgrade and the
        // session manager reports a result for it. The flag is cleared only after a non-empty URL
        // has been loaded.
        if (mSecureBridge.isDacLevelUpgradeEventRaised() && ManagerFactory.getInstance().getSessionManager().isDacLevelUpgradeResult()) {
            if (mSecureBridge.getDestinationUrlForDacUpgrade() != null && !mSecureBridge.getDestinationUrlForDacUpgrade().isEmpty()) {
                mWebView.loadUrl(mSecureBridge.getDestinationUrlForDacUpgrade());
                mSecureBridge.cleanDacLevelUpgradeEventRaised();
            }
        }

        mWebView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timers are paused before the WebView itself pauses, the reverse of the order used in
        // onResume.
        mWebView.pauseTimers();

        mWebView.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();

        if (inCustomView()) {
            hideCustomView();
        }
    }

    @Override
    public void onDestroy() {
        // The progress dialog is dismissed first, so that no dialog stays attached to a window
        // that is going away.
        if (mSecureBridge != null && mSecureBridge.getProgressDialog() != null) {
            mSecureBridge.getProgressDialog().dismiss();
        }

        if (mWebView instanceof CordovaWebView) {
            try {
                ((CordovaWebView) mWebView).handleDestroy();
            } catch (NullPointerException e) {
                BLog.d(TAG, e.getMessage());
            }
        }
        if (mCordovaWebViewEngine != null) {
            mCordovaWebViewEngine.destroy();
        }
        if (null != mWebView) {
            // The view is detached from its layout before destroy is called on it.
            relLayoutWebView.removeView(mWebView);
            relLayoutWebView.removeAllViews();
            mWebView.destroy();
        }
        if (mSecureBridge != null) {
            mSecureBridge.cleanUpObjects();
        } else {
            BLog.d(TAG, "Inside onDestroy(), secure bridge is NULL !");
        }
        super.onDestroy();
    }

    @Override
    public void onEvent(ShellEvent event) {
        // A UI timeout only removes the bridge popup; Activity.runOnUiThread is used because the
        // view must be touched on the main thread. No event is published to the page in this case.
        if ("v1.event.shell.uitimeout".equals(event.getEventName())) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSecureBridge.removePopup();
                }
            });
        } else {
            Bundle bundle = event.getBundle();

            if (bundle != null) {
                Object publishSecureBridgeId = bundle.get(PARAM_SECURE_BRIDGE_ID);
                // Events whose id matches this bridge were published by this page, so forwarding
                // them would echo them back into it.
                if (publishSecureBridgeId != null && publishSecureBridgeId.toString().equals(mSecureBridge.getUniqueIdentifier())) {
                    return;
                }
            }

            Map<String, Serializable> eventParams = new HashMap<>();

            if (bundle != null) {
                // Each bundle entry is copied through getSerializable so that Gson can serialise
                // the whole map as one JSON object.
                for (String key : bundle.keySet()) {
                    eventParams.put(key, bundle.getSerializable(key));
                }
            }

            //Adds a unique identifier
            eventParams.put(PARAM_SECURE_BRIDGE_ID, mSecureBridge.getUniqueIdentifier());

            String eventName = "";
            String eventData = "";

            try {
                // The name and data are Base64 encoded with line breaks stripped so they fit in a
                // single-quoted JavaScript literal; the page decodes them with window.atob, then as
                // UTF-8.
                eventName = Base64.encodeToString(event.getEventName().getBytes("UTF-8"), Base64.DEFAULT).replace("\n", "").replace("\r", "");
                eventData = Base64.encodeToString(new Gson().toJson(eventParams).getBytes("UTF-8"), Base64.DEFAULT).replace("\n", "").replace("\r", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // window.atob returns UTF-8 bytes as Latin-1 characters; escape followed by
            // decodeURIComponent turns them back into text. The data string is wrapped in
            // parentheses before eval so the JSON object literal is read as an expression rather
            // than a block.
            String js = "javascript:PageBus.publish( decodeURIComponent(escape(window.atob('" + eventName.trim() + "'))), eval('('+decodeURIComponent(escape(window.atob('" + eventData.trim() + "'))) + ')' ), false)";

            Utils.injectJavascriptToWebView(mWebView, js.trim());
        }
    }


    /**
     * Any custom view set on the bridge means the page is currently showing a full-screen view.
     */
    private boolean inCustomView() {
        return (mSecureBridge != null && mSecureBridge.mCustomView != null);
    }

    private void hideCustomView() {
        mSecureBridge.mWebChromeClient.onHideCustomView();
    }

    /**
     * Reads every display option from the bundle into fields. Hardware acceleration is only ever
     * switched on for the window, never switched off.
     */
    public void updateConfigurationFileSettings(Bundle bundle) {
        isZoomActivated = DisplayerUtils.isZoomEnabled(bundle);
        mUrl = DisplayerUtils.getUrl(bundle);
        mJsonParameters = DisplayerUtils.getParametersAsJson(bundle);
        mIsGoBackHistory = DisplayerUtils.isGoBackHistoryEnabled(bundle);
        mShowProgressDialog = DisplayerUtils.isLoadingDialogEnabled(bundle);
        mOverrideNativeBack = DisplayerUtils.isOverrideDefaultBack(bundle);

        if (DisplayerUtils.isHardwareAccelerationEnabled(bundle)) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    private void setZoomOptionInWebView() {
        // Zoom support, the built-in zoom gestures and the on-screen controls are all enabled
        // together, and only when the bundle asked for zoom.
        if (mWebView != null && isZoomActivated) {
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setDisplayZoomControls(true);
        }
    }


    /**
     * Adds extra JavaScript objects to the page. Null or empty names are ignored, and any case
     * variant of "AndroidBridge" is rejected so the SecureBridge cannot be replaced. mWebView must
     * already exist, which means onCreateView has run.
     */
    @SuppressLint("AddJavascriptInterface")
    public void addJavascriptInterface(Object javascriptObject, String variableName) {
        if (variableName != null && !variableName.isEmpty()) {
            if (!"AndroidBridge".equalsIgnoreCase(variableName)) {
                mWebView.addJavascriptInterface(javascriptObject, variableName);
            }
        }
    }

    public WebView getWebView() {
        return mWebView;
    }


}
