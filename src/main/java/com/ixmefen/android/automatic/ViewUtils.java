/*
 * Static reflection and device helpers for the gesture-tracking code. They read private listener
 * fields of framework views, check whether a class declares a given method, and hold shared state
 * such as the last sensor event and the two orientations. Listener lookups go through View's
 * mListenerInfo holder on SDK 14 and later and through fields on View itself before that. Every
 * reflective field lookup and method-override check is cached by class and name, failures
 * included, so a missing member is not searched for again. The tracker and session helpers only
 * cast values obtained from TrackingManager.
 */
package com.ixmefen.android.automatic;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.SensorEvent;
import android.os.Build;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnDragListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.OnHierarchyChangeListener;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.ConsentBasis;
import com.ixmefen.android.InteractionListener;
import com.ixmefen.android.TrackingManager;
import com.ixmefen.android.TrackerHost;
import com.ixmefen.android.dependencies.ObjectUtils;
import com.ixmefen.android.dependencies.Orientation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class ViewUtils {
    /**
     * Cache key pairing a class with a member name; parameter types are not part of it, so
     * overloads of one method name share an entry.
     */
    public static class MemberKey {
        public final Class<?> type;
        public final String name;

        public MemberKey(Class<?> type, String name) {
            this.type = type;
            this.name = name;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!ObjectUtils.sameClass(this, obj))
                return false;
            MemberKey other = (MemberKey) obj;
            boolean _typesEqual = ObjectUtils.equal(this.type, other.type);
            if (!_typesEqual)
                return false;
            boolean _nameEqual = ObjectUtils.equal(this.name, other.name);
            if (!_nameEqual)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines both parts with the 31-multiplier scheme, counting a null part as 0, so
            // keys that equals treats as equal also hash alike.
            int result = 7;
            final int prime = 31;
            result = prime * result + ((type == null) ? 0 : type.hashCode());
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            return result;
        }
    }

    /**
     * Synchronized HashMaps, so concurrent callers can still race on first lookup; a race only
     * repeats the same reflection work.
     */
    public static final Map<MemberKey, Boolean> methodOverrideCache =
            Collections.synchronizedMap(new HashMap<MemberKey, Boolean>());
    /**
     * Fields declared directly on a class, keyed by class and field name; FieldState.INVALID marks
     * a lookup that failed.
     */
    public static final Map<MemberKey, FieldState> fieldCache =
            Collections.synchronizedMap(new HashMap<MemberKey, FieldState>());
    /**
     * The mListenerInfo field per class; the field name is fixed, so the class alone is the key.
     */
    public static final Map<Class, FieldState> listenerInfoCache =
            Collections.synchronizedMap(new HashMap<Class, FieldState>());
    /**
     * Fields inside the nested ListenerInfo class, keyed by the outer class and field name.
     */
    public static final Map<MemberKey, FieldState> listenerInfoFieldCache =
            Collections.synchronizedMap(new HashMap<MemberKey, FieldState>());

    /**
     * Read once when the class loads; getSdkVersion and isIcsOrLater use this value.
     */
    public static final AtomicInteger sdkVersion = new AtomicInteger(Build.VERSION.SDK_INT);
    public static final AtomicReference<Object> sharedObject = new AtomicReference<Object>();

    public static final AtomicReference<Orientation> orientation =
            new AtomicReference<Orientation>(null);
    public static final AtomicReference<Orientation> reverseOrientation =
            new AtomicReference<Orientation>(null);
    public static final AtomicReference<SensorEvent> lastSensorEvent =
            new AtomicReference<SensorEvent>(null);

    // Weak keys let tracked views be garbage collected.
    public static final WeakHashMap<View, WrappedListener> viewListeners =
            new WeakHashMap<View, WrappedListener>();
    public static final WeakHashMap<ViewGroup, WrappedListener> groupListeners =
            new WeakHashMap<ViewGroup, WrappedListener>();
    public static final Object lock = new Object();

    /**
     * Walks from the object's runtime class up to, but not including, View, looking for a method
     * declared with exactly this name and parameter list. The first class that declares it
     * decides: true, unless the integration service reports that class as a framework class, which
     * gives false. The cached answer is keyed by runtime class and name only.
     */
    public static boolean isOverridden(Object obj, String methodName, Class<?>... params) {
        Class clazz = obj.getClass();
        MemberKey key = new MemberKey(clazz, methodName);
        Boolean cachedResult = methodOverrideCache.get(key);
        if (cachedResult != null)
            return cachedResult;
        // Stopping before View means a method declared only by View itself never counts.
        while (clazz != null && clazz != View.class) {
            try {
                // getDeclaredMethod throws when the class lacks the method; the error is swallowed
                // unless it is ThreadDeath, and the loop moves to the superclass.
                Method method = clazz.getDeclaredMethod(methodName, params);
                String clazzName = clazz.getCanonicalName();
                boolean _blacklisted = false;
                if (clazzName != null)
                    _blacklisted = CommonUtils.getIntegrationService().isFrameworkClass(clazzName);
                if (method == null || _blacklisted) {
                    if (_blacklisted) {
                        methodOverrideCache.put(key, false);
                        return false;
                    }
                } else {
                    methodOverrideCache.put(key, true);
                    return true;
                }
            } catch (Throwable t) {
                CommonUtils.rethrowIfThreadDeath(t);
            }
            clazz = clazz.getSuperclass();
        }

        // no override found below View
        methodOverrideCache.put(key, false);
        return false;
    }

    // For widget groups outside the framework's own views, checks whether the hosting
    // activity declares the method
    public static boolean overridesGroupMethod(ViewGroup view, String methodName, Class<?>... params) {
        // getCanonicalName returns null for anonymous and local classes, which are treated as
        // not overriding.
        String clazz = view.getClass().getCanonicalName();
        if (clazz == null)
            return false;
        // Class names under com.android or android.view, and ActionMenuView and FrameLayout,
        // always give false.
        boolean builtInView =
                clazz.startsWith("com.android") ||
                        clazz.startsWith("android.view") ||
                        clazz.startsWith("android.widget.ActionMenuView") ||
                        clazz.startsWith("android.widget.FrameLayout");
        if (builtInView)
            return false;
        // Only for android.widget, design support library and Material classes is the activity
        // consulted; every other class name gives false.
        boolean widgetOrSupportLibrary =
                clazz.startsWith("android.widget") ||
                        clazz.startsWith("android.support.design") ||
                        clazz.startsWith("com.google.android.material");
        try {
            if (widgetOrSupportLibrary) {
                // Expects the view's context to be the Activity itself; any other context makes
                // the cast throw, which is swallowed and gives false. Only methods declared on the
                // activity's own class count.
                Activity activity = (Activity) view.getContext();
                Method method = activity.getClass().getDeclaredMethod(methodName, params);
                if (method != null)
                    return true;
            }
        } catch (Throwable t) {
            CommonUtils.rethrowIfThreadDeath(t);
        }
        return false;
    }

    /**
     * Rotations 0 and 90 map to PORTRAIT or LANDSCAPE and rotations 180 and 270 to the REVERSE
     * variants, following the configuration orientation; for example rotation 270 with a landscape
     * configuration gives LANDSCAPEREVERSE. A missing window manager or display counts as rotation
     * 0, and a configuration that is neither portrait nor landscape gives null.
     */
    public static Orientation getDeviceOrientation(Context context) {
        Orientation orientationResult = null;
        Resources resources = context.getResources();
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int configOrientation = resources.getConfiguration().orientation;
        Display display =
                windowManager != null ? windowManager.getDefaultDisplay() : null;
        int rotation = display != null ? display.getRotation() : 0;
        boolean isPortrait = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90;
        boolean isPortraitReverse =
                rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
        if (isPortrait)
            if (configOrientation == Configuration.ORIENTATION_PORTRAIT)
                orientationResult = Orientation.PORTRAIT;
            else if (configOrientation == Configuration.ORIENTATION_LANDSCAPE)
                orientationResult = Orientation.LANDSCAPE;
        if (isPortraitReverse)
            if (configOrientation == Configuration.ORIENTATION_PORTRAIT)
                orientationResult = Orientation.PORTRAITREVERSE;
            else if (configOrientation == Configuration.ORIENTATION_LANDSCAPE)
                orientationResult = Orientation.LANDSCAPEREVERSE;
        return orientationResult;
    }

    /**
     * Marketing consent selects the primary session info and any other basis the secondary; the
     * cast throws if that value is not a TrackerHost.
     */
    public static TrackerHost getTrackerFor(ConsentBasis consentBasis) {
        TrackerHost result = null;
        boolean isMarketing = consentBasis.isMarketing();
        if (isMarketing)
            result = (TrackerHost) TrackingManager.getPrimarySessionInfo();
        else
            result = (TrackerHost) TrackingManager.getSecondarySessionInfo();
        return result;
    }

    /**
     * Loads the nested ListenerInfo class by its binary name, for example
     * android.view.View$ListenerInfo for View, and makes the requested field accessible. Any
     * failure caches INVALID, so a missing class or field is not searched for again.
     */
    public static FieldState getListenerInfoField(Class clazz, String listenerFieldName) {
        MemberKey key = new MemberKey(clazz, listenerFieldName);
        FieldState cachedFieldSlot = listenerInfoFieldCache.get(key);
        if (cachedFieldSlot != null) // cached lookup result, valid or not
            return cachedFieldSlot;
        try {
            Class listenerClass = Class.forName(clazz.getName() + "$ListenerInfo");
            Field listenerField = listenerClass.getDeclaredField(listenerFieldName);
            if (!listenerField.isAccessible())
                listenerField.setAccessible(true);
            FieldState result = new FieldState(true, listenerField);
            listenerInfoFieldCache.put(key, result);
            return result;
        } catch (Throwable t) {
            listenerInfoFieldCache.put(key, FieldState.INVALID);
            return FieldState.INVALID;
        }
    }

    public static FieldState getCachedField(Class clazz, String fieldName) {
        MemberKey key = new MemberKey(clazz, fieldName);
        FieldState cachedFieldSlot = fieldCache.get(key);
        if (cachedFieldSlot != null) // cached lookup result, valid or not
            return cachedFieldSlot;
        try {
            Field field = clazz.getDeclaredField(fieldName);
            if (!field.isAccessible())
                field.setAccessible(true);
            FieldState result = new FieldState(true, field);
            fieldCache.put(key, result);
            return result;
        } catch (Throwable t) {
            fieldCache.put(key, FieldState.INVALID);
            return FieldState.INVALID;
        }
    }

    /**
     * Returns null both when the field cannot be found and when it holds null; errors from
     * Field.get reach the caller.
     */
    public static Object getFieldValue(Class clazz, Object obj, String name) throws Throwable {
        FieldState valueInfo = getCachedField(clazz, name);
        if (valueInfo.valid) {
            Object value = valueInfo.field.get(obj);
            return value;
        } else {
            return null;
        }
    }

    /**
     * Takes two hops: reads the object's mListenerInfo holder, then the named field inside it. A
     * missing field or a null holder at either hop gives null.
     */
    public static Object getListenerFieldValue(Class clazz, Object obj, String name) throws Throwable {
        FieldState listenerFieldInfo = getListenerInfo(clazz);
        if (!listenerFieldInfo.valid) {
            return null;
        } else {
            Object listenerInfo = listenerFieldInfo.field.get(obj);
            if (listenerInfo == null)
                return null;
            FieldState listenerFieldValueInfo = getListenerInfoField(clazz, name);
            if (!listenerFieldValueInfo.valid) {
                return null;
            } else {
                Object value = listenerFieldValueInfo.field.get(listenerInfo);
                return value;
            }
        }
    }

    /**
     * Same cache-then-reflect pattern as getCachedField, always for the field mListenerInfo.
     */
    public static FieldState getListenerInfo(Class clazz) {
        FieldState cachedInfoSlot = listenerInfoCache.get(clazz);
        if (cachedInfoSlot != null) // cached lookup result, valid or not
            return cachedInfoSlot;
        try {
            Field listenerInfoField = clazz.getDeclaredField("mListenerInfo");
            if (!listenerInfoField.isAccessible())
                listenerInfoField.setAccessible(true);
            FieldState result = new FieldState(true, listenerInfoField);
            listenerInfoCache.put(clazz, result);
            return result;
        } catch (Throwable t) {
            listenerInfoCache.put(clazz, FieldState.INVALID);
            return FieldState.INVALID;
        }
    }

    /**
     * Each listener getter picks the storage layout by SDK level: the ListenerInfo holder from SDK
     * 14 on, fields on View itself before that.
     */
    public static OnClickListener getOnClickListener(View view) throws Throwable {
        if (isIcsOrLater())
            return (OnClickListener) getListenerFieldValue(View.class, view, "mOnClickListener");
        else
            return (OnClickListener) getFieldValue(View.class, view, "mOnClickListener");
    }

    public static OnDragListener getOnDragListener(View view) throws Throwable {
        if (isIcsOrLater())
            return (OnDragListener) getListenerFieldValue(View.class, view, "mOnDragListener");
        else
            return (OnDragListener) getFieldValue(View.class, view, "mOnDragListener");
    }

    public static OnLongClickListener getOnLongClickListener(View view) throws Throwable {
        if (isIcsOrLater())
            return
                    (OnLongClickListener) getListenerFieldValue(View.class, view, "mOnLongClickListener");
        else
            return
                    (OnLongClickListener) getFieldValue(View.class, view, "mOnLongClickListener");
    }

    public static OnTouchListener getOnTouchListener(View view) throws Throwable {
        if (isIcsOrLater())
            return
                    (OnTouchListener) getListenerFieldValue(View.class, view, "mOnTouchListener");
        else
            return
                    (OnTouchListener) getFieldValue(View.class, view, "mOnTouchListener");
    }

    /**
     * Returns the event last passed to setLastSensorEvent, or null if none has been.
     */
    public static SensorEvent getLastSensorEvent() {
        SensorEvent sensorEvent = null;
        if (lastSensorEvent.get() != null)
            sensorEvent = lastSensorEvent.get();
        return sensorEvent;
    }

    public static int getActivityStatusBarHeight(Activity activity) {
        return getStatusBarHeight(activity.getApplicationContext().getResources());
    }

    /**
     * Looks up the platform dimension status_bar_height by name; an identifier of 0 means it was
     * not found and gives 0, and lookup errors are reported and also give 0.
     */
    public static int getStatusBarHeight(Resources res) {
        int result = 0;
        try {
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0)
                result = res.getDimensionPixelSize(resourceId);
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
        return result;
    }

    /**
     * True if any of the four listeners is set; all four getters run even when the first finds
     * one, and reflection errors reach the caller.
     */
    public static boolean hasTouchListener(View view) throws Throwable {
        OnClickListener clickListener = getOnClickListener(view);
        OnLongClickListener longClickListener = getOnLongClickListener(view);
        OnTouchListener touchListener = getOnTouchListener(view);
        OnDragListener dragListener = getOnDragListener(view);
        return clickListener != null ||
                longClickListener != null ||
                touchListener != null ||
                dragListener != null;
    }

    /**
     * These override checks all go through isOverridden, so their answers are cached per runtime
     * class and method name.
     */
    public static boolean overridesOnDrag(Object drawable) {
        return isOverridden(drawable, "onDrag", Canvas.class);
    }

    public static boolean overridesOnDraw(Object drawable) {
        return isOverridden(drawable, "onDraw", Canvas.class);
    }

    public static boolean overridesOnFocusChanged(Object drawable) {
        return isOverridden(drawable, "onFocusChanged",
                boolean.class, int.class, Rect.class);
    }

    public static boolean overridesOnTouchEvent(Object drawable) {
        return isOverridden(drawable, "onTouchEvent", MotionEvent.class);
    }

    /**
     * Unlike overridesOnTouchEvent, this asks the hosting activity rather than the group's class
     * hierarchy, and the answer is not cached.
     */
    public static boolean overridesGroupOnTouchEvent(ViewGroup group) {
        return overridesGroupMethod(group, "onTouchEvent", MotionEvent.class);
    }

    /**
     * Keeps the first listener registered for a view; later registrations are ignored until
     * unregisterView removes the entry.
     */
    public static void registerView(View view, WrappedListener listener) {
        if (viewListeners.containsKey(view))
            return;
        viewListeners.put(view, listener);
    }

    public static void unregisterView(View view) {
        viewListeners.remove(view);
    }

    public static void setOnHierarchyChangeListener(ViewGroup view, OnHierarchyChangeListener listener) throws Throwable {
        // Writes the field directly; when the field cannot be found nothing is written and the
        // false result is dropped.
        setFieldValue(ViewGroup.class, view, "mOnHierarchyChangeListener", listener);
    }

    public static void setOrientation(Orientation o) {
        orientation.set(o);
    }

    public static void setReverseOrientation(Orientation o) {
        reverseOrientation.set(o);
    }

    public static void setLastSensorEvent(SensorEvent event) {
        lastSensorEvent.set(event);
    }

    public static InteractionListener getTracker() {
        // GestureTouchListener reports every tracked gesture through this cast value.
        InteractionListener tracker = (InteractionListener) TrackingManager.getDataApi();
        return tracker;
    }

    public static OnHierarchyChangeListener getOnHierarchyChangeListener(ViewGroup view) throws Throwable {
        return (OnHierarchyChangeListener) getFieldValue(
                ViewGroup.class, view, "mOnHierarchyChangeListener");
    }

    public static OnRatingBarChangeListener getOnRatingBarChangeListener(RatingBar bar) throws Throwable {
        return (OnRatingBarChangeListener) getFieldValue(
                RatingBar.class, bar, "mOnRatingBarChangeListener");
    }

    public static OnSeekBarChangeListener getOnSeekBarChangeListener(SeekBar bar) throws Throwable {
        return (OnSeekBarChangeListener) getFieldValue(
                SeekBar.class, bar, "mOnSeekBarChangeListener");
    }

    public static Orientation getOrientation() {
        return orientation.get();
    }

    /**
     * The height the platform gives its navigation bar, or 0 when it gives none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static Orientation getReverseOrientation() {
        return reverseOrientation.get();
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<TextWatcher> getTextWatchers(TextView textView) throws Throwable {
        // The cast returns the view's own list object, so changes to it affect the watchers the
        // view holds.
        return (ArrayList) getFieldValue(TextView.class, textView, "mListeners");
    }

    public static WrappedListener getViewListener(View view) {
        return viewListeners.get(view);
    }

    /**
     * Returns false without writing when the field lookup failed; errors from Field.set reach the
     * caller.
     */
    public static boolean setFieldValue(Class clazz, Object obj, String name, Object value) throws Throwable {
        FieldState fieldInfo = getCachedField(clazz, name);
        if (!fieldInfo.valid) {
            return false;
        } else {
            fieldInfo.field.set(obj, value);
            return true;
        }
    }

    public static int getSdkVersion() {
        return sdkVersion.get();
    }

    public static boolean isIcsOrLater() {
        // Level 14 is the one Build.VERSION_CODES names ICE_CREAM_SANDWICH.
        return getSdkVersion() >= 14;
    }
}
