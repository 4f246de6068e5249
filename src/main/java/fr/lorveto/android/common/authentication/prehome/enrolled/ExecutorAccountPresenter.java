/*
 * Decorates an AccountCallback so reload() runs on the given executor instead of the caller's
 * thread; the call returns once the task is queued, so exceptions from the delegate do not reach
 * the caller.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountCallback;

import java.util.concurrent.Executor;

public final class ExecutorAccountPresenter implements AccountCallback {
    public final Executor executor;
    public final AccountCallback delegate;

    public ExecutorAccountPresenter(Executor executor, AccountCallback delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void reload() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorAccountPresenter.this.delegate.reload();
            }
        });
    }
}
