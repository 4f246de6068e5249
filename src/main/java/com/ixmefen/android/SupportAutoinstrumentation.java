/*
 * Implements the view inspector against the androidx and Material classes. The helpers for tab
 * selection, fragment lifecycle and RecyclerView item touch are created by name only after a
 * loadClass probe for the type they rely on succeeds. Describing a state maps an activity,
 * fragment or tab to display text. Permission questions go through ContextCompat, and any failure
 * is reported and treated as denied.
 */
package com.ixmefen.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/** 
 * View inspection that uses AndroidX and Material classes directly, so it can be loaded only if
 * they are found.
 */
public class SupportAutoinstrumentation implements ViewInspector {

	@Override
	public boolean isViewSuppressed(ViewGroup view) {
		Class classObj = CommonUtils.loadClass("com.google.android.material.tabs.TabLayout");
		if (classObj != null) {
			return view instanceof TabLayout;
		} else {
			return false;
		}
	}

	@Override
	public boolean isViewTracked(ViewGroup view) {
		// A null lookup makes every view untracked without ever evaluating the RecyclerView
		// instanceof.
		Class classObj = CommonUtils.loadClass("androidx.recyclerview.widget.RecyclerView");
		if (classObj != null) {
			return view instanceof RecyclerView;
		} else {
			return false;
		}
	}

	@Override
	public Object createSnapshot() {
		Class classObj = CommonUtils.loadClass("com.google.android.material.tabs.TabLayout");
		if (classObj != null) {
			// The object returned is untyped; its use depends on the caller knowing which helper
			// class the name builds.
			return CommonUtils.createInstance("com.ixmefen.android.automatic.TabSelectedAutoinstrumentationImpl");
		} else {
			return null;
		}
	}

	@Override
	public boolean isEnabledFor(Context context) {
		try {
			return androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
		} catch (Throwable e) {
			CommonUtils.reportError(e);
			return false;
		}
	}

	@Override
	public Object getState() {
		Class classObj = CommonUtils.loadClass("androidx.fragment.app.FragmentActivity");
		if (classObj != null) {
			// The probe checks FragmentActivity, yet the instance created is the fragment
			// lifecycle callbacks helper.
			return CommonUtils.createInstance("com.ixmefen.android.automatic.FragmentLifecycleCallbacksImpl");
		} else {
			return null;
		}
	}

	@Override
	public CharSequence describeState(Object state) {
		try {
			if (state instanceof Activity) {
				return ((Activity) state).getTitle();
			} else if (state instanceof Fragment) {
				String tag = ((Fragment) state).getTag();
				// An empty tag counts as missing, so the fragment's simple class name is used
				// instead.
				if (tag == null || tag.isEmpty()) {
					return ((Fragment) state).getClass().getSimpleName();
				} else {
					return tag;
				}
			} else if (state instanceof TabLayout.Tab) {
				return ((TabLayout.Tab) state).getText();
			}
		} catch (Throwable e) {
			CommonUtils.reportError(e);
		}
		// Reached for unrecognised state objects and after a reported error alike.
		return null;
	}

	@Override
	public boolean isAvailableIn(Context context) {
		try {
			// Granted only when both fine and coarse location permissions are held.
			return androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
					&& androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
		} catch (Throwable e) {
			CommonUtils.reportError(e);
			return false;
		}
	}

	@Override
	public Object createHandle() {
		Class classObj = CommonUtils.loadClass("androidx.recyclerview.widget.RecyclerView");
		if (classObj != null) {
			return CommonUtils.createInstance("com.ixmefen.android.automatic.RecyclerViewItemTouchAutoinstrumentationImpl");
		} else {
			return null;
		}
	}

}
