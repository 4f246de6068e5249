package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import android.os.Bundle;
import android.view.WindowManager;

import com.jallanix.ssc.imb.sf.shell.core.EventNavigationEngine;
import com.jallanix.ssc.imb.sf.shell.htmldisplayer.activities.WebViewVmc;
import com.jallanix.ssc.imb.sf.shell.sdk.R;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.launcher.BaseApplication;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.IConfigurationManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.IConnectionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.logon.ILogonManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.security.ISecurityManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.session.ISessionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.IStorageManager;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * <h1>BaseFragmentActivity</h1>
 * 
 * Base activity for the shell activities which host vmc's. It lets visible web view vmcs handle the back press
 * first, applies the pop transition animations passed in the extras on back navigation and renews the UI session
 * timer after a back press while a session is started.
 */
@SuppressWarnings ("javadoc")
public abstract class ShellAppCompatActivity extends AppCompatActivity
		implements IShellFragmentActivity {

	public static final String TAG = "BaseFragmentActivity";
	public int popEnterAnimation = 0;
	// Zero means no pop animation was passed; both must be non-zero for the transition override to
	// apply.
	public int popExitAnimation = 0;

	/**
	 * The web view vmcs hosted by this activity
	 */
	public final List<WebViewVmc> mWebViewVmcs = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// FLAG_SECURE must be set before the window content is created, so this runs ahead of
		// super.onCreate().
		if (getConfigurationManager().isSecureScreenEnabled()) {
			// Prevent screenshot or screen casting from displaying.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);

		}

		if (!(getApplication() instanceof BaseApplication)) {
			BLog.e(TAG, getResources().getString(R.string.API_MSG_GENERAL_BASE_APPLICATION_NOT_USED));
		}
		// The duration is measured from action 9, which SDKEventBus.post records, so it covers the
		// time since the last event post.
		BLog.i(
				TAG,
				new StringBuilder().append(
						"Time Taken To Start Activity [").append(getClass()
						.getName()).append("] = ")
						.append(Utils.getTimeTakenForLastAction(9))
						.append(" nanoseconds").toString());

		super.onCreate(savedInstanceState);

		/*
		 * Read the pop enter and pop exit transition animations passed in the extras, if any
		 */
		Bundle extras = getIntent().getExtras();
		// Missing keys give 0 from getInt, which leaves pop animations off.
		if (extras != null) {
				this.popEnterAnimation = extras.getInt(
						"popEnter");
				this.popExitAnimation = extras
						.getInt("popExit");
		}

	}

	public IStorageManager getStorageManager() {
		return ManagerFactory.getInstance().getStorageManager();
	}

	public IConnectionManager getConnectionManager() {
		return ManagerFactory.getInstance().getConnectionManager();
	}

	public ISecurityManager getSecurityManager() {
		return ManagerFactory.getInstance().getSecurityManager();
	}

	public ISessionManager getSessionManager() {
		return ManagerFactory.getInstance().getSessionManager();
	}

	public ILogonManager getLogonManager() {
		return ManagerFactory.getInstance().getLogonManager();
	}

	public IConfigurationManager getConfigurationManager() {
		return ManagerFactory.getInstance().getConfigurationManager();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Called for its side effect of creating the navigation engine singleton if it does not
		// exist yet.
		EventNavigationEngine.getInstance();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (HookFactory.getInstance().getAnalyticsHook() != null) {
			HookFactory.getInstance().getAnalyticsHook().resume();
		}
        EventNavigationEngine.getInstance();
        // Marks this activity as current before checkForSession, which may post an event that uses
        // it.
        Utils.getInstance().setCurrentActivity(this);
        getSessionManager().setAppVisible(true);
        checkForSession();
	}

	@Override
	public void onPause() {
		// The session flag is persisted before super.onPause() so it survives if the process is
		// killed afterwards.
		ManagerFactory.getInstance().getStorageManager().writeInSharedPreferences(
				"isSession",
				Boolean.toString(ManagerFactory.getInstance().getSessionManager().isSessionStarted())
						.trim());
		BLog.e("onRestoreInstanceState",
				"SESSIONFLAG onPause" + Boolean
						.toString(ManagerFactory.getInstance().getSessionManager().isSessionStarted()));

		super.onPause();

		if (HookFactory.getInstance().getAnalyticsHook() != null) {
			HookFactory.getInstance().getAnalyticsHook().pause();
		}
		getSessionManager().setAppVisible(false);
	}

	@Override
	public void onBackPressed() {

		// Intercept the back event which would have been handled
		// 1. by a fragment open inside a webview ,
		// 2. that is visible by checking the list of webview in the current activity.
		boolean isFragmentOfWebViewHandlesBackPress = false;

		int webViewVmcsListSize = this.mWebViewVmcs.size();
		// A list size is never negative, so the loop always runs and an empty list simply does
		// nothing.
		if (webViewVmcsListSize >= 0) {
			// Execute event and condition on WebViewVmc if it is visible
			for (WebViewVmc webViewVmc : this.mWebViewVmcs ) {
				if (webViewVmc.isVisible()
						&&  webViewVmc.onBackPressed()) {
					isFragmentOfWebViewHandlesBackPress = true;
				}
			}
		}
		// Native back handling runs only when no web view consumed it and the subclass hook did
		// not return true.
		if (!isFragmentOfWebViewHandlesBackPress && !doBeforeNativeBackPressed()) {
			super.onBackPressed();
			// overridePendingTransition must follow the finishing call to affect this transition.
			if (this.popEnterAnimation != 0 && this.popExitAnimation != 0) { // apply pop animations on top of new
				// activity started
				overridePendingTransition(this.popEnterAnimation, this.popExitAnimation);
			}
			// A back press counts as user activity and restarts the UI session timeout.
			if (getSessionManager().isSessionStarted()) {
				getSessionManager().resetUISessionTimeoutTimer(getApplicationContext());
			}
		}

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// The base class restores its own saved state first.
		super.onRestoreInstanceState(savedInstanceState);
		BLog.e("onRestoreInstanceState","SESSIONFLAG Shell onRestoreInstanceState"+savedInstanceState.getBoolean("isSession"));
		ManagerFactory.getInstance().getSessionManager().setSessionFlag(savedInstanceState.getBoolean("isSession"));
		BLog.e("onRestoreInstanceState","SESSIONFLAG Shell onRestoreInstanceState1"+ManagerFactory.getInstance().getSessionManager().isSessionStarted());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		BLog.e("onSaveInstanceState","SESSIONFLAG Shell onSaveInstanceState"+ManagerFactory.getInstance().getSessionManager().isSessionStarted());
		// Written before super so the flag is in the bundle however the base class handles it.
		outState.putBoolean("isSession", ManagerFactory.getInstance().getSessionManager().isSessionStarted());
		super.onSaveInstanceState(outState);
	}

	/**
	 * This method is called from onBackPressed before calling the native onBackPressed.<br>
	 * Returning true skips the native back handling.<br>
	 * 
	 * @return boolean
	 * 
	 */
	public boolean doBeforeNativeBackPressed(){
	    return false;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
											int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		BLog.e("onRequestPermissionsResult", "+++onRequestPermissionsResult+++");
		// Results are forwarded after the base class has dispatched them to fragments.
		ManagerFactory.getInstance().getPermissionManager().onPermissionResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onVmcAdded(BaseVmc vmc) {
		if (vmc instanceof WebViewVmc) {
			this.mWebViewVmcs.add((WebViewVmc) vmc);
		}
	}

	@Override
	public void onVmcRemoved(BaseVmc vmc) {
		if (vmc instanceof WebViewVmc) {
			this.mWebViewVmcs.remove( vmc);
		}
	}

	private void checkForSession() {
		// Set while the app was in the background and the session ended; cleared first so the
		// timeout event is posted only once.
		if (Utils.getInstance().getMinimizedAndLoggedoff()) {
			Utils.getInstance().setMinimizedAndLoggedoff(false);

			// Generate the event for Session time out
			SDKEventBus.post(new ShellEvent("v1.event.shell.uitimeout", this, null));
			// The timeout event is posted before the session stops so subscribers still see the
			// session as running.
			getSessionManager().stopSession();
		}
	}

	/**
	 * Adds a vmc in the activity.
	 * @param containerId - the id of the frameLayout inside which the vmc is added
	 * @param fragmentToAdd the vmc to add
	 * @deprecated
	 */
	@Deprecated
	public void addVmc( final int containerId, BaseVmc fragmentToAdd) {
		String tag = null;
		try {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(containerId, fragmentToAdd, tag);
			// The transaction is committed right away; an IllegalStateException from it is logged
			// and the vmc is not tracked.
			ft.setTransition(FragmentTransaction.TRANSIT_NONE);
			ft.commit();
			if (fragmentToAdd instanceof WebViewVmc) {
				// The vmc is only tracked once the commit succeeds, so a failed add leaves the
				// list unchanged.
				this.mWebViewVmcs.add((WebViewVmc)fragmentToAdd);
			}
		} catch (IllegalStateException e) {
			BLog.i("Not able to add VMC", e.getLocalizedMessage());
		}
	}

}
