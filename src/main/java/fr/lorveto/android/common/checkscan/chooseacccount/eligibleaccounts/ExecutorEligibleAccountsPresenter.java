/*
 * Wraps an eligible-accounts presenter so that loadAccounts runs on the given executor. The call
 * returns at once, and the account id is captured for when the task runs; no result or exception
 * is passed back.
 */
package fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts;

import java.util.concurrent.Executor;

public final class ExecutorEligibleAccountsPresenter implements EligibleAccountsPresenter {

    public final Executor executor;
    public final EligibleAccountsPresenter delegate;

    public ExecutorEligibleAccountsPresenter(Executor executor, EligibleAccountsPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void loadAccounts(final String accountId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadAccounts(accountId);
            }
        });
    }
}
