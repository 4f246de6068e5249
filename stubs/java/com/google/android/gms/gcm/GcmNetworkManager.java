// Stand-in for Play services GCM (play-services-gcm), which the registry does not serve.
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Schedules tasks for GcmTaskServices. The stand-in keeps the scheduled tasks in memory, one
 * list for the process; it does not run them.
 */
public class GcmNetworkManager {

    /** onRunTask's result: the task is done. */
    public static final int RESULT_SUCCESS = 0;

    /** onRunTask's result: the task failed. */
    public static final int RESULT_FAILURE = 2;

    private static GcmNetworkManager instance;

    private final List<Task> scheduled = new ArrayList<Task>();

    GcmNetworkManager() {
    }

    public static synchronized GcmNetworkManager getInstance(final Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager();
        }
        return instance;
    }

    /**
     * Schedules a task. A task of the same service and tag already scheduled is replaced if the new
     * one is set to update the current one; else the new one is dropped.
     */
    public synchronized void schedule(final Task task) {
        for (int i = 0; i < scheduled.size(); i++) {
            final Task current = scheduled.get(i);
            if (current.getServiceName().equals(task.getServiceName()) && current.getTag().equals(task.getTag())) {
                if (task.isUpdateCurrent()) {
                    scheduled.set(i, task);
                }
                return;
            }
        }
        scheduled.add(task);
    }

    /**
     * Cancels every task that the given service runs.
     */
    public synchronized void cancelAllTasks(final Class<? extends GcmTaskService> service) {
        final Iterator<Task> it = scheduled.iterator();
        while (it.hasNext()) {
            if (it.next().getServiceName().equals(service.getName())) {
                it.remove();
            }
        }
    }

    /**
     * @return the tasks scheduled now, in the order they were first scheduled (the stand-in's way
     *         to see what schedule and cancelAllTasks did)
     */
    public synchronized List<Task> getScheduledTasks() {
        return new ArrayList<Task>(scheduled);
    }
}
