/*
 * Decorates a ScanView so each of its five display calls is posted to an Executor and forwarded to
 * the attached view when the task runs. The view is attached through setValue, and getDecorated
 * returns this decorator so callers talk to it rather than to the view itself. Each task checks
 * for an attached view at run time and drops the call when none is set.
 */
package fr.lorveto.android.common.checkscan.scan;

import java.util.concurrent.Executor;

import fr.lorveto.shared.error.ErrorDisplayModel;

public final class ExecutorScanView implements ScanView, com.elnovex.executordecorator.ValueHolder<ScanView> {
    /**
     * Shared by all queued tasks and read when each runs, so a call made before setValue reaches
     * the view if it is attached by then, and is lost if not.
     */
    public ScanView delegate;
    public final Executor executor;


    public ExecutorScanView(Executor executor) {
        this.executor = executor;
    }

    /** Returns this decorator, which forwards calls to the attached view. */
    @Override
    public ScanView getDecorated() {
        return this;
    }

    /** Attaches the view that receives forwarded calls; null detaches it. */
    @Override
    public void setValue(ScanView value) {
        this.delegate = value;
    }

    @Override
    public void showPhotoAvailable(final boolean available) {
        this.executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showPhotoAvailable(available);
                }
            }
        });
    }

    @Override
    public void showAutoScan(final boolean enabled, final long deviceFPS) {
        // deviceFPS is passed through unchanged as a long; no range is checked here.
        this.executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showAutoScan(enabled, deviceFPS);
                }
            }
        });
    }

    @Override
    public void showScanResult(final String result) {
        this.executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showScanResult(result);
                }
            }
        });
    }

    @Override
    public void showDynamicLabel(final String label) {
        this.executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showDynamicLabel(label);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }
}
