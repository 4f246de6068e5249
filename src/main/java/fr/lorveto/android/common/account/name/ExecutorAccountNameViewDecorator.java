package fr.lorveto.android.common.account.name;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Forwards every view call to the current delegate on the given executor.
 */
public final class ExecutorAccountNameViewDecorator implements AccountNameView, com.elnovex.executordecorator.ValueHolder<AccountNameView> {
    /**
     * View calls are posted to this executor.
     */
    public final Executor executor;
    /**
     * Stays null until setValue() is set, and calls made meanwhile are dropped.
     */
    public AccountNameView delegate;

    public ExecutorAccountNameViewDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override public void showError(final ErrorDisplayModel message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is read at run time, so a later setValue() can change the target.
                if (delegate != null) {
                    delegate.showError(message);
                }
            }
        });
    }

    @Override public void showAccountName(final String originalName, final String accountName) {
        executor.execute(new Runnable() {
            @Override public void run() {
                if (delegate != null) {
                    delegate.showAccountName(originalName, accountName);
                }
            }
        });
    }

    @Override public void showRenameSuccess(final String accountName) {
        executor.execute(new Runnable() {
            @Override public void run() { if (delegate != null) {
                delegate.showRenameSuccess(accountName);
            }}
        });
    }

    @Override public AccountNameView getDecorated() {
        return this;
    }

    /**
     * Replaces the target used by tasks that have not run yet.
     */
    @Override public void setValue(AccountNameView delegate) {
        this.delegate = delegate;
    }
}
