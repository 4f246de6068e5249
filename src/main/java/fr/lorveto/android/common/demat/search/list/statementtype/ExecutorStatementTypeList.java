/*
 * Posts each SelectableListPresenter call for the statement type list to an executor, where a
 * Runnable repeats the call on the delegate. The caller may return before the delegate acts. A
 * reset followed by a select reaches the delegate in that order only if the executor runs tasks
 * serially.
 */
package fr.lorveto.android.common.demat.search.list.statementtype;

import fr.lorveto.android.common.demat.search.list.SelectableListPresenter;

import java.util.concurrent.Executor;

/**
 * Wrapps a SelectableListPresenter call in an executor to call it in another thread.
 */
public final class ExecutorStatementTypeList implements SelectableListPresenter {
    public final Executor executor;

    /**
     * Assigned once and never checked. If null, each posted task throws a NullPointerException on
     * the executor thread instead of at the call site.
     */
    public final SelectableListPresenter delegate;

    public ExecutorStatementTypeList(Executor executor, final SelectableListPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    /**
     * Getter dedicated to anonymous class
     * @param object The object
     */
    public static SelectableListPresenter getDelegate(final ExecutorStatementTypeList object) {
        return object.delegate;
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorStatementTypeList.getDelegate(ExecutorStatementTypeList.this).load();
            }
        });
    }

    @Override
    public void select(final String value) {
        // The value is captured as passed, including null, and reaches the delegate only when the
        // task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorStatementTypeList.getDelegate(ExecutorStatementTypeList.this).select(value);
            }
        });
    }

    @Override
    public void reset() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorStatementTypeList.getDelegate(ExecutorStatementTypeList.this).reset();
            }
        });
    }
}
