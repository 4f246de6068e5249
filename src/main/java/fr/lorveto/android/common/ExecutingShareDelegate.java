package fr.lorveto.android.common;

import fr.lorveto.android.common.share.Share;

import java.util.concurrent.Executor;

/**
 * A decorator that executes {@link #share()} of the delegate through the given executor.
 * @see Share#share()
 */
public final class ExecutingShareDelegate implements Share {
    public final Executor executor;
    public final Share delegate;

    public ExecutingShareDelegate(Executor executor, Share delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void share() {
        // share() returns as soon as the task is queued. The delegate then runs on whatever thread
        // the executor chooses, and its exceptions surface there instead of to this caller.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.share();
            }
        });
    }
}
