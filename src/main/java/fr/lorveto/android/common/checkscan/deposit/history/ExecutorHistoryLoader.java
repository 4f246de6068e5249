/*
 * Wraps a HistoryPresenter so each load call is submitted to an Executor as a task, and the
 * wrapped presenter's load runs when and where that executor runs it.
 */
package fr.lorveto.android.common.checkscan.deposit.history;

import java.util.concurrent.Executor;

public final class ExecutorHistoryLoader implements HistoryPresenter {
    public final Executor executor;

    public final HistoryPresenter loader;

    public ExecutorHistoryLoader(Executor executor, HistoryPresenter loader) {
        this.executor = executor;
        this.loader = loader;
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                loader.load();
            }
        });
    }
}
