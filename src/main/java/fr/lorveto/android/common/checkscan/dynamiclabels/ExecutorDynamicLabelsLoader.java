/*
 * Wraps a DynamicLabelsPresenter so each load call is submitted to an Executor as a task; the
 * delegate's load runs when and where that executor runs it.
 */
package fr.lorveto.android.common.checkscan.dynamiclabels;

import java.util.concurrent.Executor;

public final class ExecutorDynamicLabelsLoader implements DynamicLabelsPresenter {
    public final Executor executor;

    public final DynamicLabelsPresenter delegate;

    public ExecutorDynamicLabelsLoader(Executor executor, DynamicLabelsPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.load();
            }
        });
    }
}
