/*
 * Supplies a key-value store backed by Android services: it derives an app URL, name and referrer
 * at construction, registers a connectivity receiver on the application context, and can take one
 * location fix. A fix from the constructor or the listener reaches updateLocation, which stores it
 * in lastLocation, stops further updates and calls notifyCallback. A PositionListener given to
 * setHandler is called at most once, as soon as both it and a fix exist. The receiver shares
 * wifiActive with the outer class and runs a WifiLocationTask when the Wi-Fi state flips. flush
 * unregisters the receiver and drops any pending location updates.
 */
package com.ixmefen.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class AndroidProvider extends KeyValueStore {

    /**
     * Prefers the EXTRA_REFERRER_NAME extra and falls back to the intent's data URI string;
     * returns null when the activity has no intent.
     */
    public static String getReferrer(Activity activity) {
        Intent intent = activity.getIntent();
        if(intent == null) {
            return null;
        }
        String referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
        if(referrer != null) {
            return referrer;
        }
        return intent.getDataString();
    }

    /**
     * Looks up the string resource named app_name in the app's own package, and the + "" turns the
     * CharSequence into a String. When no such resource exists the identifier is 0, getText throws
     * NotFoundException and an empty string is returned.
     */
    public static String getAppName(Context context) {
        try {
            Resources resources = context.getResources();
            int id = resources.getIdentifier("app_name", "string", context.getPackageName());
            return resources.getText(id) + "";
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * Inner class so it can reach the outer updateLocation and locationManager; its callbacks do
     * nothing unless the session factory reports availability for the stored context.
     */
    public class LocationUpdateListener implements LocationListener {

        public final Context context;

        public LocationUpdateListener(Context context) {
            this.context = context;
        }

        @Override
        public void onLocationChanged(Location location) {
            if(!CommonUtils.getSessionFactory().isAvailableIn(context)) {
                return;
            }
            updateLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        @SuppressLint("MissingPermission")
        public void onProviderEnabled(String provider) {
            // Only acts while a manager is still stored in locationManager, that is before the
            // first fix; it reads the newly enabled provider's cached fix, and updateLocation
            // ignores a null result.
            LocationManager manager = locationManager.get();
            if(manager != null) {
                if(!CommonUtils.getSessionFactory().isAvailableIn(context)) {
                    return;
                }
                Location location = manager.getLastKnownLocation(provider);
                updateLocation(location);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {}
    }

    /**
     * Registers itself for CONNECTIVITY_ACTION broadcasts as soon as it is constructed, so
     * unregister must be called to release it; the context is held weakly so the receiver does not
     * keep it alive.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {

        public final AtomicBoolean connected = new AtomicBoolean(false);
        public final AtomicReference<StateListener> listener = new AtomicReference<>();
        /**
         * True until the first task has run, so the very first non-Wi-Fi broadcast still runs a
         * task even though wifiActive already starts false.
         */
        public final AtomicBoolean firstEvent = new AtomicBoolean(true);
        public final AtomicReference<Action> networkState = new AtomicReference<>();
        public final WeakReference<Context> contextRef;

        public ConnectivityReceiver(Context context) {
            contextRef = new WeakReference<>(context);
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        public boolean isConnectedNow() {
            return connected.get();
        }

        public final void unregister() {
            Context context = contextRef.get();
            if(context != null) {
                context.unregisterReceiver(this);
            }
        }

        @Override
        @SuppressLint("MissingPermission")
        public void onReceive(Context context, Intent intent) {
            if(CommonUtils.getSessionFactory().isEnabledFor(context)) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if(manager != null) {
                    NetworkInfo network = manager.getActiveNetworkInfo();
                    if (network == null) {
                        connected.set(false);
                    } else {
                        connected.set(network.isConnected());
                    }
                    // Example: with wifiActive false and firstEvent true, a mobile broadcast fails
                    // the first compareAndSet, clears firstEvent and runs WifiLocationTask(false);
                    // a second mobile broadcast runs nothing. A Wi-Fi broadcast then flips
                    // wifiActive to true and runs WifiLocationTask(true), and the next non-Wi-Fi
                    // one flips it back and runs again.
                    if (network == null || network.getType() != ConnectivityManager.TYPE_WIFI) {
                        networkState.set(new WifiLocationTask(false, context));
                        if (wifiActive.compareAndSet(true, false) || firstEvent.compareAndSet(true, false)) {
                            networkState.get().execute();
                        }
                    } else {
                        networkState.set(new WifiLocationTask(true, context));
                        if (wifiActive.compareAndSet(false, true)) {
                            networkState.get().execute();
                            firstEvent.compareAndSet(true, false);
                        }
                    }
                }
            }
            // The listener is notified on every broadcast, even when the session is disabled, in
            // which case it gets the connected value left from an earlier broadcast, false at
            // first.
            StateListener notify = listener.get();
            if(notify != null) {
                notify.onStateChanged(connected.get());
            }
        }
    }

    /**
     * Holds at most one handler waiting for a fix; notifyCallback clears it when it fires.
     */
    public final AtomicReference<PositionListener> pendingCallback = new AtomicReference<>();
    public final AtomicReference<Location> lastLocation = new AtomicReference<>();
    /**
     * Non-null only while passive updates are registered; updateLocation and flush take it with
     * getAndSet(null) so removeUpdates runs once.
     */
    public final AtomicReference<LocationManager> locationManager = new AtomicReference<>();
    public final Context appContext;
    public final SharedPreferences prefs;
    public final ConnectivityReceiver receiver;
    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();
    public final AtomicBoolean wifiActive = new AtomicBoolean(false);
    public final String appUrl;
    public final String appName;
    public final String referrer;
    public final ConnectivityManager connectivityManager;
    public final LocationUpdateListener locationListener;
    public final AudioManager audioManager;
    public final Handler mainHandler;
    public final ConsentBasis settings;

    public static String normalizeAppUrl(String url) {
        if(url == null) {
            return null;
        }
        StringBuilder urlBuilder = new StringBuilder();
        if(!url.startsWith("app://")) {
            urlBuilder.append("app://");
        }
        urlBuilder.append(url);
        if (urlBuilder.toString().toLowerCase().endsWith(".app")) {
            urlBuilder.replace(urlBuilder.length() - 4, urlBuilder.length(), ".app");
        } else {
            urlBuilder.append(".app");
        }
        return urlBuilder.toString();
    }

    public static String defaultAppUrl(Activity activity) {
        String src = activity.getComponentName().getClassName();
        int skip = src.lastIndexOf(".");
        if(skip > -1) {
            src = src.substring(skip + 1);
        }
        return "app://" + src + ".app";
    }

    @SuppressLint("MissingPermission")
    public AndroidProvider(ConsentBasis settings, Activity currentActivity,
                           Context application, boolean updateLocation, String overrideUrl) {
        // The application context is used even when an activity is given, so the long-lived
        // receiver and listener do not hold the activity.
        this.appContext = currentActivity == null ? application : currentActivity.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.appName = getAppName(appContext);
        this.referrer = currentActivity != null ? getReferrer(currentActivity) : null;
        if(overrideUrl != null) {
            this.appUrl = normalizeAppUrl(overrideUrl);
        } else {
            this.appUrl = currentActivity != null ? defaultAppUrl(currentActivity) : "app://" + appName + ".app";
        }
        // The receiver registers itself here, so from construction on flush is needed to
        // unregister it.
        this.receiver = new ConnectivityReceiver(appContext);
        // The preference file is chosen by the consent basis, so values written under one basis
        // are not read under the other.
        this.prefs = appContext.getSharedPreferences(settings.isLegitimateInterest() ?
                "CelebrusLegitimateInterestPrefsFile" : "CelebrusPrefsFile" , Context.MODE_PRIVATE);
        this.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.locationListener = new LocationUpdateListener(appContext);
        this.settings = settings;
        this.audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if(updateLocation) {
            if(CommonUtils.getSessionFactory().isAvailableIn(appContext)) {
                try {
                    LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
                    if (manager != null) {
                        Location lastLocation = null;
                        // Tries the GPS and then the network provider's cached fix; only when
                        // neither yields one are passive updates requested, at most every 60,000
                        // ms or 500 m, and the manager is stored so the first update stops them.
                        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            lastLocation = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        }
                        if (lastLocation == null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            lastLocation = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        }
                        if (lastLocation == null && manager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                            manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 60 * 1000, 500, this.locationListener);
                            locationManager.set(manager);
                        } else {
                            if (lastLocation != null) {
                                // A cached fix goes through the listener so the same availability
                                // check applies to it.
                                this.locationListener.onLocationChanged(lastLocation);
                            }
                        }
                    }
                } catch(SecurityException e) {
                    // A missing location permission surfaces as SecurityException and is reported
                    // instead of failing construction.
                    TrackingManager.getEventListener().onThrowable(e);
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    public final void updateLocation(Location location) {
        if(location == null) {
            return;
        }
        lastLocation.set(location);
        LocationManager toDisconnect = locationManager.getAndSet(null);
        if(toDisconnect != null) {
            toDisconnect.removeUpdates(locationListener);
        }
        notifyCallback();
    }

    @Override
    public String getAppVersion() {
        return appUrl;
    }

    @Override
    public String getPlatform() {
        return appName;
    }

    @Override
    public String getDeviceId() {
        // Returns the package's versionCode as a string, e.g. "42", or null when the package
        // cannot be found.
        PackageManager pm = appContext.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(appContext.getPackageName(), 0);
            return info.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            CommonUtils.rethrowIfThreadDeath(e);
            return null;
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public String getUserAgent() {
        // Reports OFFLINE when the session is disabled, otherwise the active network's type name
        // such as WIFI or MOBILE.
        if(!CommonUtils.getSessionFactory().isEnabledFor(appContext)) {
            return "OFFLINE";
        }
        // The active network is read once so the null check and the name refer to the same network.
        NetworkInfo active = connectivityManager.getActiveNetworkInfo();
        if(active != null) {
            return active.getTypeName();
        }
        return "OFFLINE";
    }

    @Override
    public String getValue(String key) {
        // Reads only the in-memory map filled by putValue, not the preferences; null when the key
        // is absent.
        if(values.size() > 0) {
            return values.get(key);
        }
        return null;
    }

    @Override
    public void setPreference(String name, String value) {
        // A null value removes the key; commit writes synchronously on the calling thread.
        SharedPreferences.Editor editor = prefs.edit();
        if(value != null) {
            editor.putString(name, value);
        } else {
             editor.remove(name);
        }
        editor.commit();
    }

    @Override
    public void setHandler(PositionListener handler) {
        // Replaces any earlier waiting handler; if a fix is already known it is delivered at once.
        pendingCallback.set(handler);
        notifyCallback();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void flush() {
        // Unregisters the receiver and, if passive updates are still pending, removes them; the
        // getAndSet shares the run-once rule with updateLocation.
        receiver.unregister();
        LocationManager toDisconnect = locationManager.getAndSet(null);
        if(toDisconnect != null) {
            toDisconnect.removeUpdates(locationListener);
        }
    }

    /**
     * The compareAndSet lets only one caller claim the handler when updateLocation and setHandler
     * race, so each handler is called at most once; a handler set before any fix waits until
     * updateLocation runs.
     */
    public final void notifyCallback() {
        if(lastLocation.get() == null) {
            return;
        }
        PositionListener handler = pendingCallback.get();
        if(handler == null) {
            return;
        }
        if(!pendingCallback.compareAndSet(handler, null)) {
            return;
        }
        Location location = lastLocation.get();
        handler.onPosition(location.getLatitude(), location.getLongitude());
    }

    @Override
    public ConsentBasis getConfig() {
        return settings;
    }

    @Override
    public String getSessionId() {
        return referrer;
    }

    @Override
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    @Override
    public boolean isDebug() {
        // True while the audio mode is a phone call or another voice communication.
        return audioManager.getMode() == AudioManager.MODE_IN_CALL || audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION;
    }

    @Override
    public boolean isRunning() {
        // Reflects the receiver's last broadcast, false before the first one arrives.
        return receiver.isConnectedNow();
    }

    @Override
    public void runAsync(Runnable runnable) {
        // Runs the runnable later on the main thread, not on a background thread.
        mainHandler.post(runnable);
    }

    @Override
    public void addListener(StateListener stateListener) {
        // Only one listener is kept; a new one replaces the previous.
        receiver.listener.set(stateListener);
    }

    @Override
    public void putValue(String key, String value) {
        values.put(key, value);
    }
}
