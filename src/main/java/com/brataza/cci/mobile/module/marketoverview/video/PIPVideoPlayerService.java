/*
 * Bound service that lets clients add, move and remove views directly in the window manager, which
 * the log messages tie to a video thumbnail. A client binds, casts the returned binder to the
 * inner binder class and calls getService to reach this instance. The three view methods share one
 * lazily fetched WindowManager. Each of them logs and returns without acting when the window
 * service can't be obtained, and addView also catches a BadTokenException, logging it as a denied
 * permission.
 */
package com.brataza.cci.mobile.module.marketoverview.video;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;

public class PIPVideoPlayerService extends Service {

    public static final String TAG = PIPVideoPlayerService.class.getSimpleName();

    /**
     * One binder instance is returned for every bind, and it holds a reference to this service.
     */
    public IBinder iBinder = new PIPVideoPlayerServiceBinder();

    public WindowManager windowManager;

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true asks the system to call onRebind when clients bind again after all of
        // them have unbound.
        return true;
    }

    /**
     * Looks up the window service on the application context on first use and caches it in
     * windowManager; the lookup is retried only while the cached value is still null.
     */
    private WindowManager getWindowManager() {
        if (null == windowManager) {
            windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        }
        return windowManager;
    }

    public void addView(View view, WindowManager.LayoutParams params) {
        if (null == getWindowManager()) {
            LogProvider.logger.e(TAG, "addView: Unable to show thumbnail. WINDOW_SERVICE not available.");
            return;
        }
        try {
            getWindowManager().addView(view, params);
        } catch (WindowManager.BadTokenException e) {
            LogProvider.logger.e(TAG, "Error on creating thumbnail, Permission denied", e);
        }
    }

    public void removeView(View view) {
        if (null == getWindowManager()) {
            LogProvider.logger.e(TAG, "removeView: Unable to show thumbnail. WINDOW_SERVICE not available.");
            return;
        }
        getWindowManager().removeView(view);
    }

    public void updateViewLayout(View view, WindowManager.LayoutParams params) {
        if (null == getWindowManager()) {
            LogProvider.logger.e(TAG, "updateViewLayout: Unable to show thumbnail. WINDOW_SERVICE not available.");
            return;
        }
        getWindowManager().updateViewLayout(view, params);
    }

    public class PIPVideoPlayerServiceBinder extends Binder {
        /**
         * Works only for clients in the same process, which get the running service object
         * directly.
         */
        public PIPVideoPlayerService getService() {
            return PIPVideoPlayerService.this;
        }
    }

}
