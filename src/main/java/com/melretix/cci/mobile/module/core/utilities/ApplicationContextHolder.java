package com.melretix.cci.mobile.module.core.utilities;

import android.content.Context;

/**
 * Holds the Context in one shared instance; getApplicationContext() returns null until setContext
 * has been called.
 */
public class ApplicationContextHolder {

	/**
	 * Variable for singleton instance
	 */
	public static ApplicationContextHolder _instance = null;

	public Context sContext;

	/**
	 * <h1>getInstance</h1> Getter for current singleton instance when instance
	 * is null, a new instance will be created.
	 *
	 * @return {@link ApplicationContextHolder}
	 */
	public static ApplicationContextHolder getInstance() {
		if (_instance == null) {
			_instance = new ApplicationContextHolder();
		}
		return _instance;
	}

	/**
	 * Getter for Application Context
	 * @return
	 */
	public Context getApplicationContext() {
		return sContext;
	}

	/**
	 * Setter for Application Context
	 * @param context
	 */
	public void setContext(Context context) {
		this.sContext = context;
	}
}
