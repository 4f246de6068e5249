// Stand-in for Play services GCM (play-services-gcm), which the registry does not serve.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that runs the tasks scheduled for it with the GcmNetworkManager. Started with
 * SERVICE_ACTION_INITIALIZE it calls onInitializeTasks; started with SERVICE_ACTION_EXECUTE_TASK
 * and the task's tag in the extra "tag" it runs onRunTask on a background thread.
 */
public abstract class GcmTaskService extends Service {

    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";

    public static final String SERVICE_ACTION_INITIALIZE = "com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE";

    /**
     * Runs a task; called on a background thread.
     *
     * @return GcmNetworkManager.RESULT_SUCCESS or RESULT_FAILURE
     */
    public abstract int onRunTask(TaskParams params);

    /**
     * Called when the scheduled tasks were lost (an app update, Play services cleared): schedule
     * them again here.
     */
    public void onInitializeTasks() {
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        final String action = intent == null ? null : intent.getAction();
        if (SERVICE_ACTION_INITIALIZE.equals(action)) {
            onInitializeTasks();
            stopSelf(startId);
        } else if (SERVICE_ACTION_EXECUTE_TASK.equals(action)) {
            final TaskParams params = new TaskParams(intent.getStringExtra("tag"));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        onRunTask(params);
                    } finally {
                        stopSelf(startId);
                    }
                }
            }, "GcmTaskService").start();
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
