/*
 * Tracks live activities through weak references, so that collected activities drop out without an
 * explicit remove, and records when the list last lost an entry. addActivity and removeActivity
 * prune first and then look the activity up by equals. getActivityCount and getTimeSinceInactive
 * also prune before they read. Any removal, whether by removeActivity or by pruning a collected
 * reference, stamps lastInactiveTime. getTimeSinceInactive turns that stamp into elapsed time once
 * no activities remain.
 */
package com.ixmefen.android;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class ActivityTracker {

    /**
     * Weak references keep this list from holding activities in memory; the copy-on-write list
     * lets pruning remove entries while it iterates its own snapshot.
     */
    public final CopyOnWriteArrayList<WeakReference<Activity>> activities = new CopyOnWriteArrayList<WeakReference<Activity>>();

    /**
     * -1 means no removal has happened yet; otherwise it holds the wall-clock milliseconds of the
     * latest removal.
     */
    public final AtomicLong lastInactiveTime = new AtomicLong(-1);

    public ActivityTracker() {
    }

    public synchronized void addActivity(Activity activity) {
        pruneCollectedActivities();
        WeakReference<Activity> existRef = findReference(activity);
        if (existRef == null) {
            // Adding the same activity twice keeps a single entry, because the lookup finds the
            // existing reference first.
            activities.add(new WeakReference<Activity>(activity));
        }
    }

    public final void pruneCollectedActivities() {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            // Checking the result of remove stamps the time only when this call actually dropped
            // the entry.
            if (activity == null && activities.remove(reference)) {
                lastInactiveTime.set(System.currentTimeMillis());
            }
        }
    }

    public synchronized void removeActivity(Activity activity) {
        pruneCollectedActivities();
        WeakReference<Activity> existRef = findReference(activity);
        if (existRef != null && activities.remove(existRef)) {
            lastInactiveTime.set(System.currentTimeMillis());
        }
    }

    public final WeakReference<Activity> findReference(Activity activity) {
        if (activity == null) {
            return null;
        }
        for (WeakReference<Activity> reference : activities) {
            Activity activity1 = reference.get();
            // In case our GC was faster...
            if (activity1 == null) {
                return null;
            } else if (activity1.equals(activity)) {
                return reference;
            }
        }
        return null;
    }

    public synchronized long getTimeSinceInactive() {
        // Check for case of shutting down activities or just never created any
        if (getActivityCount() > 0) {
            return -1L;
        }
        long lastInactiveTime = this.lastInactiveTime.get();
        if (lastInactiveTime == -1) {
            return -1L;
        }
        // For example, a stamp taken 5000 ms ago with no activities left yields 5000.
        return System.currentTimeMillis() - lastInactiveTime;
    }

    public synchronized int getActivityCount() {
        pruneCollectedActivities();// Just to get an up to date number
        return activities.size();
    }
}
