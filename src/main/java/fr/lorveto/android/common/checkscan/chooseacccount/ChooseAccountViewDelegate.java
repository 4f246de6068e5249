/*
 * Stands in for the choose-account view: each view call is wrapped in a Runnable and posted to the
 * executor, and the real view receives it when the task runs. That real view is set later through
 * setValue. The same object is both the view callers talk to and the holder that stores the
 * target, since getDecorated returns this. Posted tasks read the delegate field at run time, so
 * whatever view is set when the executor reaches a task receives the call; if none is set, the
 * call is silently dropped.
 */
package fr.lorveto.android.common.checkscan.chooseacccount;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class ChooseAccountViewDelegate implements ChooseAccountView, com.elnovex.executordecorator.ValueHolder<ChooseAccountView> {

    public final Executor executor;
    /**
     * Null until setValue is called; setting it back to null makes every task that runs afterwards
     * a no-op.
     */
    public ChooseAccountView delegate;

    public ChooseAccountViewDelegate(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public void setValue(final ChooseAccountView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showDefaultAccount(final CheckScanEligibleAccountViewModel account) {
        // Arguments are captured as final locals, so the task forwards the values from the time of
        // the call even if it runs later.
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // Checked inside run rather than before posting: a view attached after the call
                // but before the task runs still gets it, and one cleared in between does not.
                if (delegate != null) {
                    delegate.showDefaultAccount(account);
                }

            }
        });
    }

    @Override
    public void openScanBox(final CheckScanEligibleAccountViewModel account) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openScanBox(account);
                }

            }
        });
    }

    @Override
    public void showScanBoxError() {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showScanBoxError();
                }

            }
        });
    }

    @Override
    public void showNetworkError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showNetworkError(error);
                }

            }
        });
    }

    @Override
    public void showGeneralError() {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showGeneralError();
                }

            }
        });
    }

    @Override
    public void showAccountsUnavailable() {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showAccountsUnavailable();
                }

            }
        });
    }

    @Override
    public void openDepositHistory(final String accountId) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openDepositHistory(accountId);
                }

            }
        });
    }

    /**
     * Hands out this delegate, not the stored view, so whoever unwraps the holder gets the
     * executor-posting proxy.
     */
    @Override
    public ChooseAccountView getDecorated() {
        return this;
    }

    @Override
    public void showBlockingError(final ErrorDisplayModel error) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showBlockingError(error);
                }
            }
        });
    }

    @Override
    public void openNewScan(final CheckScanEligibleAccountViewModel account) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openNewScan(account);
                }
            }
        });
    }
}
