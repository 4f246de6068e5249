package net.drarimex.hce.library.background;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;

import hce.sdk.core.runtime.Hce;
import hce.sdk.core.runtime.tasks.HceTask;
import hce.sdk.core.runtime.tasks.TaskQueue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.drarimex.hce.library.obfuscated.HceChecks;
import net.drarimex.hce.library.obfuscated.HceEnvironment;
import net.drarimex.hce.library.obfuscated.StringDecoder;

/**
 * The Hce-library common task service.
 */
public class HceTaskService extends Service implements HceTask.Listener {

    /**
     * The hce-library environment.
     */
    public HceEnvironment environment;

    /**
     * The wakelock to keep CPU on while doing work.
     */
    public PowerManager.WakeLock wlIdentifier;

    /**
     * The common task queue.
     */
    public TaskQueue taskQueue;

    /**
     * Determines if there is a task currently being executed.
     */
    public boolean busy;

    @Override
    public void onCreate() {
        super.onCreate();
        this.environment = Hce.environment;
        if (this.environment != null) {
            this.environment.inject(this);
        }

        final String powerServiceId = StringDecoder.indexOf(58, "");
        PowerManager powerManager = (PowerManager) getSystemService(powerServiceId);
        String wakeLockTag = HceTask.getChars("", -51);
        wlIdentifier = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (!HceChecks.isOperational(this.environment)) {
            stopSelf();
            return START_STICKY;
        }

        final HceTask task = extract(intent);
        if (task != null) {
            taskQueue.enqueue(task);
        } else {
            runNext();
        }

        return START_STICKY;
    }

    @Override
    public final void onTaskCompleted() {
        finishCurrent();
    }

    @Override
    public final void onTaskFailed(final HceTask task) {
        finishCurrent();

        int curAttempts = task.getAttempts();
        if (task.getMaxAttempts() != -1 && curAttempts < task.getMaxAttempts()) {
            task.incrementAttempts();

            AlarmManager alarmManager = (AlarmManager) getSystemService(
                    HceTask.getChars("", 1035));

            long nextDelay = task.getRetryDelay(curAttempts);

            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + nextDelay,
                    task.createPendingIntent(this));
        } else {
            task.abandon();
        }
    }

    /**
     * Converts a task into an intent extra so that a service can be started
     * with an intent containing extras with a task to be executed.
     *
     * @param intent the intent which data will be put as extra
     * @param task   the task to store
     * @return the intent
     */
    public static Intent attach(final Intent intent, final HceTask task) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(task);
            byte[] taskSerialized = byteArrayOutputStream.toByteArray();
            intent.putExtra(HceTask.getChars("", 4), taskSerialized);
        } catch (IOException e) {
            // Remove previous data
            if (intent.hasExtra(HceTask.getChars("", 68))) {
                intent.removeExtra(HceTask.getChars("", 3));
            }
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException ioEx) {
                }
            }
        }

        return intent;
    }

    /**
     * Extracts a task serialized into an intent extra.
     *
     * @param intent the intent to scan
     * @return the task found in the intent or null
     */
    public static HceTask extract(final Intent intent) {
        HceTask task = null;

        final String taskExtra = StringDecoder.indexOf(4, "");
        if (intent != null && intent.hasExtra(taskExtra)) {
            final byte[] taskSerialized = intent.getByteArrayExtra(StringDecoder.indexOf(172, ""));
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(taskSerialized);
            ObjectInputStream objectInputStream = null;

            try {
                objectInputStream = new ObjectInputStream(byteArrayInputStream);
                task = (HceTask) objectInputStream.readObject();
                task.onRestored();
            } catch (IOException ioEx) {
                task = null;
            } catch (ClassNotFoundException cnfEx) {
                task = null;
            } finally {
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException ioEx) {
                    }
                }
            }
        }

        return task;
    }

    /**
     * Runs the task at the head of the queue if there is no task currently
     * being processed. If the queue is empty, stops the service.
     */
    public final void runNext() {
        HceTask task = null;
        synchronized (this) {
            if (busy) {
                return;
            }

            task = (HceTask) taskQueue.peek();
            if (task != null) {
                busy = true;
                if (this.wlIdentifier != null) {
                    // Keep CPU on while doing work
                    this.wlIdentifier.acquire(60000L);
                }
            }
        }
        if (task != null) {
            task.execute((HceTask.Listener) this);
        } else {
            stopSelf();
        }
    }

    /**
     * Removes the currently executed task from the queue and attempts to
     * run another.
     */
    public final void finishCurrent() {
        synchronized (this) {
            if (busy) {
                try {
                    if (this.wlIdentifier != null && this.wlIdentifier.isHeld()) {
                        this.wlIdentifier.release();
                    }
                } catch (Exception ex) {
                    // Swallow
                }

                busy = false;
                taskQueue.remove();
            }
        }
        runNext();
    }

}
