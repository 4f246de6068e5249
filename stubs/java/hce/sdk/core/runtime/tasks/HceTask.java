// Stand-in for the card emulation SDK, which cannot be had.
package hce.sdk.core.runtime.tasks;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.UUID;

import net.drarimex.hce.library.background.HceTaskService;

/**
 * A unit of the library's background work, run by the task service and retried after a failure.
 * A task travels serialized in an intent extra, so a subclass keeps only serializable state.
 */
public abstract class HceTask implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Told when the task ends.
     */
    public interface Listener {

        void onTaskCompleted();

        void onTaskFailed(HceTask task);
    }

    private final String id = UUID.randomUUID().toString();
    private final int maxAttempts;
    private final long retryDelayMillis;
    private int attempts;

    /**
     * @param maxAttempts      how many times the task is retried after a failure, or -1 for never
     * @param retryDelayMillis the delay before the first retry; each further retry waits twice as
     *                         long as the one before
     */
    protected HceTask(final int maxAttempts, final long retryDelayMillis) {
        this.maxAttempts = maxAttempts;
        this.retryDelayMillis = retryDelayMillis;
    }

    /**
     * The SDK's hidden-string lookup. The stand-in does not decode: it gives back the text it is
     * given, whatever the key.
     */
    public static String getChars(final String text, final int key) {
        return text;
    }

    public int getAttempts() {
        return attempts;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public void incrementAttempts() {
        attempts++;
    }

    /**
     * @param attempt the number of retries already made
     * @return the delay in milliseconds before the next retry
     */
    public long getRetryDelay(final int attempt) {
        return retryDelayMillis << Math.min(Math.max(attempt, 0), 20);
    }

    /**
     * @return an intent that starts the task service again with this task, as it is now, attached
     */
    public PendingIntent createPendingIntent(final Context context) {
        final Intent intent = HceTaskService.attach(new Intent(context, HceTaskService.class), this);
        return PendingIntent.getService(context, id.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Called when the task has failed for the last time and is given up. Nothing to do here; a
     * task that holds something to release overrides it.
     */
    public void abandon() {
    }

    /**
     * Called when the task has been read back from an intent, before it runs again. Nothing to do
     * here; a task that rebuilds transient state overrides it.
     */
    public void onRestored() {
    }

    /**
     * Does the task's work and tells the listener how it ended.
     */
    public abstract void execute(Listener listener);
}
