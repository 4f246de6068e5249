/*
 * Posts each load() to the Executor and runs the delegate's load inside that task. The caller's
 * thread only submits the task and returns.
 */
package fr.lorveto.android.common.phonenumber.added;

import java.util.concurrent.Executor;

public final class ExecutorAddedLoader implements AddedLoader {
    public final Executor executor;
    public final AddedLoader delegate;

    public ExecutorAddedLoader(Executor executor, AddedLoader delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            public void run() {
                ExecutorAddedLoader.this.delegate.load();
            }
        });
    }
}
