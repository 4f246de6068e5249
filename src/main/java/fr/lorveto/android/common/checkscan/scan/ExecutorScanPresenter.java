/*
 * Wraps a ScanPresenter so start, submitPhoto and initFeatures are each submitted to an Executor
 * as a separate task with their arguments captured, and the delegate does the work when the
 * executor runs it.
 */
package fr.lorveto.android.common.checkscan.scan;

import java.util.concurrent.Executor;

public final class ExecutorScanPresenter implements ScanPresenter {
    public final Executor executor;

    public final ScanPresenter delegate;

    public ExecutorScanPresenter(Executor executor, ScanPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    /**
     * Each method returns once the task is handed over; the order in which queued calls run
     * depends on the executor.
     */
    @Override
    public void start(final String photo) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.start(photo);
            }
        });
    }
    @Override
    public void submitPhoto(final byte[] photo) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.submitPhoto(photo);
            }
        });
    }
    @Override
    public void initFeatures() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.initFeatures();
            }
        });
    }
}
