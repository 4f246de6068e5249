/*
 * Wraps a FingerprintLoginActions so that each of the six void actions is handed to an executor as
 * a Runnable, while the two boolean queries call the wrapped object directly on the caller's
 * thread and return its answer. With an executor that does not run tasks inline, callers of the
 * void methods can return before the delegate has done anything. The delegate's work then happens
 * on the executor's thread, in the order the executor runs tasks. Both collaborators are set once
 * in the constructor and never reassigned.
 */
package net.norvemex.mescomptes.fingerprint;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.fingerprint.login.FingerprintLoginActions;
import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest;

public final class ExecutingFingerprintLogin implements FingerprintLoginActions {

    /**
     * Decides the thread on which the six void actions reach the delegate; the boolean queries
     * never touch it.
     */
    public final Executor executor;
    public final FingerprintLoginActions delegate;

    public ExecutingFingerprintLogin(Executor executor, FingerprintLoginActions delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public boolean canLoginWithFingerprint(final boolean withUser) {
        // Not queued, because a boolean must be returned before this method ends, so the delegate
        // answers on the caller's thread.
        return delegate.canLoginWithFingerprint(withUser);
    }

    @Override
    public void disableFingerprint() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.disableFingerprint();
            }
        });
    }

    @Override
    public void setFingerprintEnabled(final boolean remember) {
        // The parameter is final so the anonymous Runnable can capture it; the delegate receives
        // the value passed at call time, even if the task runs later.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setFingerprintEnabled(remember);
            }
        });
    }

    @Override
    public void authenticateWithFingerprint(final boolean startedFromAutologout) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.authenticateWithFingerprint(startedFromAutologout);
            }
        });
    }

    @Override
    public void launchFingerprintIfEnrolled() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.launchFingerprintIfEnrolled();
            }
        });
    }

    @Override
    public boolean isFingerprintEnabled() {
        return delegate.isFingerprintEnabled();
    }

    @Override
    public void handleCryptoRequest(final FingerprintCryptoRequest request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.handleCryptoRequest(request);
            }
        });
    }

    @Override
    public void refreshFingerprintState() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.refreshFingerprintState();
            }
        });
    }
}
