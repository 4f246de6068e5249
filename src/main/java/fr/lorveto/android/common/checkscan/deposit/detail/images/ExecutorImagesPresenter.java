/*
 * Wraps an ImagePresenter so that loadImage returns at once and the real call runs later as a task
 * on the given executor, with the check number and id captured as final values.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.images;

import java.util.concurrent.Executor;

public final class ExecutorImagesPresenter implements ImagePresenter {

    public final Executor executor;
    public final ImagePresenter delegate;

    public ExecutorImagesPresenter(Executor executor, ImagePresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void loadImage(final int checkNumber, final String checkId) {
        // The caller never waits for the image load, and any delegate exception is raised on the
        // executor's thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadImage(checkNumber, checkId);
            }
        });

    }
}
