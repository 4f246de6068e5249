package com.brataza.cci.mobile.module.core.utils;

import android.content.Context;

import com.jallanix.ssc.imb.sf.shell.Shell;

/**
 * This singleton class gives access to the application context
 * kept by the Shell.
 */
public class ApplicationContextHolder {
    public static ApplicationContextHolder _instance;

    /**
     * Lazy creation without locking, so calls from two threads at once may create two holders.
     */
    public static ApplicationContextHolder getInstance() {
        if(_instance == null) {
            _instance = new ApplicationContextHolder();
        }
        return _instance;
    }

    /**
     * The context lives in Shell, not in this holder; every holder instance reads and writes the
     * same value.
     */
    public void setContext(Context applicationContext) {
        Shell.setApplicationContext(applicationContext);
    }

    public Context getApplicationContext() {
        return Shell.getContext();
    }
}
