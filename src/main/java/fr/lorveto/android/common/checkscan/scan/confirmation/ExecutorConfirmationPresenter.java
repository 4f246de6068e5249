/*
 * Wraps a ConfirmationPresenter so each confirmDeposit call is submitted to an Executor with its
 * photo path and account index captured, and the delegate runs it when that executor runs the
 * task. No argument is checked here.
 */
package fr.lorveto.android.common.checkscan.scan.confirmation;

import java.util.concurrent.Executor;

public final class ExecutorConfirmationPresenter implements ConfirmationPresenter {
    public final Executor executor;

    public final ConfirmationPresenter delegate;

    public ExecutorConfirmationPresenter(Executor executor, ConfirmationPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void confirmDeposit(final String checkPhotoPath, final int accountIndex) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.confirmDeposit(checkPhotoPath, accountIndex);
            }
        });
    }
}
