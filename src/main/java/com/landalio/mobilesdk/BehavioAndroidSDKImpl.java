/*
 * One process-wide instance, installed as application activity lifecycle callbacks, tracks each
 * permitted activity in weak-keyed maps. Those maps hold the activity's delegate, event collector,
 * touch recorder, edit text handler, window callback wrapper and report timers. Creation attaches
 * a delegate, start builds the collectors and wraps the window callback, resume and pause start
 * and stop collection and the timers, stop sends the remaining data and tears the state down, and
 * destroy disposes of the delegate. Data leaves either as one JSON string through connector or as
 * key/value chunks through chunkConnector, sent by ReportTask timers when
 * settings.isTimeRecorded() is true. The lifecycle callbacks and the data calls such as
 * submitActivity filter activities through isActivityAllowed, which reads settings, so setSettings
 * must run before the first callback. Building or collecting data also clears it, so each read
 * consumes what it returns.
 */
package com.landalio.mobilesdk;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.landalio.EventCollector;
import com.landalio.KeyMask;
import com.landalio.KeyOffset;
import com.landalio.KeySeed;
import com.landalio.KeyShift;
import com.landalio.StringCodec;
import com.landalio.WindowCallbackWrapper;
import com.landalio.android.ILandaLioChunkConnector;
import com.landalio.android.ILandaLioConnector;
import com.landalio.devicesdk.DeviceSDK;
import com.landalio.mobilesdk.tools.ViewUtils;
import com.landalio.mobilesdktools.PausableScheduledExecutor;
import com.landalio.touchsdk.TouchSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

@Deprecated
public class BehavioAndroidSDKImpl implements Application.ActivityLifecycleCallbacks {
    /**
     * Single-payload route. When it is set, submitActivity sends one JSON string through it, and
     * releaseActivity does the same when timings are not recorded. getActivityData returns an
     * empty string instead of data, and submitActivity chooses this route over chunkConnector.
     */
    public ILandaLioConnector connector;

    /**
     * Shared instance created lazily by getInstance. It is volatile so that the unlocked read in
     * the double-checked pattern sees a fully constructed object.
     */
    public static volatile BehavioAndroidSDKImpl instance;

