package com.jallanix.ssc.imb.sf.shell.sdk.hook;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.impl.nullable.NullAnalyticsHook;

import java.util.HashMap;
import java.util.Map;

/**
 * This integration point will act as a singleton factory to allow the
 * integrating app to get all 'Hook's to manage callbacks and other integration
 * operations around the use cases.
 *
 */
public class HookFactory<T extends IHook> {
	/**
	 * Starts as a null-object analytics hook, so getAnalyticsHook never returns null.
	 */
	public AnalyticsHook mAnalyticsHook = new NullAnalyticsHook();

	public ISecurityHook mSecurityHook;
	public ISystemHook systemHook;
	public KeepAliveSessionHook keepAliveSessionHook;
	public UISessionTimeoutHook uiSessionTimeoutHook;
	public IProgressDialogHook mProgressDialogHook;

	public IEventParameterCacheHook mEventParameterCacheHook;

	/**
	 * Keyed by the exact class passed to setHook; getHook does no subtype matching and returns
	 * null for unknown keys.
	 */
	public final Map<Class<? extends T>, T> genericHooks = new HashMap<Class<? extends T>, T>();

	public final static HookFactory<IHook> INSTANCE = new HookFactory<IHook>();

	/**
	 * Gets the singleton instance of the Hook Factory.
	 *
	 * @return Singleton instance of Hook Factory.
	 */
	public static HookFactory<IHook> getInstance() {
		return INSTANCE;
	}

	/**
	 * Get the analytics hook for tracking.
	 * 
	 * @return - AnalyticsHook singleton instance.
	 */
	public AnalyticsHook getAnalyticsHook() {
		return mAnalyticsHook;
	}

	public IEventParameterCacheHook getEventParameterCacheHook() {
		return mEventParameterCacheHook;
	}

	public T getHook(Class<? extends T> clazz) {
		return genericHooks.get(clazz);
	}

	/**
	 * Get the KeepAliveSessionHook managing the session
	 * keep-alive function.
	 *
	 * @return KeepAliveSessionHook
	 */
	public KeepAliveSessionHook getKeepAliveSessionHook() {
		return keepAliveSessionHook;
	}

	/**
	 * Get the progress dialog hook for showing customized progressbar while
	 * loading each web pages.
	 *
	 * @return - IProgressDialogHook
	 */
	public IProgressDialogHook getProgressDialogHook() {
		return mProgressDialogHook;
	}

	/*
	 * Security implementations cannot be replaced once set.
	 */

	public ISecurityHook getSecurityHook() {
		return mSecurityHook;
	}

	/**
	 * Get the ISystemHook instance which hosts callbacks from system
	 * automated functions.
	 *
	 * @return System hook
	 */
	public ISystemHook getSystemHook() {
		return systemHook;
	}

	/**
	 * Get the UISessionTimeoutHook managing a session
	 * automatic-logout function.
	 *
	 * @return SessionTimeoutHook
	 */
	public UISessionTimeoutHook getUISessionTimeoutHook() {
		return uiSessionTimeoutHook;
	}

	/**
	 * Set the AnalyticsHook implementation to use for Analytics
	 * tracking. This may only be set once, and subsequent attempts will cause
	 * an IllegalArgumentException to be thrown.
	 * 
	 * @param pAnalyticsHook
	 *            Implementation of the Analytics Hook.
	 */
	public void setAnalyticsHook(AnalyticsHook pAnalyticsHook) {
		// Only a null or NullAnalyticsHook may be replaced; passing null resets the hook to a
		// NullAnalyticsHook instead of null.
		if (mAnalyticsHook == null
				|| mAnalyticsHook instanceof NullAnalyticsHook) {
			if (pAnalyticsHook != null) {
				mAnalyticsHook = pAnalyticsHook;
			} else {
				mAnalyticsHook = new NullAnalyticsHook();
			}
		} else {
			throw new IllegalArgumentException(
					"Analytics Hook is already set. You cannot set another one.");
		}
	}

	public void setEventParameterCacheHook(IEventParameterCacheHook hook) {
		
		// Replaceable while unset or while the default implementation; the new value may be null,
		// which makes the hook replaceable again.
		if (mEventParameterCacheHook == null
				|| mEventParameterCacheHook instanceof EventParameterCacheHookDefault) {
			mEventParameterCacheHook = hook;			
		} else {
			throw new IllegalArgumentException(
					"EventParameterCacheHook is already set. You cannot set another one.");
		}		
	}

	public void setHook(Class<? extends T> clazz, T hook) {
		// Later calls with the same class overwrite the earlier hook without any check.
		genericHooks.put(clazz, hook);
	}

	/**
	 * Sets the KeepAliveSessionHook.
	 * The first time it is set, it cannot be replaced.
	 *
	 * @param keepAliveSessionHook
	 */
	public void setKeepAliveSessionHook(KeepAliveSessionHook keepAliveSessionHook) {
		// Setting null is allowed and leaves the hook unset, so a real hook can still be set
		// later. The same holds for the other set-once setters.
		if (this.keepAliveSessionHook != null) {
			throw new IllegalArgumentException(
					"KeepAliveSessionHook is already set. You cannot set another one.");
		}

		this.keepAliveSessionHook = keepAliveSessionHook;
	}

	/**
	 * Set the ProgressDialogHook.
	 * The first time it is set, it cannot be replaced.
	 *
	 * @param progressDialogHook
	 */
	public void setProgressDialog(IProgressDialogHook progressDialogHook) {
		if (mProgressDialogHook != null) {
			throw new IllegalArgumentException(
							"progressDialogHook Hook is already set. You cannot set another one.");
					}

		this.mProgressDialogHook = progressDialogHook;
	}

	/**
	 * Set the ISecurityHook instance which hosts callbacks from
	 * security automated functions. The first time it set, it cannot be
	 * replaced.
	 *
	 * @param securityHook
	 */
	public void setSecurityHook(ISecurityHook securityHook) {
		if (mSecurityHook != null) {
			throw new IllegalArgumentException(
					"Security Hook is already set. You cannot set another one.");
		}

		mSecurityHook = securityHook;
	}

	/**
	 * 
	 * Set the ISystemHook instance which hosts callbacks from system automated
	 * functions.
	 *
	 * It may only be replaced while the current one is a DefaultSystemHook.
	 *
	 * @param systemHook
	 */
	public void setSystemHook(ISystemHook systemHook) {
		if (systemHook == null) {
			throw new IllegalArgumentException("SystemHook cannot be null.");
		}

		// A DefaultSystemHook can always be swapped out, but any other hook is permanent once set.
		if (this.systemHook != null 
				&& !(this.systemHook instanceof DefaultSystemHook)) {
			throw new IllegalArgumentException(
					"SystemHook is already set. You cannot set another one.");
		}

		this.systemHook = systemHook;
	}

	/**
	 * Sets the UISessionTimeoutHook. The first time it is set, it
	 * cannot be replaced.
	 *
	 * @param uiSessionTimeoutHook
	 */
	public void setUISessionTimeoutHook(UISessionTimeoutHook uiSessionTimeoutHook) {
		if (this.uiSessionTimeoutHook != null) {
			throw new IllegalArgumentException(
					"UISessionTimeoutHook is already set. You cannot set another one.");
		}

		this.uiSessionTimeoutHook = uiSessionTimeoutHook;
	}

}
