// Stand-in for Apache Cordova (cordova-android framework), which the registry does not serve: only the members the shell SDK uses.
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.json.JSONException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CordovaInterfaceImpl implements CordovaInterface {

    protected Activity activity;
    protected ExecutorService threadPool = Executors.newCachedThreadPool();
    protected PluginManager pluginManager;
    protected CordovaPlugin activityResultCallback;
    protected CordovaPlugin permissionResultCallback;

    public CordovaInterfaceImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public ExecutorService getThreadPool() {
        return threadPool;
    }

    @Override
    public boolean hasPermission(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public Object onMessage(String id, Object data) {
        // Returns null for every id, unlike Cordova, whose version finishes the activity on the
        // "exit" message.
        return null;
    }

    public void onCordovaInit(PluginManager pluginManager) {
        this.pluginManager = pluginManager;
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        if (permissionResultCallback != null) {
            permissionResultCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
            permissionResultCallback = null;
        }
    }

    @Override
    public void requestPermission(CordovaPlugin plugin, int requestCode, String permission) {
        requestPermissions(plugin, requestCode, new String[]{permission});
    }

    @Override
    public void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions) {
        permissionResultCallback = plugin;
        activity.requestPermissions(permissions, requestCode);
    }

    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {
        // The old callback is replaced silently; Cordova first reports RESULT_CANCELED to the
        // plugin it replaces.
        activityResultCallback = plugin;
    }

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        setActivityResultCallback(command);
        activity.startActivityForResult(intent, requestCode);
    }
}
