/*
 * Adapter that posts each ceiling-update callback to an executor before calling the wrapped
 * listener. Each method returns as soon as the task is submitted, so the wrapped listener runs on
 * the executor's thread after the caller has moved on.
 */
package fr.lorveto.android.common.card.ceiling.update;

import java.util.concurrent.Executor;

public final class ExecutorCeilingUpdateListener implements CeilingUpdateListener {

    public final Executor executor;
    public final CeilingUpdateListener listener;

    /**
     * Neither reference is checked here, so a null executor fails at the first callback rather
     * than at construction.
     */
    public ExecutorCeilingUpdateListener(Executor executor, CeilingUpdateListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onStarted() {
        // Tasks are submitted in call order; whether the listener sees them in that order depends
        // on the executor.
        executor.execute(new Runnable() {
            @Override public void run() {
                listener.onStarted();
            }
        });
    }

    @Override
    public void onSucceeded() {
        executor.execute(new Runnable() {
            @Override public void run() {
                listener.onSucceeded();
            }
        });
    }

    @Override
    public void onFailed() {
        executor.execute(new Runnable() {
            @Override public void run() {
                listener.onFailed();
            }
        });
    }
}
