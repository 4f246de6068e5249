/*
 * Forwards each AccountDetailListener call to a wrapped listener by posting it as a task on the
 * given Executor. The caller returns once the task is handed off, and the executor decides when
 * and on which thread the delegate runs.
 */
package fr.lorveto.android.common.contact.accountdetail;

import java.util.concurrent.Executor;

public final class AccountDetailExecutor implements AccountDetailListener {

    public final Executor executor;

    public final AccountDetailListener delegate;

    public AccountDetailExecutor(Executor executor, AccountDetailListener delegate) {
        super();
        this.executor = executor;
        this.delegate = delegate;
    }


    @Override
    public void openMessage(String message) {
        // Anything the delegate throws surfaces inside the executor, not to the caller of
        // openMessage.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.openMessage(message);
            }
        });
    }

    @Override
    public void archiveMessage(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.archiveMessage(message);
            }
        });
    }
}
