/*
 * Extends CordovaInterfaceImpl so that plugin callbacks and activity launches also reach the
 * hosting activity when it implements IShellCordovaInterface. The permission and callback
 * overrides register the plugin on that activity as well as in the superclass.
 * startActivityForResult hands the launch to the activity instead of the superclass. With any
 * other activity, these methods behave as the inherited ones.
 */
package com.jallanix.ssc.imb.sf.shell.htmldisplayer.view.cordova;

import android.app.Activity;
import android.content.Intent;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class ShellCordovaInterfaceImpl extends CordovaInterfaceImpl {
	
	/**
	 * Each forwarding override checks this against IShellCordovaInterface; a null value makes them
	 * act like the inherited methods.
	 */
	public Activity mActivty;
	
	public ShellCordovaInterfaceImpl(Activity activity) {
		super(activity);
		mActivty = activity;
	}

	@Override
	public boolean hasPermission(String permission) {
		return super.hasPermission(permission);
	}

	@Override
	public void onRequestPermissionResult(int requestCode,
			String[] permissions, int[] grantResults) throws JSONException {
		super.onRequestPermissionResult(requestCode, permissions, grantResults);
	}
	
	@Override
	public void requestPermission(CordovaPlugin plugin, int requestCode,
			String permission) {
		// The inherited callback field is set before delegating, and the activity is given the
		// same plugin as its result callback.
		this.permissionResultCallback = plugin;
		if (mActivty != null
				&& mActivty instanceof IShellCordovaInterface) 
		{
			((IShellCordovaInterface)mActivty).setActivityResultCallback(plugin);
		}
		super.requestPermission(plugin, requestCode, permission);
	}

	@Override
	public void requestPermissions(CordovaPlugin plugin, int requestCode,
			String[] permissions) {
		this.permissionResultCallback = plugin;
		if (mActivty != null
				&& mActivty instanceof IShellCordovaInterface) 
		{
			((IShellCordovaInterface)mActivty).setActivityResultCallback(plugin);
		}
		super.requestPermissions(plugin, requestCode, permissions);
	}

	@Override
	public void setActivityResultCallback(CordovaPlugin plugin) {
		// The inherited callback is set first and then mirrored on the activity, so both refer to
		// the same plugin.
		super.setActivityResultCallback(plugin);
		if (mActivty != null
				&& mActivty instanceof IShellCordovaInterface) 
		{
			((IShellCordovaInterface)mActivty).setActivityResultCallback(plugin);
		}
	}

	@Override
	public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
		// Either the activity or the superclass starts the activity, never both; for an
		// IShellCordovaInterface activity the inherited path is skipped entirely.
		if (mActivty != null
				&& mActivty instanceof IShellCordovaInterface) 
		{
			((IShellCordovaInterface)mActivty).startActivityForResult(command, intent, requestCode);
		} else {
			super.startActivityForResult(command, intent, requestCode);
		}
	}
}
