/*
 * Wraps a cancellation presenter so that cancelDeposit runs on the given executor. The call
 * returns at once, the id is captured by value, and no result or exception comes back to the
 * caller.
 */
package fr.lorveto.android.common.checkscan.deposit.cancellation;

import java.util.concurrent.Executor;

public final class ExecutorCancellationPresenter implements CancelDepositPresenter {
    public final Executor executor;
    public final CancelDepositPresenter delegate;

    public ExecutorCancellationPresenter(Executor executor, CancelDepositPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void cancelDeposit(final int depositId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.cancelDeposit(depositId);
            }
        });
    }
}
