/*
 * Wraps another AccountView2 so that loadAccount, loadOperations and loadAccounts run as tasks on
 * the given Executor instead of on the caller's thread. Their arguments are captured as finals for
 * the Runnable. getCategoryDonut calls the delegate directly, because its result must be returned
 * to the caller at once.
 */
package net.norvemex.mescomptes.account;

import java.util.concurrent.Executor;

import fr.lorveto.budget.budget.BudgetType;

public final class ExecutorAccountView implements AccountView2 {
    public final Executor executor;
    public final AccountView2 delegate;

    public ExecutorAccountView(Executor executor, AccountView2 delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void loadAccount(final String accountId) {
        // Returns as soon as the task is scheduled. The delegate's work, and any exception it
        // throws, happen on the executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadAccount(accountId);
            }
        });
    }

    @Override
    public AccountActivity.OperationsListener getCategoryDonut(String accountId, BudgetType budgetType) {
        return delegate.getCategoryDonut(accountId,budgetType);
    }

    @Override
    public void loadOperations(final String accountId, final boolean fromRefresh, final int currentTab) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadOperations(accountId, fromRefresh, currentTab);
            }
        });
    }

    @Override
    public void loadAccounts() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadAccounts();
            }
        });
    }
}
