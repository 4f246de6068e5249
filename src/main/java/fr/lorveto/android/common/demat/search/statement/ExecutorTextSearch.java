/*
 * Same forwarding as the date variant, but for a DocumentSearchListener. openDocument and load are
 * wrapped in Runnables and submitted to the executor, so the caller returns at once and the
 * delegate runs on the executor's thread. Nothing is queued or deduplicated here; ordering depends
 * on the executor.
 */
package fr.lorveto.android.common.demat.search.statement;

import fr.lorveto.android.common.demat.search.DocumentSearchListener;

import java.util.concurrent.Executor;

/**
 * Forwards every call to the delegate on the given executor.
 */
public final class ExecutorTextSearch implements DocumentSearchListener {
    public final Executor executor;
    public final DocumentSearchListener delegate;

    public ExecutorTextSearch(Executor executor, DocumentSearchListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void openDocument(final String documentId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.openDocument(documentId);
            }
        });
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
