/*
 * Moves every SelectableListPresenter call for the account list onto an executor. load, select and
 * reset each post a Runnable that calls the same method on the delegate. The caller may return
 * before the delegate acts, and consecutive calls keep their order only if the executor runs tasks
 * serially.
 */
package fr.lorveto.android.common.demat.search.list.account;

import fr.lorveto.android.common.demat.search.list.SelectableListPresenter;

import java.util.concurrent.Executor;

/**
 * Wrapps a SelectableListPresenter call in an executor to call it in another thread.
 */
public final class ExecutorAccountList implements SelectableListPresenter {
    public final Executor executor;

    /**
     * Set once in the constructor and not checked. A null delegate would only fail with a
     * NullPointerException when a task runs on the executor thread.
     */
    public final SelectableListPresenter delegate;

    public ExecutorAccountList(Executor executor, final SelectableListPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    /**
     * Getter dedicated to anonymous class
     * @param object The object
     */
    public static SelectableListPresenter getDelegate(final ExecutorAccountList object) {
        return object.delegate;
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorAccountList.getDelegate(ExecutorAccountList.this).load();
            }
        });
    }

    @Override
    public void select(final String value) {
        // The value, including null, is captured as is and passed to the delegate when the task
        // runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorAccountList.getDelegate(ExecutorAccountList.this).select(value);
            }
        });
    }

    @Override
    public void reset() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorAccountList.getDelegate(ExecutorAccountList.this).reset();
            }
        });
    }
}
