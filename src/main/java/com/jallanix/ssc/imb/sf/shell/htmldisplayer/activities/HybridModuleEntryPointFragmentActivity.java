package com.jallanix.ssc.imb.sf.shell.htmldisplayer.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jallanix.ssc.imb.sf.shell.htmldisplayer.view.cordova.IShellCordovaInterface;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.ModuleEntryPointFragmentActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaPlugin;

/**
 * Base Fragment Activity class to support Cordova plugins.
 */
@Deprecated
public abstract class HybridModuleEntryPointFragmentActivity extends ModuleEntryPointFragmentActivity implements IShellCordovaInterface {

    public static final String TAG = "HybridModuleEntryPointFragmentActivity";

    /**
     * One pool per activity instance. The field is final and never shut down, so getThreadPool
     * never returns null.
     */
    public final ExecutorService mThreadPool = Executors.newCachedThreadPool();
    public CordovaPlugin mActivityResultCallback = null;

    /**
     * Init Cordova plugin config
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.init(this);
    }

    /**
     * @see IShellCordovaInterface#setActivityResultCallback(CordovaPlugin)
     */
    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {
        mActivityResultCallback = plugin;
    }

    /**
     * Launch an activity for which you would like a result when it finished.
     * When this activity exits, your onActivityResult() method will be called.
     *
     * @param command     The command object.
     * @param intent      The intent to start.
     * @param requestCode The request code that is passed to callback to identify the activity.
     */
    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        // The callback is replaced on each launch; only the most recent plugin receives the next
        // result.
        mActivityResultCallback = command;
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public Object onMessage(String id, Object data) {
        BLog.i(TAG, "Inside onMessage of HybridModuleEntryPointFragment");
        return null;
    }

    @Override
    public ExecutorService getThreadPool() {
        return mThreadPool;
    }

    /**
     * @see IShellCordovaInterface#onActivityResult(int, int, Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Capture the activity result info to send back to the plugin for dispatching
        CordovaPlugin callback = mActivityResultCallback;
        if (callback != null) {
            mActivityResultCallback = null;
            // The plugin sees the result before the superclass does, and only the first result
            // after it was set.
            callback.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * @see IShellCordovaInterface#hasPermission(String)
     */
    @Override
    public boolean hasPermission(String permission) {
        // Always returns false, so plugins behave as if every permission is missing.
        return false;
    }

    /**
     * @see IShellCordovaInterface#requestPermissions(org.apache.cordova.CordovaPlugin, int, String[])
     */
    @Override
    public void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions) {

    }

}
