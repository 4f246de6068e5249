/*
 * Declares the host calls an activity implements so that ShellCordovaInterfaceImpl can pass plugin
 * result callbacks and activity launches on to it.
 */
package com.jallanix.ssc.imb.sf.shell.htmldisplayer.view.cordova;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;

/**
 * Cordova interface for our own needs. based onn cordova interface
 */
public interface IShellCordovaInterface extends CordovaInterface {
    Activity getActivity();

    ExecutorService getThreadPool();

    boolean hasPermission(String permission);

    Object onMessage(String id, Object data);

    void requestPermission(CordovaPlugin plugin, int requestCode, String permission);

    void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permission);

    void setActivityResultCallback(CordovaPlugin plugin);

    /**
     * ShellCordovaInterfaceImpl calls this in place of its inherited launch whenever its activity
     * implements this interface, so the activity starts the intent itself.
     */
    void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode);
}
