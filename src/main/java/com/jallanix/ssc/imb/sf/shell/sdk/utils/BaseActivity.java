/*
 * Abstract Activity base that gives subclasses the shared managers and ties the Activity lifecycle
 * to the session. Each manager getter asks the ManagerFactory singleton on every call and keeps
 * nothing. onCreate can turn on secure-screen mode, logs the start time and reads pop animations
 * from the launching intent. onBackPressed later replays those animations. onResume records this
 * Activity in Utils, marks the app visible and handles a pending minimized-and-logged-off flag.
 * onPause marks the app hidden again.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.jallanix.ssc.imb.sf.shell.core.EventNavigationEngine;
import com.jallanix.ssc.imb.sf.shell.sdk.R;
import com.jallanix.ssc.imb.sf.shell.sdk.launcher.BaseApplication;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.IConfigurationManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.IConnectionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.logon.ILogonManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.security.ISecurityManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.session.ISessionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.IStorageManager;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;

public abstract class BaseActivity extends Activity {
	
	public static final String TAG = "BaseActivity";
	/**
	 * Zero means no custom animation. onCreate fills both fields from the "popEnter" and "popExit"
	 * extras.
	 */
	public int popEnterAnimation = 0;
	public int popExitAnimation = 0;

	/**
	 * Gets the configuration manager
	 * 
	 * @return Configuration Manager
	 */
	public IConfigurationManager getConfigurationManager() {
		return ManagerFactory.getInstance().getConfigurationManager();
	}


	/**
	 * Gets the security manager
	 * 
	 * @return Security Manager
	 */
	public ISecurityManager getSecurityManager() {
		return ManagerFactory.getInstance().getSecurityManager();
	}

	/**
	 * Gets the connection manager
	 *
	 * @return Connection Manager
	 */
	public IConnectionManager getConnectionManager() {
		return ManagerFactory.getInstance().getConnectionManager();
	}

	/**
	 * Gets the session manager
	 *
	 * @return Session Manager
	 */
	public ISessionManager getSessionManager() {
		return ManagerFactory.getInstance().getSessionManager();
	}

	/**
	 * Gets the logon manager
	 *
	 * @return Logon Manager
	 */
	public ILogonManager getLogonManager() {
		return ManagerFactory.getInstance().getLogonManager();
	}

	/**
	 * Gets the storage manager
	 *
	 * @return Storage Manager
	 */
	public IStorageManager getStorageManager() {
		return ManagerFactory.getInstance().getStorageManager();
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Both ids must be non-zero. If only the enter animation is set, the default transition is
		// used.
		if (popEnterAnimation != 0 && popExitAnimation != 0) {
            overridePendingTransition(popEnterAnimation, popExitAnimation);
        }
		// A back press counts as user activity, but the UI timeout timer is reset only while a
		// session is running.
		if (getSessionManager().isSessionStarted()) {
			getSessionManager().resetUISessionTimeoutTimer(getApplicationContext());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE is set on the window before any subclass content, so every screen built on
		// this class is covered.
		if (getConfigurationManager().isSecureScreenEnabled()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		// A missing BaseApplication is only logged, and the Activity still starts.
		if(!(getApplication() instanceof BaseApplication)) {
			BLog.e(TAG, getResources().getString(R.string.API_MSG_GENERAL_BASE_APPLICATION_NOT_USED));
		}
		// The log uses the simple class name, and the elapsed time comes from Utils in
		// nanoseconds.
		BLog.i(TAG, new StringBuilder("Time Taken To Start Activity [").append(this.getClass().getSimpleName())
				.append("] = ").append(Utils.getTimeTakenForLastAction(9)).append(" nanoseconds").toString());
		//Intent animations
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Bundle.getInt returns 0 for a missing key, so a missing extra leaves that animation
			// turned off.
			this.popEnterAnimation = extras.getInt("popEnter");
			this.popExitAnimation = extras.getInt("popExit");
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		getSessionManager().setAppVisible(false);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Called only for its side effect. The returned instance is not kept.
		EventNavigationEngine.getInstance();
		// This Activity is registered as current before checkForSession runs, so it is current by
		// the time the timeout event is posted.
		Utils.getInstance().setCurrentActivity(this);
		getSessionManager().setAppVisible(true);

		checkForSession();

	}

	@Override
	public void onStart() {
		super.onStart();
		EventNavigationEngine.getInstance();
	}

	/**
	 * The flag is cleared first, so each time it is set produces one timeout event and one session
	 * stop. The event is posted before stopSession is called.
	 */
	private void checkForSession() {
	if (Utils.getInstance().getMinimizedAndLoggedoff()) {
	Utils.getInstance().setMinimizedAndLoggedoff(false);
	    SDKEventBus.post(new ShellEvent(EventNameConstants.EVENT_UITIMEOUT,this,null));
	    getSessionManager().stopSession();
	}
	}
}
