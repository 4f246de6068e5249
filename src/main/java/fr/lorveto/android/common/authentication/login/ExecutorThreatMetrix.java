/*
 * Decorates a ThreatMetrixSession so that startSession and endSession run as tasks on a given
 * Executor instead of on the caller's thread; each call returns as soon as the task is queued, and
 * whether a start and a later end keep their order depends on that executor.
 */
package fr.lorveto.android.common.authentication.login;

import fr.lorveto.android.common.authentication.login.threatmetrix.ThreatMetrixSession;

import java.util.concurrent.Executor;

public final class ExecutorThreatMetrix implements ThreatMetrixSession {
    public final Executor executor;
    public final ThreatMetrixSession delegate;

    public ExecutorThreatMetrix(Executor executor, ThreatMetrixSession delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void startSession(final String s) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorThreatMetrix.this.delegate.startSession(s);
            }
        });
    }

    @Override
    public void endSession() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorThreatMetrix.this.delegate.endSession();
            }
        });
    }
}
