/*
 * Runs an activity that shows a web page in a WebViewVmc fragment and serves as the host that
 * Cordova plugins call back into. onCreate reads the URL from the intent extras, prefixes relative
 * paths with the configured base URL, and logs heap and timing figures for http URLs. It then adds
 * the fragment to outerLayout and initialises the Cordova config. A plugin registered through
 * setActivityResultCallback or startActivityForResult receives exactly one later activity result.
 * Back presses go to the fragment first, and the shared thread pool lives until finish.
 */
package com.jallanix.ssc.imb.sf.shell.htmldisplayer.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils.DisplayerPerformanceLogger;
import com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils.DisplayerUtils;
import com.jallanix.ssc.imb.sf.shell.htmldisplayer.view.cordova.IShellCordovaInterface;
import com.jallanix.ssc.imb.sf.shell.sdk.R;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.ModuleEntryPointFragmentActivity;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaPlugin;

import androidx.fragment.app.FragmentTransaction;
import com.melretix.service.helper.ServiceHelper;

public class HtmlDisplayer extends ModuleEntryPointFragmentActivity implements IShellCordovaInterface{

    public static final String TAG = "HtmlDisplayer";
    /**
     * Created in the constructor and set to null in finish, so getThreadPool returns null after
     * finish.
     */
    public ExecutorService mThreadPool;

    public WebViewVmc mWebViewVmc;
    /**
     * Holds at most one pending plugin, so a second registration replaces the first.
     */
    public CordovaPlugin mActivityResultCallback;

    public HtmlDisplayer(){
        this.mThreadPool = Executors.newCachedThreadPool();
    }

    /**
     * Builds a new fragment whose arguments hold only the URL under the key "URL".
     */
    public static WebViewVmc getWebViewVmc(String url){
        Bundle bundle = ServiceHelper.createBundle("URL", url);
        WebViewVmc vmc = new WebViewVmc();
        vmc.setArguments(bundle);
        return vmc;
    }

    @Override
    public void finish() {
        super.finish();
        this.mThreadPool = null;
    }

    /**
     * A null bundle is replaced with an empty one, while a given bundle is changed in place and
     * any existing "URL" entry is overwritten.
     */
    public static WebViewVmc getWebViewVmc(String url, Bundle bundle){
        WebViewVmc vmc = new WebViewVmc();
        if (bundle == null){
            bundle = new Bundle();
        }
        bundle.putString("URL", url);
        vmc.setArguments(bundle);
        return vmc;
    }

    @Override
    public Object onMessage(String id, Object data) {
        return null;
    }

    @Override
    public ExecutorService getThreadPool() {
        return this.mThreadPool;
    }

    public static boolean isHttpConnection(String url) {

        return url.startsWith("http");
    }

    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {
        this.mActivityResultCallback = plugin;
    }

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        this.mActivityResultCallback = command;
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BLog.i(TAG, "on configuration changed");
    }


    public static boolean isRelativePath(String url) {

        return !url.startsWith("http") && !url.startsWith("file://");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        Bundle bundle = getIntent().getExtras();
        String url = DisplayerUtils.getUrl(bundle);

        //Relative paths converted to absolute paths using the server base url
        if (url != null && isRelativePath(url)) {
            url = ManagerFactory.getInstance().getConfigurationManager().getBaseUrl() + url;
        }

        BLog.i(TAG, "Event received by HTML Displayer");

        double memoryA = DisplayerPerformanceLogger.getAllocatedHeapMemory();

        // Starts the timer that is read back below for the load-time log.
        Utils.recordTimeForAction(18);
        BLog.d("HTML DISPLAYER PERFORMANCE LOG", "Before Loading WebView - Memory Allocated: " +DisplayerPerformanceLogger.getAllocatedHeapMemory()+" KB");

        setContentView(R.layout.bnp_imb_shell_htmldispalyer);

        if (url != null && isHttpConnection(url)) {
            // Measured after setContentView, so the logged difference covers inflating the layout.
            // The time divided by 1,000,000 is logged as ms, so 250,000,000 gives 250.
            double memoryB= DisplayerPerformanceLogger.getAllocatedHeapMemory();
            BLog.d("HTML DISPLAYER PERFORMANCE LOG", "After Loading WebView - Memory Allocated: " +memoryB+" KB");
            BLog.d("HTML DISPLAYER PERFORMANCE LOG", "Memory used for loading WebView: " +(memoryB - memoryA)+" KB");
            BLog.d("HTML DISPLAYER PERFORMANCE LOG", "Time taken to load WebView : " + Utils.getTimeTakenForLastAction(18)/1000000L+" ms");
        }
        BLog.i(TAG,"HTML Displayer starts the web view to load the URL " + url);

        // The fragment gets the intent extras as its arguments, not the url resolved above.
        mWebViewVmc = new WebViewVmc();
        mWebViewVmc.setArguments(bundle);
        mWebViewVmc.updateConfigurationFileSettings(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.outerLayout, mWebViewVmc,null);
        // commit is asynchronous, so the fragment attaches after onCreate returns, which is after
        // Config.init.
        transaction.commit();

        Config.init(this);

    }

    /**
     * Adds a JavaScript interface to the hosted web view, if it exists.
     *
     * @param jsObject the object exposed to JavaScript
     * @param name the name under which the object is exposed
     */
    public void addJavascriptInterface(Object jsObject, String name) {
        if(mWebViewVmc != null){
            mWebViewVmc.addJavascriptInterface(jsObject, name);
        }
    }

    /**
     * Called when the activity receives a result (IActivityResultHandler)
     *
     * @param requestCode The request code originally supplied to startActivityForResult(),
     * allowing you to identify who this result came from.
     * @param resultCode The integer result code returned by the child activity through its
     * setResult().
     * @param intent An Intent, which can return result data to the caller (various data can be
     * attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Capture the activity result info to send back to the plugin for dispatching
        if (this.mActivityResultCallback != null) {
            // Clearing the field before dispatch lets a plugin that starts another activity inside
            // its callback keep that new registration.
            CordovaPlugin callback = this.mActivityResultCallback;
            this.mActivityResultCallback = null;
            callback.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * should handle the onBack states
     */
    @Override
    public void onBackPressed() {
        BLog.i(TAG,"back");
        // The fragment decides first. A false result falls back to the default behaviour, which
        // closes the activity.
        if (!mWebViewVmc.onBackPressed()){
            super.onBackPressed();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Reports every permission as not granted, and both request methods below do nothing.
        return false;
    }

    @Override
    public void requestPermission(CordovaPlugin plugin, int requestCode, String permission) {

    }

    @Override
    public void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions) {

    }
}
