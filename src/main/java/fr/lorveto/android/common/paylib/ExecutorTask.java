/*
 * Moves a PaylibTask onto an Executor. execute() only queues a Runnable, so the wrapped task runs
 * on whatever thread the executor chooses. The caller returns before the delegate task starts.
 */
package fr.lorveto.android.common.paylib;

import java.util.concurrent.Executor;

public final class ExecutorTask implements PaylibTask {
    private final Executor executor;

    private final PaylibTask delegate;

    public ExecutorTask(Executor executor, PaylibTask delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    private static PaylibTask getDelegate(ExecutorTask instance) {
        return instance.delegate;
    }

    @Override
    public void execute() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is read when the Runnable runs, not when it is queued.
                getDelegate(ExecutorTask.this).execute();
            }
        });
    }
}
