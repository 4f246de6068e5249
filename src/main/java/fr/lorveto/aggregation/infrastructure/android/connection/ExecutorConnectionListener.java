/*
 * Decorates a ConnectionPresenter so that each user action coming from the view is handed to the
 * real presenter on an executor instead of on the caller's thread. Every method wraps its
 * arguments in a Runnable and returns immediately, so the view never waits on the presenter's
 * work. Unlike the view-side wrapper, the delegate is final, set once, and called without a null
 * check.
 */
package fr.lorveto.aggregation.infrastructure.android.connection;

import java.util.Map;
import java.util.concurrent.Executor;

// Forwards every presenter call to the delegate on the given executor.
public final class ExecutorConnectionListener implements ConnectionPresenter {
    public final ConnectionPresenter delegate;
    public final Executor executor;

    /**
     * The constructor takes the executor first, then the presenter, and stores both as given.
     */
    public ExecutorConnectionListener(final Executor executor, final ConnectionPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onBankSelected(final String bankId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Calls reach the presenter in the order the executor runs them, which matches
                // call order only if the executor runs tasks one at a time.
                delegate.onBankSelected(bankId);
            }
        });
    }

    @Override
    public void onRedirectUrlReceived(final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onRedirectUrlReceived(url);
            }
        });
    }

    @Override
    public void onBankDetailsRequested(final String bankId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onBankDetailsRequested(bankId);
            }
        });
    }

    @Override
    public void onConnectionRequested(final String bankId, final String login, final Map<String, String> additionalParams) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // additionalParams is passed by reference and read by the delegate only when the
                // task runs, so the caller's later changes to the map are visible then.
                delegate.onConnectionRequested(bankId, login, additionalParams);
            }
        });
    }

    @Override
    public void onCredentialsSubmitted(final String login, final String password, final String label) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Login, password and label stay captured in the queued task until it runs.
                delegate.onCredentialsSubmitted(login, password, label);
            }
        });
    }
}
