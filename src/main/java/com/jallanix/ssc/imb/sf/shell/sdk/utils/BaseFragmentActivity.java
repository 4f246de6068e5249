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

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * @deprecated This class is deprecated, use {@link BaseActivity} instead.
 */
@Deprecated
public abstract class BaseFragmentActivity extends FragmentActivity implements IShellFragmentActivity {

	/**
	 * Deprecated fragment-based variant of BaseActivity that also passes back presses to its
	 * visible web view VMCs.
	 */
	public static final String TAG = "BaseFragmentActivity";
	public int popEnterAnimation = 0;
	public int popExitAnimation = 0;
	/**
	 * Web view VMCs hosted here; filled by addVmc and onVmcAdded and emptied by onVmcRemoved.
	 */
	public final List<WebViewVmc> mWebViewVmcs = new ArrayList<WebViewVmc>();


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

	/**
	 * If a sub class overrides doBeforeNativeBackPressed() to handle back button presses, do not call super.onBackPressed(), 
	 * otherwise your Activity can finish and go to the App that called the Activity.
	 */
	@Override
	public void onBackPressed() {
		boolean handled = false;
		final int numBase = mWebViewVmcs.size();
		// A size is never negative, so the loop always runs; it does nothing when the list is
		// empty.
		if (numBase >= 0) {
			for (WebViewVmc webViewVmc : mWebViewVmcs) {
				// Every visible VMC is offered the back press, even after an earlier one has
				// handled it.
				if (webViewVmc.isVisible()) {
					if (webViewVmc.onBackPressed()) {
						handled = true;
					}
				}
			}
		}

		// The native back runs only when no VMC and no subclass hook has consumed the press.
		if (!handled && !doBeforeNativeBackPressed()) {
			super.onBackPressed();
			if (popEnterAnimation != 0 && popExitAnimation != 0){
		        overridePendingTransition(popEnterAnimation, popExitAnimation);
			}
			if (getSessionManager().isSessionStarted()) {
				getSessionManager().resetUISessionTimeoutTimer(getApplicationContext());
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Unlike BaseActivity, the flag and the log come before super.onCreate, so they run before
		// any restored fragments are created.
		if (getConfigurationManager().isSecureScreenEnabled()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		if(!(getApplication() instanceof BaseApplication)) {
			BLog.e(TAG, getResources().getString(R.string.API_MSG_GENERAL_BASE_APPLICATION_NOT_USED));
		}
		BLog.i(TAG, new StringBuilder("Time Taken To Start Activity [").append(this.getClass().getName()).append("] = ")
				.append(Utils.getTimeTakenForLastAction(9)).append(" nanoseconds").toString());
		super.onCreate(savedInstanceState);
		//Intent animations
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.popEnterAnimation = extras.getInt("popEnter");
			this.popExitAnimation = extras.getInt("popExit");
		}

	}

	/**
	 * Add VMC to this Activity and manage {@link WebViewVmc}s
	 * 
	 * @param containerViewId
	 * @param vmc
	 * @deprecated
	 */
	@Deprecated
	public void addVmc(int containerViewId, final BaseVmc vmc) {
		try {
			// perform the fragment transaction to add the fragment
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(containerViewId, vmc, null);
			// no transition animation
			transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
			transaction.commit();

			if (vmc instanceof WebViewVmc) {
				final WebViewVmc vmcWebView = (WebViewVmc) vmc;
				mWebViewVmcs.add(vmcWebView);
			}

		} catch (IllegalStateException e) {
			BLog.i("Not able to add VMC", e.getLocalizedMessage());
		}
	}

	/**
	 * This method is overridden and can help to handle a back button press to the application
	 * @return if true the flow ends otherwise the super.onBackPressed() is executed 
	 */
	public boolean doBeforeNativeBackPressed() {
		return false;
	}

	@Override
	public void onPause() {
		// Saves the session state as the string "true" or "false" before the activity leaves the
		// foreground.
		ManagerFactory.getInstance().getStorageManager().writeInSharedPreferences("isSession", Boolean.toString(ManagerFactory.getInstance().getSessionManager().isSessionStarted()).trim());
		BLog.e("onRestoreInstanceState", "SESSIONFLAG onPause"+Boolean.toString(ManagerFactory.getInstance().getSessionManager().isSessionStarted()));
		super.onPause();
		// The analytics hook is optional, so it is paused only when one is set.
		if (HookFactory.getInstance().getAnalyticsHook() != null) {
			HookFactory.getInstance().getAnalyticsHook().pause();
		}
		getSessionManager().setAppVisible(false);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		BLog.e("onRequestPermissionsResult","+++onRequestPermissionsResult+++");
		// Permission results are sent on to the shared permission manager so that requests made
		// outside the activity get their answers.
		ManagerFactory.getInstance().getPermissionManager().onPermissionResult(requestCode , permissions , grantResults);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState){
		// View state saved by the framework is restored by super; the session flag is restored here.
		super.onRestoreInstanceState(savedInstanceState);
		BLog.e("onRestoreInstanceState", "SESSIONFLAG Shell onRestoreInstanceState" + savedInstanceState.getBoolean("isSession"));
		ManagerFactory.getInstance().getSessionManager().setSessionFlag(savedInstanceState.getBoolean("isSession"));
		BLog.e("onRestoreInstanceState","SESSIONFLAG Shell onRestoreInstanceState1"+ManagerFactory.getInstance().getSessionManager().isSessionStarted());
	}

	@Override
	public void onResume() {
		super.onResume();
		if (HookFactory.getInstance().getAnalyticsHook() != null) {
			HookFactory.getInstance().getAnalyticsHook().resume();
		}
		EventNavigationEngine.getInstance();
		Utils.getInstance().setCurrentActivity(this);
		getSessionManager().setAppVisible(true);

		checkForSession();

	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		BLog.e("onSaveInstanceState","SESSIONFLAG Shell onSaveInstanceState"+ManagerFactory.getInstance().getSessionManager().isSessionStarted());
		// Stored before super so that the flag is included in the saved bundle.
		savedInstanceState.putBoolean("isSession", ManagerFactory.getInstance().getSessionManager().isSessionStarted());
		super.onSaveInstanceState(savedInstanceState);

	}

	@Override
	public void onStart() {
		super.onStart();
		EventNavigationEngine.getInstance();
	}
	/**
	 * Register when Adding a single WebView VMC
	 */
	@Override
	public void onVmcAdded(final BaseVmc vmc) {
		// Only web view VMCs are tracked; any other VMC is ignored.
		if (vmc instanceof WebViewVmc) {
			final WebViewVmc vmcWebView = (WebViewVmc) vmc;
			mWebViewVmcs.add(vmcWebView);
		}
	}


	/**
	 * Unregister when removing a single WebView VMC
	 */
	@Override
	public void onVmcRemoved(final BaseVmc vmc) {

		if (vmc instanceof WebViewVmc) {
			final WebViewVmc vmcWebView = (WebViewVmc) vmc;
			mWebViewVmcs.remove(vmcWebView);
		}
	}

	/**
	 * Same check as in BaseActivity: a logoff while minimized becomes a UI timeout event and the
	 * session is stopped.
	 */
	private void checkForSession() {
	if (Utils.getInstance().getMinimizedAndLoggedoff()) {
	Utils.getInstance().setMinimizedAndLoggedoff(false);
	    SDKEventBus.post(new ShellEvent(EventNameConstants.EVENT_UITIMEOUT,this,null));
		getSessionManager().stopSession();}
	}
}
