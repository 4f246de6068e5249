/*
 * Wraps a ChecksPresenter so that loadChecks returns immediately and the real call runs later as a
 * task on the given executor, with the position captured as a final value.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.checks;

import java.util.concurrent.Executor;

public final class ExecutorChecksPresenter implements ChecksPresenter {

    public final Executor executor;
    public final ChecksPresenter delegate;

    public ExecutorChecksPresenter(Executor executor, ChecksPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void loadChecks(final int position) {
        // Exceptions from the delegate surface on the executor's thread, not the caller's.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadChecks(position);
            }
        });

    }
}
