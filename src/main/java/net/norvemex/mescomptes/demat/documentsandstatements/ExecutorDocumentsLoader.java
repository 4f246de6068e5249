/*
 * Wraps a loader so that load() returns as soon as the delegate's load is queued on the executor.
 * The thread that does the work depends entirely on the executor supplied.
 */
package net.norvemex.mescomptes.demat.documentsandstatements;

import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsLoader;
import java.util.concurrent.Executor;

/**
 * Runs {@link DocumentsAndStatementsLoader#load()} of the delegate on the given executor.
 */
public final class ExecutorDocumentsLoader implements DocumentsAndStatementsLoader {

    public final Executor executor;
    public final DocumentsAndStatementsLoader delegate;

    public ExecutorDocumentsLoader(Executor executor, DocumentsAndStatementsLoader delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void load() {
        // Any exception from the delegate is raised on the executor's thread, not on the caller of
        // load.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.load();
            }
        });
    }

}
