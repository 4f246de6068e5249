/*
 * Wraps an ActivationPresenter so that initialize, checkTransaction and refreshStatus each run on
 * the given executor. Calls return at once, and the delegate sees them in the order in which the
 * executor runs its tasks.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure;

import java.util.concurrent.Executor;

public final class AsyncInternationalSettings implements ActivationPresenter {

    public final Executor executor;

    public final ActivationPresenter delegate;

    public AsyncInternationalSettings(Executor executor,
            ActivationPresenter delegate) {

        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void initialize() {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                delegate.initialize();
            }
        });
    }

    @Override
    public void checkTransaction(final boolean status,
                                 final String object) {
        // Both arguments are captured as passed. A null object is forwarded unchanged, because
        // there is no check here.
        executor.execute(new Runnable() {

            @Override
            public void run() {

                delegate.checkTransaction(status,object);
            }
        });
    }

    @Override
    public void refreshStatus(final boolean isActivated) {

        // isActivated is fixed at call time, not when the task runs.
        executor.execute(new Runnable() {

            @Override
            public void run() {

                delegate.refreshStatus(isActivated);
            }
        });
    }
}
