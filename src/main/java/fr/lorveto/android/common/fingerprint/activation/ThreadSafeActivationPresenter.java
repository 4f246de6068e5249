/*
 * Decorator for ActivationPresenter. Each of its four methods posts a task to the executor and
 * returns at once, and the wrapped presenter then runs on the executor's thread. Unlike the view
 * decorators, it has no null check, because the delegate is final and set in the constructor.
 */
package fr.lorveto.android.common.fingerprint.activation;

import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest;

import java.util.concurrent.Executor;

// Runs every presenter call on the given executor.
public final class ThreadSafeActivationPresenter implements ActivationPresenter {
    public final ActivationPresenter delegate;
    /**
     * Calls reach the delegate in the order they were made only if this executor runs tasks one at
     * a time in order.
     */
    public final Executor executor;

    public ThreadSafeActivationPresenter(Executor executor, ActivationPresenter activationPresenter) {
        this.executor = executor;
        this.delegate = activationPresenter;
    }

    @Override
    public void processUnlockedRequest(FingerprintCryptoRequest fingerprintCryptoRequest) {
        // The request is captured by the task, so the delegate receives it whenever the executor
        // runs it, not when this method returns.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.processUnlockedRequest(fingerprintCryptoRequest);
            }
        });
    }

    @Override
    public void onToggleChanged(boolean checked, boolean fromUser) {
        // Both flags are captured at call time, so later toggles cannot change an already queued
        // call.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onToggleChanged(checked, fromUser);
            }
        });
    }

    @Override
    public void refreshStatus() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.refreshStatus();
            }
        });
    }

    @Override
    public void requestPasswordVerification() {
        // An exception thrown by the delegate surfaces on the executor's thread, not in the
        // caller.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.requestPasswordVerification();
            }

        });
    }
}
