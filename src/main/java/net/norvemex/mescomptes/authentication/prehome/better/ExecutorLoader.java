/*
 * Wraps another PrehomeLoader so that each load call is handed to the given Executor as a task
 * that calls the delegate's load. The caller returns without waiting unless that executor runs the
 * task inline.
 */
package net.norvemex.mescomptes.authentication.prehome.better;

import java.util.concurrent.Executor;

public final class ExecutorLoader implements PrehomeLoader {

    public final Executor executor;

    public final PrehomeLoader delegate;

    public ExecutorLoader(Executor executor, PrehomeLoader delegate) {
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
