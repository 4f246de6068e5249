/*
 * Keeps the application context in a static field that any caller can read through getContext, and
 * runs the shell start-up. The start-up sets up the cookie manager, installs the default event
 * parameter cache hook and system hook, loads the given configuration, and then creates the event
 * navigation engine so that it registers on the event bus.
 */
package com.jallanix.ssc.imb.sf.shell;

import android.content.Context;

import com.jallanix.ssc.imb.sf.shell.core.EventNavigationEngine;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.DefaultSystemHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.EventParameterCacheHookDefault;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;

public class Shell {
    public static final String TAG = "Shell";

    /**
     * Stays null until setApplicationContext or init stores a value.
     */
    public static Context mApplicationContext;

    /** API called by BaseApplication to set global application context */
    public static void setApplicationContext(Context applicationContext) {
        // A null context is still stored after the warning, so getContext then returns null.
        if (applicationContext == null) {
            BLog.w("BaseApplication", "application context was set to null");
        }
        mApplicationContext = applicationContext;
    }

    /**
     * Returns Global application context
     */
    public static Context getContext() {
        return mApplicationContext;
    }

    public static void init(Context applicationContext, ConfigurationModel configurationModel) {
        // Unlike setApplicationContext, this stores the context without warning on null.
        mApplicationContext = applicationContext;
        ManagerFactory.getInstance().getConnectionManager().initialiseCookieManager();
        HookFactory.getInstance().setEventParameterCacheHook(new EventParameterCacheHookDefault());
        HookFactory.getInstance().setSystemHook(new DefaultSystemHook());
        /* Load Configuration */
        try {
            // A failed load is only logged and init carries on, so the navigation engine is still
            // created with whatever configuration is in place.
            ManagerFactory.getInstance().getConfigurationManager().loadConfiguration(configurationModel);
        } catch (Exception e) {
        	BLog.e(TAG, "Configuration loading exception: " + e.getLocalizedMessage());
        }
        

        /* Event Navigation engine instance */
        EventNavigationEngine.getInstance();
    }
}
