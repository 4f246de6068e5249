/*
 * Presenter wrapper that posts each call to the executor and runs it on the delegate there.
 * Callers return at once, without waiting for the result.
 */
package fr.lorveto.android.common.account.name;

import java.util.concurrent.Executor;

public final class ExecutorAccountNamePresenter implements AccountNamePresenter {
    public final Executor executor;
    public final AccountNamePresenter delegate;

    public ExecutorAccountNamePresenter(Executor executor, AccountNamePresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override public void loadAccount(final String accountId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Parameters are captured at call time; results reach the caller only through the
                // delegate's view.
                delegate.loadAccount(accountId);
            }
        });
    }

    @Override public void renameAccount(final String accountId, final String newName) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.renameAccount(accountId, newName);
            }
        });
    }

}
