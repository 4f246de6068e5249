/*
 * Connects an application's activity lifecycle to automatic tracking and, when asked, to
 * orientation and gravity sensor listening. start clears earlier sensor registrations, builds the
 * listener and sensors, registers LifecycleCallbacks and stores the web view flag. The callbacks
 * then scan and track each started activity, register sensors through resume when an activity
 * resumes and release them through stop when it pauses. Shared state sits in static fields, so the
 * sensor methods do nothing until start has set sensorManager.
 */
package com.ixmefen.android.automatic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.webkit.CookieSyncManager;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.TrackingManager;
import com.ixmefen.android.TriggerType;
import com.ixmefen.android.dependencies.Orientation;

public class AutomaticTracker {

    public static boolean webviewSessionSharing;

    public static SensorManager sensorManager;
    public static Sensor orientationSensor;
    public static Sensor gravitySensor;

    public static OrientationListener sensorListener;

    public static Orientation currentSession;
    public static boolean foregroundState;

    public static void start(Application app, ViewFlag... flags) {
        // Release the sensors before creating a listener for orientation change
        unregisterSensors();

        boolean requestOrientation = ViewFlag.containsAny(ViewFlag.ORIENTATION, flags);
        // Without the ORIENTATION flag, both the listener and the manager stay null, so
        // registerSensors and unregisterSensors become no-ops.
        sensorListener = (requestOrientation) ? new OrientationListener(app.getApplicationContext()) : null;
        sensorManager = (requestOrientation) ? (SensorManager) app.getApplicationContext().getSystemService(Context.SENSOR_SERVICE) : null;
        // getDefaultSensor can return null when the device lacks that sensor; registerSensors
        // skips any null sensor.
        orientationSensor = (sensorManager != null) ? sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) : null;
        gravitySensor = (sensorManager != null) ? sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) : null;

        // Follow the activity lifecycle
        app.registerActivityLifecycleCallbacks(new LifecycleCallbacks());

        webviewSessionSharing = ViewFlag.containsAny(ViewFlag.WEBVIEW_SESSION_SHARING, flags);
    }

    // Activity lifecycle callback interface
    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if(!CommonUtils.isCookieSyncAvailable()) {
                // This sync allows cookie instances to become available to WebView
                CookieSyncManager.createInstance(activity.getApplicationContext());
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The web view sharing flag is passed as skipWebViews; scanActivity uses it, on SDK 14
            // or later, to decide whether to add JavaScript bridges to web views.
            InteractionHelper.scanActivity(activity, AutomaticTracker.isWebviewSessionSharing());

            TrackingManager.getDataApi().onActivityStarted(activity);

            // Example: on the first start the session is null, so the activity is tracked. If the
            // previous start saw one orientation and this one sees a different one, tracking is
            // skipped and only the session is updated, so a restart caused by rotation is not
            // counted as a new view.
            Orientation rotation = ViewUtils.getDeviceOrientation(activity);
            // Start tracking when the orientation is unset or unchanged
            if (getSession() == null || getSession() == rotation) {
                TrackingManager.getEventApi().trackObject(activity, TriggerType.AUTOMATIC);
            }
            setSession(rotation);

            // Update the current activity
            TrackingManager.getEventApi().recordScreenMetrics(activity);

            boolean foregrounded = CommonUtils.getIntegrationService().isInMultiWindow(activity);
            // The navigator info, with the window size just recorded, is sent again only when the
            // multi-window state flips, not on every activity start.
            if (AutomaticTracker.isForeground() != foregrounded) {
                // The event delay is stamped with the current time only when the multi-window
                // state differs from the stored one, and the stored state is then updated.
                TrackingManager.getEventApi().setEventDelay(System.currentTimeMillis());
                AutomaticTracker.setForeground(foregrounded);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The empty flag array has no effect, because registerSensors never reads its flags.
            AutomaticTracker.resume(new ViewFlag[0]);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            AutomaticTracker.stop();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            TrackingManager.getDataApi().onActivityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public static void stop() {
        unregisterSensors();
    }

    public static void resume(ViewFlag[] flags) {
        registerSensors(flags);
    }

    public static void registerSensors(ViewFlag... flags) {
        // Throwables are caught and reported, so a sensor failure cannot break the lifecycle
        // callback that called this method.
        try {
            if (sensorManager != null) {
                if (orientationSensor != null) {
                    // The same listener gets both sensors: orientation at the faster game rate,
                    // gravity at the normal rate.
                    sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
                }
                if (gravitySensor != null) {
                    sensorManager.registerListener(sensorListener, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    public static void unregisterSensors() {
        try {
            // A null listener or manager means start ran without the ORIENTATION flag, so there is
            // nothing to release.
            if (sensorManager != null && sensorListener != null) {
                sensorManager.unregisterListener(sensorListener, orientationSensor);
                sensorManager.unregisterListener(sensorListener, gravitySensor);
            }
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    public static boolean isWebviewSessionSharing() {
        return webviewSessionSharing;
    }

    public static Orientation getSession() {
        return currentSession;
    }

    public static Orientation setSession(Orientation session) {
        // Returns the value just assigned, so callers can chain on it.
        return AutomaticTracker.currentSession = session;
    }

    public static boolean isForeground() {
        return foregroundState;
    }

    public static boolean setForeground(boolean foreground) {
        return AutomaticTracker.foregroundState = foreground;
    }
}
