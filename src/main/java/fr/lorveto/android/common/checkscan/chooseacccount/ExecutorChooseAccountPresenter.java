/*
 * Wraps a choose-account presenter so that its void actions run on the supplied executor, while
 * the resource-id lookups answer directly on the caller's thread. The posted calls return nothing
 * to the caller, and no exception from the delegate reaches it.
 */
package fr.lorveto.android.common.checkscan.chooseacccount;

import fr.lorveto.android.common.checkscan.CheckScanSection;

import java.util.concurrent.Executor;

public final class ExecutorChooseAccountPresenter implements ChooseAccountPresenter {
    public final Executor executor;
    public final ChooseAccountPresenter delegate;

    public ExecutorChooseAccountPresenter(final Executor executor, final ChooseAccountPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    /**
     * The three resource-id getters must return an int immediately, so they bypass the executor
     * and call the delegate on the current thread.
     */
    @Override
    public int getHeaderResId(CheckScanSection section) {
        return delegate.getHeaderResId(section);
    }

    @Override
    public int getDescriptionResId(CheckScanSection section) {
        return delegate.getDescriptionResId(section);
    }

    /**
     * The executor decides the order and thread of posted actions; this method returns before the
     * delegate sees the section.
     */
    @Override
    public void selectDefaultAccount(final CheckScanSection section) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.selectDefaultAccount(section);
            }
        });
    }

    @Override
    public void confirmAccount(final CheckScanEligibleAccountViewModel account, final CheckScanSection section) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.confirmAccount(account, section);
            }
        });
    }

    @Override
    public void selectAccountById(final String accountId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.selectAccountById(accountId);
            }
        });
    }

    @Override
    public int getActionResId(CheckScanSection section) {
        return delegate.getActionResId(section);
    }




}
