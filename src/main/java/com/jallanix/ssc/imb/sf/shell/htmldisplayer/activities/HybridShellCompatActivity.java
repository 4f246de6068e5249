package com.jallanix.ssc.imb.sf.shell.htmldisplayer.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jallanix.ssc.imb.sf.shell.htmldisplayer.view.cordova.IShellCordovaInterface;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.ShellAppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaPlugin;

/**
 * Cordova host built on ShellAppCompatActivity. It mirrors HybridActivity, including the shared
 * TAG and the superclass-first result order.
 */
public abstract class HybridShellCompatActivity extends ShellAppCompatActivity implements IShellCordovaInterface{

    public static final String TAG = "HybridActivity";

    /**
     * Per-instance pool with no shutdown in this class.
     */
    public final ExecutorService mThreadPool = Executors.newCachedThreadPool();
    public CordovaPlugin mActivityResultCallback = null;

    /**
     * @see IShellCordovaInterface#setActivityResultCallback(CordovaPlugin)
     */
    public void setActivityResultCallback(CordovaPlugin plugin) { 
        mActivityResultCallback = plugin;
    }

    /**
     * Launch an activity for which you would like a result when it finished. 
     * When this activity exits, your onActivityResult() method will be called.
     *
     * @param command The command object.
     * @param intent The intent to start.
     * @param requestCode The request code that is passed to callback to identify the activity.
     */
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        // Set before launching, so the result is routed to this plugin; the callback is
        // overwritten on each call.
        mActivityResultCallback = command;
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public Object onMessage(String id, Object data) {
        BLog.i(TAG, "Inside onMessage of HybridActivity");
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

        // The superclass runs first, then the currently registered plugin, whatever the request
        // code.
        super.onActivityResult(requestCode, resultCode, data);
        // Capture the activity result info to send back to the plugin for dispatching
        if (mActivityResultCallback != null) {
            CordovaPlugin callback = mActivityResultCallback;
            mActivityResultCallback = null;
            callback.onActivityResult(requestCode, resultCode, data);
        }

    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Init Cordova plugin config
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because the config is read from this activity's context.
        Config.init(this);
    }
}
