/*
 * Decorates an ExportPresenter so that export calls return immediately. The real export runs later
 * on the supplied executor, with the bitmap and file name captured unchanged.
 */
package fr.lorveto.transfer.summary.unit.common;

import android.graphics.Bitmap;

import fr.lorveto.android.common.share.ExportPresenter;

import java.util.concurrent.Executor;

// Runs every export request of the delegate on the given executor.
public final class ExecutorBitmapShare implements ExportPresenter {

    public final Executor executor;
    public final ExportPresenter delegate;

    public ExecutorBitmapShare(Executor executor, ExportPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void export(final Bitmap bitmap, final String fileName) {
        // Failures inside the delegate surface on the executor's thread, not the caller's. When
        // several calls are queued, the order in which they run is set by the executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.export(bitmap, fileName);
            }
        });
    }
}
