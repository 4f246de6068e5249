/*
 * Wraps a DepositDetailPresenter so that loadDetail returns at once, and the real call runs later
 * as a task on the given executor with the deposit id and position captured as final values.
 */
package fr.lorveto.android.common.checkscan.deposit.detail;

import java.util.concurrent.Executor;

public final class ExecutorDetailPresenter implements DepositDetailPresenter {

    public final Executor executor;
    public final DepositDetailPresenter delegate;

    public ExecutorDetailPresenter(Executor executor, DepositDetailPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void loadDetail(final String depositId, final int position) {
        // Any exception from the delegate is raised on the executor's thread, not the caller's.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadDetail(depositId, position);
            }
        });

    }
}