    public final String tag = StringCodec.decodeWithCodecInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6beab), (char) (KeyMask.nextInt() ^ 0x893e6d52), (char) (KeyShift.nextInt() ^ 0x666231b6));

    /**
     * Weak map listing all activity instances to their respective cycle delegate
     */
    public WeakHashMap<Activity, BehavioActivityDelegate> delegates;

    /**
     * Weak map listing all activity instances to their respective touch sdk instance.
     */
    public Map<Activity, TouchSDK> touchSdks;

    /**
     * Weak map listing all activity instances to their respective event collector instance.
     */
    public Map<Activity, EventCollector> collectors;

    /**
     * Weak map listing all activity instances to their respective edit text listener helper.
     */
    public WeakHashMap<Activity, EditTextHandler> editTextHandlers;

    /**
     * Weak map listing all activity instances to their respective window callback wrapper.
     */
    public WeakHashMap<Activity, WindowCallbackWrapper> windowCallbacks;

    /**
     * Weak map listing all activity instances to their respective device collection set.
     */
    public WeakHashMap<Activity, DeviceSDK> deviceSdks;

    /**
     * Weak map listing all activity instances to their respective timer executor.
     */
    public WeakHashMap<Activity, PausableScheduledExecutor> timers;
    /**
     * Used when settings.hasLastTime() is true: fastTimers run MODE_ACTIVITY reports and
     * slowTimers run MODE_BOTH reports. Otherwise the single MODE_NONE timer is kept in timers.
     */
    public WeakHashMap<Activity, PausableScheduledExecutor> fastTimers;
    public WeakHashMap<Activity, PausableScheduledExecutor> slowTimers;

    /**
     * Source of session ids. getAndIncrement hands out 0, 1, 2 and so on each time setupActivity
     * or startCollection begins a recording session, and reset replaces it with a counter starting
     * again at 0.
     */
    public AtomicInteger sessionCounter;
    /**
     * Session id per activity, passed to collectData as journeyId. sendTimings drops a report when
     * the activity has no entry here. The map is synchronized like collectors and touchSdks
     * because ReportTask reaches it through sendTimings.
     */
    public Map<Activity, Integer> activityIds;

    /**
     * Read by nearly every path, starting with isActivityAllowed, and null until setSettings runs.
     */
    public FieldState settings;
    /**
     * Chunked route. sendTimings passes it the key/value maps that collectData builds, and reset
     * only acts while it is set.
     */
    public ILandaLioChunkConnector chunkConnector;

    /**
     * Report modes shared by scheduleTimer, collectData and clearCollectedData. MODE_NONE covers
     * timings, events and touch data together; MODE_ACTIVITY covers timings and events; MODE_BOTH
     * covers touch data only.
     */
    public final int MODE_NONE = 0;
    public final int MODE_ACTIVITY = 1;
    public final int MODE_BOTH = 2;

    /**
     * Threshold of 20 000 ms. When a reporting period is shorter, collectData derives a touch data
     * delta from it.
     */
    public final long minPeriodMs = 20000L;

    /**
     * Creates the maps that will delegate all different kind of collectors for all tracked activity instances
     */
    public BehavioAndroidSDKImpl() {
        if (instance != null) {
            return;
        }
        delegates = new WeakHashMap<>();
        // collectors, touchSdks and activityIds are synchronized because ReportTask reads them
        // through sendTimings and collectData; the other maps are plain WeakHashMaps. Every map
        // has weak keys, so an entry disappears once its activity is no longer strongly reachable.
        collectors = Collections.synchronizedMap(new WeakHashMap<>());
        touchSdks = Collections.synchronizedMap(new WeakHashMap<>());
        editTextHandlers = new WeakHashMap<>();
        windowCallbacks = new WeakHashMap<>();
        deviceSdks = new WeakHashMap<>();
        timers = new WeakHashMap<>();
        fastTimers = new WeakHashMap<>();
        slowTimers = new WeakHashMap<>();
        sessionCounter = new AtomicInteger(0);
        activityIds = Collections.synchronizedMap(new WeakHashMap<>());
    }

    /**
     * Obtain the default instance of our SDK.
     *
     * @return - The instance of this implementation
     */
    public static BehavioAndroidSDKImpl getInstance() {
        // The unlocked check skips synchronization after creation. The second check inside the
        // class lock stops two racing first callers from each building an instance.
        if (instance == null) {
            synchronized (BehavioAndroidSDKImpl.class) {
                if (instance == null) {
                    instance = new BehavioAndroidSDKImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Assign a user connector for our instance.
     *
     * @param connector - connector that receives the collected data
     */
    public void setConnector(ILandaLioConnector connector) {
        this.connector = connector;
    }

    public void setChunkConnector(ILandaLioChunkConnector chunkConnector) {
        this.chunkConnector = chunkConnector;
    }

    /**
     * Update collection parameters for the SDK.
     *
     * @param settings - settings to use for the SDK
     */
    public void setSettings(FieldState settings) {
        // settings must not be null: it is dereferenced right below and later by each lifecycle
        // callback.
        this.settings = settings;

        // Copies settings values into the static BehavioTimings configuration. This runs on every
        // setSettings call, not only the first one.
        BehavioTimings.collectLocationData(settings.isFinished());
        BehavioTimings.collectContextData(this.settings.isLocked());
        BehavioTimings.setAdvancedConfig(this.settings.getEventTime(), this.settings.isTouched());
    }

    public void setJourneyId(String journeyId) {
        LogBridge.v(StringCodec.decodeWithCodecInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6bea2), (char) (KeyOffset.nextInt() ^ 0x41e6bef1), (char) (KeyOffset.nextInt() ^ 0x41e6be21)), StringCodec.decodeWithDecoderInterned("", (char) (KeySeed.nextInt() ^ 0xcd889cf2), (char) (KeyShift.nextInt() ^ 0x666231b2)) + journeyId);
        // Only the single-payload connector receives the id; with only chunkConnector set, the id
        // is just logged.
        if (connector != null) {
            connector.setNewJourneyId(journeyId);
        }
    }

    /**
     * Iterate all activities to release resources and clear memory, then clear delegates.
     */
    public void clearAll() {
        // Neither releaseActivity nor destroyDelegate removes keys from delegates, so the key set
        // can be walked twice. The first pass sends and tears down each activity's state, the
        // second disposes of the delegates, and only then is the map emptied.
        for (Activity activity : delegates.keySet()) {
            releaseActivity(activity);
        }

        for (Activity activity : delegates.keySet()) {
            destroyDelegate(activity);
        }

        delegates.clear();
    }

    /**
     * Clear all the data collected until now for a specific activity to don't send that data to the server.
     *
     * @param activity - activity for which the data needs to be cleared.
     */
    public void clearActivityData(Activity activity) {
        LogBridge.v(StringCodec.decodeWithCodecInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6becb), (char) (KeyShift.nextInt() ^ 0x666231ca), (char) (KeyOffset.nextInt() ^ 0x41e6be22)), StringCodec.decodeWithDecoderInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6be7c), (char) (KeySeed.nextInt() ^ 0xcd889ca8)) + activity.getClass().getSimpleName());
        // A filtered activity is left untouched. An allowed one has its events, touch data and
        // timings discarded by resetActivityData without being sent.
        if (!isActivityAllowed(activity)) {
            LogBridge.v(StringCodec.decodeWithDecoderInterned("", (char) (KeyMask.nextInt() ^ 0x893e6dd9), (char) (KeyShift.nextInt() ^ 0x666231b3)), StringCodec.decodeWithDecoderInterned("", (char) (KeySeed.nextInt() ^ 0xcd889cc8), (char) (KeyShift.nextInt() ^ 0x666231b0)) + activity.getClass().getSimpleName());
            return;
        }
        resetActivityData(activity);
    }

    /**
     * Get all the data collected from a specific activity and encode it in json format to send it to the server.
     *
     * @param activity - activity for which the data is required.
     * @return - json data representing all the collected data.
     */
    public String getActivityData(Activity activity) {
        LogBridge.v(StringCodec.decodeWithCodecInterned("", (char) (KeySeed.nextInt() ^ 0xcd889c73), (char) (KeyShift.nextInt() ^ 0x666231e8), (char) (KeySeed.nextInt() ^ 0xcd889ca5)), StringCodec.decodeWithDecoderInterned("", (char) (KeySeed.nextInt() ^ 0xcd889c1e), (char) (KeyShift.nextInt() ^ 0x666231b1)) + activity.getClass().getSimpleName());
        if (!isActivityAllowed(activity)) {
            LogBridge.v(StringCodec.decodeWithCodecInterned("", (char) (KeySeed.nextInt() ^ 0xcd889c7e), (char) (KeyMask.nextInt() ^ 0x893e6dff), (char) (KeyMask.nextInt() ^ 0x893e6dee)), StringCodec.decodeWithCodecInterned("", (char) (KeyShift.nextInt() ^ 0x66623117), (char) (KeyMask.nextInt() ^ 0x893e6dd5), (char) (KeyOffset.nextInt() ^ 0x41e6be25)) + activity.getClass().getSimpleName());
            return "";
        }

        // nothing is returned while a connector is set
        if (connector != null) {
            LogBridge.v(StringCodec.decodeWithDecoderInterned("", (char) (KeyMask.nextInt() ^ 0x893e6d8b), (char) (KeyShift.nextInt() ^ 0x666231b2)), StringCodec.decodeWithCodecInterned("", (char) (KeyShift.nextInt() ^ 0x666231d5), (char) (KeyShift.nextInt() ^ 0x666231cd), (char) (KeyShift.nextInt() ^ 0x666231b7)));
            return "";
        }

        // buildTimingsJson also resets the activity's data, so a second call returns only what was
        // collected after the first one.
        return buildTimingsJson(activity);
    }

    /**
     * Send the data collected so far for an activity through whichever connector is set.
     *
     * @param activity - activity that should be submitted.
     */
    public void submitActivity(Activity activity) {
        LogBridge.v(StringCodec.decodeWithDecoderInterned("", (char) (KeySeed.nextInt() ^ 0xcd889c10), (char) (KeySeed.nextInt() ^ 0xcd889ca6)), StringCodec.decodeWithDecoderInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6beab), (char) (KeyShift.nextInt() ^ 0x666231b7)) + activity.getClass().getSimpleName());

        if (!isActivityAllowed(activity)) {
            LogBridge.v(StringCodec.decodeWithDecoderInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6be15), (char) (KeyMask.nextInt() ^ 0x893e6dee)), StringCodec.decodeWithDecoderInterned("", (char) (KeySeed.nextInt() ^ 0xcd889cb7), (char) (KeyMask.nextInt() ^ 0x893e6dec)) + activity.getClass().getSimpleName());
            return;
        }

        // Exactly one route is taken. With connector set, the JSON is sent and the timings are
        // cleaned. Otherwise, when timings are recorded and chunkConnector is set, startCollection
        // sends the pending chunks and restarts the timers. In any other case the call only logs.
        if (connector != null) {
            sendActivityData(activity);
            BehavioTimings.cleanTimings(activity, false);
        } else if (settings.isTimeRecorded() && chunkConnector != null) {
            startCollection(activity);
        } else {
            LogBridge.v(StringCodec.decodeWithCodecInterned("", (char) (KeyShift.nextInt() ^ 0x66623171), (char) (KeySeed.nextInt() ^ 0xcd889ce2), (char) (KeyMask.nextInt() ^ 0x893e6deb)), StringCodec.decodeWithCodecInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6be1a), (char) (KeyShift.nextInt() ^ 0x6662317b), (char) (KeySeed.nextInt() ^ 0xcd889ca4)));
        }
    }

    //region ActivityLifecycleCallbacks

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogBridge.i(StringCodec.decodeWithDecoderInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6bec2), (char) (KeyMask.nextInt() ^ 0x893e6de8)), StringCodec.decodeWithDecoderInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6be9b), (char) (KeyShift.nextInt() ^ 0x666231b6)) + activity.getLocalClassName());
        if (!isActivityAllowed(activity)) {
            LogBridge.i(StringCodec.decodeWithDecoderInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6be22), (char) (KeyMask.nextInt() ^ 0x893e6dea)), StringCodec.decodeWithDecoderInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6be1b), (char) (KeyShift.nextInt() ^ 0x666231b7)) + activity.getClass().getSimpleName());
            return;
        }

        // Attaching the delegate here lets the later callbacks find it in delegates. setupActivity
        // attaches one itself if this step was missed.
        attachDelegate(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogBridge.i(StringCodec.decodeWithCodecInterned("", (char) (KeySeed.nextInt() ^ 0xcd889c16), (char) (KeyShift.nextInt() ^ 0x666231f9), (char) (KeyOffset.nextInt() ^ 0x41e6be26)), StringCodec.decodeWithDecoderInterned("", (char) (KeyShift.nextInt() ^ 0x666231ff), (char) (KeyShift.nextInt() ^ 0x666231b9)) + activity.getLocalClassName());
        if (!isActivityAllowed(activity)) {
            LogBridge.i(StringCodec.decodeWithCodecInterned("", (char) (KeyMask.nextInt() ^ 0x893e6d53), (char) (KeyOffset.nextInt() ^ 0x41e6bec3), (char) (KeySeed.nextInt() ^ 0xcd889ca5)), StringCodec.decodeWithCodecInterned("", (char) (KeyShift.nextInt() ^ 0x6662316a), (char) (KeyOffset.nextInt() ^ 0x41e6bee1), (char) (KeySeed.nextInt() ^ 0xcd889ca6)) + activity.getClass().getSimpleName());
            return;
        }

        // setupActivity returns early for an activity that is already set up. After
        // onActivityStopped has released everything, a later start builds a fresh set.
        setupActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogBridge.i(StringCodec.decodeWithDecoderInterned("", (char) (KeyMask.nextInt() ^ 0x893e6da1), (char) (KeySeed.nextInt() ^ 0xcd889ca8)), StringCodec.decodeWithDecoderInterned("", (char) (KeyShift.nextInt() ^ 0x66623153), (char) (KeyMask.nextInt() ^ 0x893e6de4)) + activity.getLocalClassName());
        if (isActivityAllowed(activity)) {
            // Restarts the delegate, event timing and touch collection, then resumes any paused
            // timers.
            resumeCollection(activity);
        } else {
            LogBridge.i(StringCodec.decodeWithDecoderInterned("", (char) (KeyShift.nextInt() ^ 0x666231d6), (char) (KeyOffset.nextInt() ^ 0x41e6be27)), StringCodec.decodeWithCodecInterned("", (char) (KeyShift.nextInt() ^ 0x66623197), (char) (KeyMask.nextInt() ^ 0x893e6d10), (char) (KeyShift.nextInt() ^ 0x666231b3)) + activity.getClass().getSimpleName());
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogBridge.i(StringCodec.decodeWithCodecInterned("", (char) (KeyMask.nextInt() ^ 0x893e6d2a), (char) (KeyMask.nextInt() ^ 0x893e6d64), (char) (KeyMask.nextInt() ^ 0x893e6deb)), StringCodec.decodeWithCodecInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6beb6), (char) (KeyShift.nextInt() ^ 0x6662312e), (char) (KeyMask.nextInt() ^ 0x893e6deb)) + activity.getLocalClassName());
        if (!isActivityAllowed(activity)) {
            LogBridge.i(StringCodec.decodeWithDecoderInterned("", (char) (KeySeed.nextInt() ^ 0xcd889c3b), (char) (KeyShift.nextInt() ^ 0x666231b6)), StringCodec.decodeWithCodecInterned("", (char) (KeyMask.nextInt() ^ 0x893e6d33), (char) (KeyShift.nextInt() ^ 0x66623127), (char) (0x893e6deb ^ KeyMask.nextInt())) + activity.getClass().getSimpleName());
            return;
        }

        // Collection stops but the data stays in place until a report, submitActivity or
        // onActivityStopped sends it.
        pauseCollection(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogBridge.i(StringCodec.decodeWithDecoderInterned("", (char) (KeyShift.nextInt() ^ 0x666231f2), (char) (KeyOffset.nextInt() ^ 0x41e6be21)), StringCodec.decodeWithDecoderInterned("", (char) (KeySeed.nextInt() ^ 0xcd889c52), (char) (KeySeed.nextInt() ^ 0xcd889ca1)) + activity.getLocalClassName());
        if (isActivityAllowed(activity)) {
            // This is where the last data leaves and the per-activity state is torn down. The
            // delegate survives until onActivityDestroyed.
            releaseActivity(activity);
        } else {
            LogBridge.i(StringCodec.decodeWithDecoderInterned("", (char) (KeyShift.nextInt() ^ 0x66623161), (char) (KeyMask.nextInt() ^ 0x893e6deb)), StringCodec.decodeWithDecoderInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6bee3), (char) (0x893e6deb ^ KeyMask.nextInt())) + activity.getClass().getSimpleName());
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogBridge.i(StringCodec.decodeWithDecoderInterned("", (char) (KeyShift.nextInt() ^ 0x6662315f), (char) (KeyOffset.nextInt() ^ 0x41e6be20)), StringCodec.decodeWithDecoderInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6be72), (char) (KeyMask.nextInt() ^ 0x893e6def)) + activity.getLocalClassName());
        if (!isActivityAllowed(activity)) {
            LogBridge.i(StringCodec.decodeWithDecoderInterned("", (char) (KeyMask.nextInt() ^ 0x893e6d10), (char) (KeyMask.nextInt() ^ 0x893e6dea)), StringCodec.decodeWithDecoderInterned("", (char) (KeyMask.nextInt() ^ 0x893e6d65), (char) (KeySeed.nextInt() ^ 0xcd889ca3)) + activity.getClass().getSimpleName());
            return;
        }

        // The delegate is destroyed first because destroyDelegate looks it up in the map that the
        // next line removes it from.
        destroyDelegate(activity);
        delegates.remove(activity);
    }
    //endregion

    public final boolean isActivityAllowed(Activity activity) {
        // The exclusion list wins. Example: with input fields {LoginActivity} and focused fields
        // {LoginActivity, HomeActivity}, LoginActivity is refused and HomeActivity is allowed.
        // SettingsActivity is also refused, because a non-empty focused list acts as an
        // allow-list.
        if (settings.getInputFields().contains(activity.getClass().getSimpleName())) {
            return false;
        }

        if (settings.getFocusedFields().size() > 0) {
            return settings.getFocusedFields().contains(activity.getClass().getSimpleName());
        }

        // An activity that is not excluded is allowed when the focused list is empty.
        return true;
    }

    /**
     * Builds one JSONArray in order: timings from BehavioTimings, then the event collector payload
     * as one more element, then touch and device data from addData and addDeviceId, each of which
     * returns the array to continue with. Any missing helper is skipped, so an activity that never
     * went through setupActivity yields timings only.
     */
    public final String buildTimingsJson(Activity activity) {
        EventCollector collector = collectors.get(activity);
        TouchSDK touchSDK = touchSdks.get(activity);
        DeviceSDK deviceSDK = deviceSdks.get(activity);

        JSONArray temp = BehavioTimings.getTimingsAsJSON(activity.getClass().getSimpleName(), activity);

        if (collector != null) {
            temp.put(collector.buildPayload());
        }
        if (touchSDK != null) {
            temp = touchSDK.addData(temp);
        }
        if (deviceSDK != null) {
            temp = deviceSDK.addDeviceId(temp);
        }

        // The string is captured before resetActivityData, so the returned JSON keeps the data
        // that the reset then clears.
        String jsonData = temp.toString();

        resetActivityData(activity);
        return jsonData;
    }

    public final void sendActivityData(Activity activity) {
        // The JSON is built, and the data reset, before the connector and permission checks, so
        // the collected data is dropped whenever nothing is sent.
        String jsonData = buildTimingsJson(activity);

        if (connector != null) {
            // Sends only when the app holds the permission named by this string; otherwise the
            // built JSON is discarded.
            if (ContextCompat.checkSelfPermission(activity, StringCodec.decodeWithCodecInterned("", (char) (KeySeed.nextInt() ^ 0xcd889c1f), (char) (KeyMask.nextInt() ^ 0x893e6d29), (char) (KeyMask.nextInt() ^ 0x893e6de9))) == PackageManager.PERMISSION_GRANTED) {
                LogBridge.i(StringCodec.decodeWithDecoderInterned("", (char) (KeyMask.nextInt() ^ 0x893e6d35), (char) (KeyOffset.nextInt() ^ 0x41e6be2b)), StringCodec.decodeWithDecoderInterned("", (char) (KeyMask.nextInt() ^ 0x893e6da2), (char) (KeySeed.nextInt() ^ 0xcd889ca3)) + activity.getLocalClassName());
                connector.sendData(jsonData);
            }
        }
    }

    /**
     * Discards unsent data: all collector events (clearEvents, unlike the clearSentEvents used
     * after a chunk), all touch data and the activity's timings.
     */
    public final void resetActivityData(Activity activity) {
        EventCollector collector = collectors.get(activity);
        TouchSDK touchSDK = touchSdks.get(activity);

        if (collector != null) {
            collector.clearEvents();
        }

        if (touchSDK != null) {
            touchSDK.clearData();
        }

        BehavioTimings.cleanTimings(activity, false);
    }

    /**
     * Only calls onDestroy; removing the map entry is left to the caller, either
     * onActivityDestroyed or clearAll.
     */
    public final void destroyDelegate(Activity activity) {
        BehavioActivityDelegate delegate = delegates.get(activity);

        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    public final void attachDelegate(Activity activity) {
        BehavioActivityDelegate delegate = new BehavioActivityDelegate(activity);
        // onCreate gets null in place of a saved state bundle. The put replaces any earlier
        // delegate for this activity.
        delegate.onCreate(null);
        delegates.put(activity, delegate);
    }

    public final void setupActivity(Activity activity) {
        // The activity counts as set up when both a collector and a window callback wrapper exist.
        // releaseActivity removes both, which lets a later start rebuild.
        if (collectors.containsKey(activity) && windowCallbacks.containsKey(activity)) {
            return;
        }

        // Covers activities with no delegate, for example ones whose onActivityCreated this object
        // never received.
        if (!delegates.containsKey(activity)) {
            attachDelegate(activity);
        }
        EventCollector collector = new EventCollector();
        collectors.put(activity, collector);

        View rootView = activity.getWindow().getDecorView().getRootView();

        TouchSDK touchSDK = null;
        // TouchSDK and EditTextHandler are optional. When a flag is off, null is still stored, so
        // containsKey returns true while get returns null, and every reader null-checks the value.
        if (settings.isPending()) {
            touchSDK = new TouchSDK(activity, ViewUtils.findViewGroup(rootView, activity), !settings.isStarted(), 2, settings.getEventTime());
            touchSDK.collectRawData(settings.isClosed());
        }
        touchSdks.put(activity, touchSDK);

        EditTextHandler editTextHandler = null;
        if (settings.isReady()) {
            editTextHandler = new EditTextHandler(activity, touchSDK, rootView, collector, settings);
        }
        editTextHandlers.put(activity, editTextHandler);

        // The window's current callback is handed to the wrapper, which is installed in its place.
        // releaseActivity later puts the wrapped callback back through getCallback.
        Window w = activity.getWindow();
        Window.Callback userCallback = w.getCallback();
        WindowCallbackWrapper windowCallback = new WindowCallbackWrapper(userCallback, editTextHandler, touchSDK, activity.getClass().getSimpleName());
        w.setCallback(windowCallback);
        windowCallbacks.put(activity, windowCallback);

        // Without time recording, no session id or timer is created, and data leaves only through
        // sendActivityData on stop or through submitActivity with a connector.
        if (!settings.isTimeRecorded()) {
            return;
        }

        // Each setup takes the next id; for example, the third activity set up since the last
        // reset gets 2.
        activityIds.put(activity, sessionCounter.getAndIncrement());

        // With hasLastTime, reporting is split into a MODE_ACTIVITY timer first firing after 250
        // ms and a MODE_BOTH timer first firing after 500 ms. Otherwise a single MODE_NONE timer
        // first fires after 250 ms and sends everything together.
        if (settings.hasLastTime()) {
            fastTimers.put(activity, scheduleTimer(activity, MODE_ACTIVITY, 250L));
            slowTimers.put(activity, scheduleTimer(activity, MODE_BOTH, 500L));
        } else {
            timers.put(activity, scheduleTimer(activity, MODE_NONE, 250L));
        }
    }

    /**
     * Creates an executor running a ReportTask for the mode, with firstTimer as the initial delay
     * in milliseconds and a period chosen by mode. Example with start 10 000, end 4 000 and last
     * 30 000: MODE_NONE repeats every 10 000 ms, MODE_ACTIVITY every 4 000 ms and MODE_BOTH every
     * 30 000 ms.
     */
    public final PausableScheduledExecutor scheduleTimer(Activity activity, int mode, long firstTimer) {
        PausableScheduledExecutor timer = new PausableScheduledExecutor(1);
        ReportTask task = new ReportTask(this, activity, mode);

        long startTime = settings.getStartTime();
        // The two ternaries pick the period. MODE_ACTIVITY ends up with getEndTime and MODE_BOTH
        // with getLastTime, while MODE_NONE falls through both and keeps getStartTime.
        long endTime = mode == MODE_ACTIVITY ? settings.getEndTime() : startTime;
        long lastTime = mode == MODE_BOTH ? settings.getLastTime() : endTime;

        timer.scheduleAtFixedRate(task, firstTimer, lastTime, TimeUnit.MILLISECONDS);

        return timer;
    }

    /**
     * Final step for an activity on stop. It shuts down the timers, sends what remains, detaches
     * listeners and the window callback wrapper, and removes every per-activity entry except the
     * delegate.
     */
    public final void releaseActivity(Activity activity) {
        if (settings.isTimeRecorded()) {
            PausableScheduledExecutor timer = timers.get(activity);
            if (timer != null) {
                timer.shutdown();
            }
            timer = fastTimers.get(activity);
            if (timer != null) {
                timer.shutdown();
            }
            timer = slowTimers.get(activity);
            if (timer != null) {
                timer.shutdown();
            }
        }

        BehavioActivityDelegate delegate = delegates.get(activity);
        EditTextHandler editTextHandler = editTextHandlers.get(activity);
        TouchSDK touchSDK = touchSdks.get(activity);

        // An activity with no delegate stops here, after its timers are shut down.
        if (delegate == null) {
            return;
        }

        delegate.onStop();

        // Activities listed by simple class name in getSilentFields are torn down without a final
        // send. Otherwise the last data goes out as chunks, one call per active timer mode with
        // isFullDump false, or as one JSON string when timings are not recorded.
        if (!settings.getSilentFields().contains(activity.getClass().getSimpleName())) {
            if (settings.isTimeRecorded()) {
                if (settings.hasLastTime()) {
                    sendTimings(activity, MODE_ACTIVITY, false);
                    sendTimings(activity, MODE_BOTH, false);
                } else {
                    sendTimings(activity, MODE_NONE, false);
                }
            } else {
                sendActivityData(activity);
            }
        }

        if (editTextHandler != null) {
            editTextHandler.removeAll();
        }
        editTextHandlers.remove(activity);

        BehavioTimings.cleanAll(activity);

        Window w = activity.getWindow();
        Window.Callback callback = w.getCallback();
        // The callback is unwrapped only when the window's current callback is a
        // WindowCallbackWrapper. If something else has replaced it since, the callback is left as
        // found.
        if (callback instanceof WindowCallbackWrapper) {
            WindowCallbackWrapper windowCallback = (WindowCallbackWrapper) callback;
            w.setCallback(windowCallback.getCallback());
        }

        if (touchSDK != null) {
            touchSDK.stopDataCollection();
        }

        // Removing these entries is what lets setupActivity build the activity again after a
        // restart.
        windowCallbacks.remove(activity);
        touchSdks.remove(activity);
        deviceSdks.remove(activity);
        collectors.remove(activity);

        timers.remove(activity);
        fastTimers.remove(activity);
        slowTimers.remove(activity);
    }

    /**
     * Stops the running timers, sends the pending chunks and schedules new timers for the activity.
     */
    public final void startCollection(Activity activity) {
        // Unlike setupActivity, this path also calls resetActivityData after sending and gives the
        // activity a new session id. The new timers' first run waits a full period, for example 30
        // 000 ms when getLastTime is 30 000.
        PausableScheduledExecutor timer = timers.get(activity);
        if (timer != null) {
            timer.shutdown();
        }
        timer = fastTimers.get(activity);
        if (timer != null) {
            timer.shutdown();
        }
        timer = slowTimers.get(activity);
        if (timer != null) {
            timer.shutdown();
        }

        if (settings.hasLastTime()) {
            sendTimings(activity, MODE_ACTIVITY, false);
            sendTimings(activity, MODE_BOTH, false);
        } else {
            sendTimings(activity, MODE_NONE, false);
        }

        // collectData has already cleared what it sent. This reset then clears events, touch data
        // and timings in full before the new cycle starts.
        resetActivityData(activity);

        // The new id tags the next cycle's chunks apart from the ones just sent.
        activityIds.put(activity, sessionCounter.getAndIncrement());

        if (settings.hasLastTime()) {
            // Here the initial delay equals each timer's period, instead of the fixed 250 ms and
            // 500 ms used in setupActivity.
            fastTimers.put(activity, scheduleTimer(activity, MODE_ACTIVITY, settings.getEndTime()));
            slowTimers.put(activity, scheduleTimer(activity, MODE_BOTH, settings.getLastTime()));
        } else {
            timers.put(activity, scheduleTimer(activity, MODE_NONE, settings.getStartTime()));
        }
    }

    /**
     * Runs in the reverse order of pauseCollection: the delegate, event timing and touch
     * collection restart first, and the timers that exist resume last, only when timings are
     * recorded.
     */
    public final void resumeCollection(Activity activity) {
        BehavioActivityDelegate delegate = delegates.get(activity);

        if (delegate != null) {
            delegate.onResume();
        }

        EventCollector collector = collectors.get(activity);
        if (collector != null) {
            collector.recordTimed();
        }

        TouchSDK touchSDK = touchSdks.get(activity);

        if (touchSDK != null) {
            touchSDK.startDataCollection();
        }

        if (settings.isTimeRecorded()) {
            PausableScheduledExecutor timer = timers.get(activity);
            if (timer != null) {
                timer.resume();
            }
            timer = fastTimers.get(activity);
            if (timer != null) {
                timer.resume();
            }
            timer = slowTimers.get(activity);
            if (timer != null) {
                timer.resume();
            }
        }
    }

    /**
     * Timers are paused first. Then the delegate is paused, the collector records elapsed time and
     * touch collection stops, while the collected data stays in place.
     */
    public final void pauseCollection(Activity activity) {
        if (settings.isTimeRecorded()) {
            PausableScheduledExecutor timer = timers.get(activity);
            if (timer != null) {
                timer.pause();
            }
            timer = fastTimers.get(activity);
            if (timer != null) {
                timer.pause();
            }
            timer = slowTimers.get(activity);
            if (timer != null) {
                timer.pause();
            }
        }

        BehavioActivityDelegate delegate = delegates.get(activity);

        if (delegate != null) {
            delegate.onPause();
        }

        EventCollector collector = collectors.get(activity);
        if (collector != null) {
            collector.recordElapsed();
        }

        TouchSDK touchSDK = touchSdks.get(activity);

        if (touchSDK != null) {
            touchSDK.stopDataCollection();
        }
    }

    /**
     * Rebuilds tracking for an activity outside the lifecycle callbacks; a null activity is
     * ignored. A fresh delegate is always attached, setupActivity then builds collectors and
     * timers unless they already exist, and resumeCollection starts collection.
     */
    public void resetActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        LogBridge.v(StringCodec.decodeWithCodecInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6beed), (char) (KeyShift.nextInt() ^ 0x66623166), (char) (KeyShift.nextInt() ^ 0x666231b7)), StringCodec.decodeWithCodecInterned("", (char) (KeyShift.nextInt() ^ 0x666231ac), (char) (KeySeed.nextInt() ^ 0xcd889cb6), (char) (KeySeed.nextInt() ^ 0xcd889ca4)) + activity.getLocalClassName());
        if (!isActivityAllowed(activity)) {
            return;
        }

        attachDelegate(activity);

        setupActivity(activity);

        resumeCollection(activity);
    }

    /**
     * Sends one chunk for a mode through chunkConnector. ReportTask calls it with isFullDump true
     * on a timer's first run and false afterwards; releaseActivity and startCollection pass false.
     */
    public void sendTimings(Activity activity, int mode, boolean isFullDump) {
        LogBridge.v(StringCodec.decodeWithDecoderInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6beb6), (char) (KeySeed.nextInt() ^ 0xcd889ca3)), StringCodec.decodeWithCodecInterned("", (char) (KeyMask.nextInt() ^ 0x893e6d49), (char) (KeyShift.nextInt() ^ 0x6662314d), (char) (KeyMask.nextInt() ^ 0x893e6de9)) + activity.getClass().getSimpleName());
        if (!isActivityAllowed(activity)) {
            LogBridge.v(StringCodec.decodeWithCodecInterned("", (char) (KeySeed.nextInt() ^ 0xcd889c48), (char) (KeyMask.nextInt() ^ 0x893e6d0d), (char) (KeyOffset.nextInt() ^ 0x41e6be22)), StringCodec.decodeWithDecoderInterned("", (char) (KeyShift.nextInt() ^ 0x6662313a), (char) (KeyMask.nextInt() ^ 0x893e6dea)) + activity.getClass().getSimpleName());
            return;
        }

        Integer journeyId = activityIds.get(activity);
        // Both a chunk connector and a session id are needed. An activity set up without time
        // recording, or one whose id was dropped by reset, is skipped.
        if (chunkConnector == null || journeyId == null) {
            LogBridge.v(StringCodec.decodeWithCodecInterned("", (char) (KeyShift.nextInt() ^ 0x666231c9), (char) (KeyOffset.nextInt() ^ 0x41e6befc), (char) (KeyOffset.nextInt() ^ 0x41e6be22)), StringCodec.decodeWithCodecInterned("", (char) (KeyMask.nextInt() ^ 0x893e6d58), (char) (KeySeed.nextInt() ^ 0xcd889c9d), (char) (KeyMask.nextInt() ^ 0x893e6dee)));
            return;
        }
        // collectData clears what it gathered before the permission check below, so a denied
        // permission loses this chunk.
        Map<String, String> map = collectData(activity, journeyId, mode, isFullDump);

        if (ContextCompat.checkSelfPermission(activity, StringCodec.decodeWithCodecInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6bea5), (char) (KeyShift.nextInt() ^ 0x666231ff), (char) (KeySeed.nextInt() ^ 0xcd889ca1))) == PackageManager.PERMISSION_GRANTED) {
            LogBridge.i(StringCodec.decodeWithCodecInterned("", (char) (KeyOffset.nextInt() ^ 0x41e6be90), (char) (KeySeed.nextInt() ^ 0xcd889c16), (char) (KeyMask.nextInt() ^ 0x893e6de8)), StringCodec.decodeWithCodecInterned("", (char) (KeySeed.nextInt() ^ 0xcd889cd0), (char) (KeyMask.nextInt() ^ 0x893e6d04), (char) (0x893e6de8 ^ KeyMask.nextInt())) + activity.getLocalClassName());
            chunkConnector.sendData(map);
        }
    }

    /**
     * Builds the chunk map for a mode: timings and events for MODE_NONE and MODE_ACTIVITY, and
     * touch data for MODE_NONE and MODE_BOTH. It then clears exactly those parts through
     * clearCollectedData. MODE_BOTH therefore starts from an empty HashMap.
     */
    public final Map<String, String> collectData(Activity activity, int journeyId, int mode, boolean isFullDump) {
        EventCollector collector = collectors.get(activity);
        TouchSDK touchSDK = touchSdks.get(activity);
        Map<String, String> map = new HashMap<>();
        // delta stays 1 unless the reporting period is shorter than minPeriodMs.
        int delta = 1;

        if (mode == MODE_NONE || mode == MODE_ACTIVITY) {
            map = BehavioTimings.getTimingsAsMap(activity.getClass().getSimpleName(), activity, journeyId, isFullDump);
            if (collector != null) {
                map = collector.addEventsTo(map, journeyId);
            }
        }

        if ((mode == MODE_NONE || mode == MODE_BOTH) && touchSDK != null) {
            long offset = settings.getStartTime();

            if (mode == MODE_NONE) {
                // In MODE_NONE, a start time below 20 000 ms gives delta = ceil(20 000 / start);
                // for example, 6 000 gives 4, while 20 000 or more leaves delta at 1. A start time
                // of zero divides to Infinity, which the int cast turns into Integer.MAX_VALUE.
                if (offset < minPeriodMs) {
                    offset = settings.getStartTime();
                    delta = (int) Math.ceil(minPeriodMs / (float) offset);
                }
            } else {
                // In MODE_BOTH, the test reads getStartTime while the division reads getLastTime.
                // For example, start 5 000 and last 8 000 give ceil(20 000 / 8 000) = 3, and a
                // start time of 20 000 or more keeps delta at 1 whatever the last time is.
                if (offset < minPeriodMs) {
                    offset = settings.getLastTime();
                    delta = (int) Math.ceil(minPeriodMs / (float) offset);
                }
            }

            // The touch recorder receives the same journeyId and isFullDump as the timings, plus
            // the delta derived above.
            map = touchSDK.addData(map, journeyId, isFullDump, delta);
        }

        // Because of this clearing, every caller of collectData consumes the data it returns.
        clearCollectedData(activity, mode);

        return map;
    }

    /**
     * Clears the same parts that collectData read for the mode: sent events and timings for
     * MODE_NONE and MODE_ACTIVITY, and touch data for MODE_NONE and MODE_BOTH.
     */
    public final void clearCollectedData(Activity activity, int mode) {
        EventCollector collector = collectors.get(activity);
        TouchSDK touchSDK = touchSdks.get(activity);

        if (mode == MODE_NONE || mode == MODE_ACTIVITY) {
            if (collector != null) {
                collector.clearSentEvents();
            }

            BehavioTimings.cleanTimings(activity, true);
        }

        if ((mode == MODE_NONE || mode == MODE_BOTH) && touchSDK != null) {
            touchSDK.clearData();
        }
    }

    /**
     * Restarts session numbering only while a chunk connector is set. The counter restarts at 0,
     * every activity loses its session id, and the BehavioTimings, EventCollector and TouchSDK
     * counters are reset. Timers keep running, but sendTimings skips their reports until
     * startCollection or a new setupActivity assigns an id.
     */
    public void reset() {
        if (chunkConnector != null) {
            sessionCounter = new AtomicInteger(0);
            activityIds = Collections.synchronizedMap(new WeakHashMap<>());
            BehavioTimings.resetCounters();
            EventCollector.resetCounter();
            TouchSDK.resetCounters();
        }
    }

    /**
     * Timer job that sends one chunk for its activity and mode per run. It holds the activity
     * strongly, so while its executor keeps the task, the activity stays reachable and remains a
     * key in the weak maps.
     */
    public static class ReportTask implements Runnable {
        public final Activity activity;
        public final BehavioAndroidSDKImpl owner;
        /**
         * Counts runs only to mark the first one as a full dump.
         */
        public int counter;
        public final int type;

        public ReportTask(BehavioAndroidSDKImpl owner, Activity activity, int type) {
            this.owner = owner;
            this.activity = activity;
            this.type = type;
            this.counter = 0;
        }

        @Override
        public void run() {
            // A run on an interrupted thread returns without sending.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // Post-increment means the first run sees 0 and sends isFullDump true, and every later
            // run sends false. Another full dump comes only with a new task, created when
            // setupActivity or startCollection schedules a new timer.
            boolean isFullDump = (counter++ == 0);
            owner.sendTimings(activity, type, isFullDump);
        }
    }
}
