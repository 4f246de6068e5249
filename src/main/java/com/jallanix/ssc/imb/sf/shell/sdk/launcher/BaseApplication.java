/*
 * On a configuration change that carries a locale, forces the app locale to the session manager's
 * language. That locale becomes both the JVM default and the locale of the app's resource
 * configuration.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.launcher;

import android.app.Application;
import android.content.res.Configuration;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;

import java.util.Locale;

public class BaseApplication extends Application {
	
	public static final String TAG = "BaseApplication";
	
	public BaseApplication() {
		super();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		BLog.w(TAG, "onConfig is called:");
		super.onConfigurationChanged(newConfig);
		// The incoming locale only triggers the override; its value is ignored, and the language
		// always comes from the session.
		if (newConfig.locale != null) {

			final String language = ManagerFactory.getInstance().getSessionManager().getAxesLanguage();
			Locale locale = new Locale(language);
			Locale.setDefault(locale);

			Configuration config = new Configuration();
			config.locale = locale;

			// Applies a fresh Configuration holding only the locale, so resource lookups made
			// after this resolve in the session language.
			getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		}
	}

}
