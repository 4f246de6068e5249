/*
 * Decorates a HistoryPresenter so that load is handed to an Executor instead of running on the
 * caller's thread. HistoryModule builds it around the checkbook history presenter.
 */
package fr.lorveto.android.common.checkbooks.history;

import java.util.concurrent.Executor;

// Runs each presenter call of the delegate on the given executor.
public final class ExecutingHistoryPresenter implements HistoryPresenter {

    public final Executor executor;
    public final HistoryPresenter delegate;

    public ExecutingHistoryPresenter ( Executor executor, HistoryPresenter delegate ) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void load () {
        // load returns as soon as the task is submitted. Whatever delegate.load throws surfaces on
        // the executor's thread, not to this caller.
        executor.execute( new Runnable() {
            @Override
            public void run () {
                delegate.load();
            }
        } );
    }
}
