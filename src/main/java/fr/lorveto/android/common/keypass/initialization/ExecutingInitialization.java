/*
 * Makes both callback methods return at once by deferring each one to the executor, where it is
 * passed to the delegate set at construction. In KeyPassInitializationModule the delegate is a
 * KeyPassInitializationController and the executor is the CommonComponent's executor.
 */
package fr.lorveto.android.common.keypass.initialization;

import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationCallback;

import java.util.concurrent.Executor;

/**
 * Runs every call of the delegate on the given executor.
 */
public final class ExecutingInitialization implements KeypassInitializationCallback {
    public final Executor executor;
    public final KeypassInitializationCallback delegate;

    public ExecutingInitialization(
            Executor executor,
            KeypassInitializationCallback delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onCompleted() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is final and not null-checked, so a null delegate fails with a
                // NullPointerException on the executor thread rather than in the caller.
                delegate.onCompleted();
            }
        });
    }

    @Override
    public void onDismissed() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onDismissed();
            }
        });
    }
}
