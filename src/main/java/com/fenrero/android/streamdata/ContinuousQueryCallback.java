/*
 * Turns the sync-status changes reported by a ContinuousQueryController into timeout-aware hooks
 * for subclasses. OUT_OF_SYNC schedules didTimeout on a one-thread scheduled executor and then
 * calls isOutOfSync. IN_SYNC and STOPPED cancel the pending timeout before calling isSync or
 * didStop. The timeoutFuture field carries state between calls and picks the delay: the first
 * OUT_OF_SYNC waits startTimeout, and later ones wait outOfSyncTimeout.
 */
package com.fenrero.android.streamdata;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ContinuousQueryCallback implements ContinuousQueryController.Callback {

    /**
     * Both defaults are milliseconds, because schedule passes TimeUnit.MILLISECONDS, so they mean
     * 20 s to start and 30 s out of sync.
     */
    public static final int DEFAULT_START_TIMEOUT = 20000;
    public static final int DEFAULT_OUT_OF_SYNC_TIMEOUT = 30000;
    public final ScheduledThreadPoolExecutor executor;
    /**
     * Replaced on each OUT_OF_SYNC but never reset to null, so after any earlier OUT_OF_SYNC the
     * next one waits 30000 rather than 20000 ms, even if IN_SYNC came in between.
     */
    public ScheduledFuture<?> timeoutFuture;
    public final int startTimeout;
    public final int outOfSyncTimeout;

    public ContinuousQueryCallback() {
        this(DEFAULT_START_TIMEOUT, DEFAULT_OUT_OF_SYNC_TIMEOUT);
    }

    public ContinuousQueryCallback(int aStartTimeout, int aOutOfSyncTimeout) {
        super();
        startTimeout = aStartTimeout;
        outOfSyncTimeout = aOutOfSyncTimeout;
        // A single worker thread, so didTimeout runs on that thread and not on the thread that
        // reported the status.
        executor = new ScheduledThreadPoolExecutor(1);
    }

    public abstract void didStop();

    public abstract void didTimeout();

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.streamdata.ContinuousQueryController.Callback#continuousQuerySyncStatusChanged(com.fenrero.android.streamdata.ContinuousQueryController,
     * com.fenrero.android.streamdata.ContinuousQueryController.SyncStatus)
     */
    @Override
    public void continuousQuerySyncStatusChanged(final ContinuousQueryController controller, final ContinuousQueryController.SyncStatus aStatus) {

        switch (aStatus) {
            case IN_SYNC:
                if (timeoutFuture != null) {
                    // With false, a didTimeout that is already running is not interrupted, only
                    // one that has not started yet is dropped.
                    timeoutFuture.cancel(false);
                }
                isSync();
                break;
            case OUT_OF_SYNC:
                // no timeout scheduled yet means the query is still starting
                final int timeout = (timeoutFuture == null) ? startTimeout : outOfSyncTimeout;
                // A previously scheduled timeout is cancelled here, so only one timeout is pending.
                if (timeoutFuture != null) {
                    timeoutFuture.cancel(false);
                }
                timeoutFuture = executor.schedule(new Runnable() {

                    /*
                     * (non-Javadoc)
                     * @see java.lang.Runnable#run()
                     */
                    @Override
                    public void run() {
                        didTimeout();
                    }
                }, timeout, TimeUnit.MILLISECONDS);
                isOutOfSync();
                break;
            case STOPPED:
                if (timeoutFuture != null) {
                    timeoutFuture.cancel(false);
                }
                didStop();
                break;
        }
    }

    public abstract void isOutOfSync();

    public abstract void isSync();
}
