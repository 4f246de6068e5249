package fr.lorveto.transfer.summary.unit.common;

import fr.lorveto.android.common.share.ShareView;
import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

// Forwards each callback on the executor to the current delegate, if one is set.
public final class DelegatingShareCallback implements ShareView, com.elnovex.executordecorator.ValueHolder<ShareView> {

    /**
     * Callbacks run on this executor, so the delegate is invoked on that thread, not the caller's.
     */
    public final Executor executor;
    /**
     * Set through setValue(); null drops callbacks. It is read inside each task when it runs, not when
     * the callback is queued, so a delegate set in between still receives it.
     */
    public ShareView delegate;

    public DelegatingShareCallback(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Without a delegate the callback is discarded, not kept for later.
                if (delegate != null) {
                    delegate.showError(error);
                }
            }
        });
    }

    @Override
    public void showFile(final FileReference file) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showFile(file);
                }
            }
        });
    }

    @Override
    public void onShareFinished() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onShareFinished();
                }
            }
        });
    }

    @Override
    public ShareView getDecorated() {
        // Returns this wrapper, so callers get the executor-bound view rather than the raw
        // delegate.
        return this;
    }

    @Override
    public void setValue(ShareView value) {
        // Passing null detaches the current delegate; tasks already queued then do nothing.
        this.delegate = value;
    }
}
