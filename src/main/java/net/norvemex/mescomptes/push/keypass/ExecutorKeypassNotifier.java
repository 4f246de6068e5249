/*
 * Wraps a KeypassController so that start() is queued on the given Executor instead of running on
 * the caller's thread. The wrapped controller stays reachable through the static getNotifier
 * accessor.
 */
package net.norvemex.mescomptes.push.keypass;

import fr.lorveto.android.common.push.keypass.KeypassController;

import java.util.concurrent.Executor;

public final class ExecutorKeypassNotifier implements KeypassController  {

    public final Executor executor;
    public final KeypassController notifier;

    public ExecutorKeypassNotifier(final Executor executor, final KeypassController notifier) {
        this.executor = executor;
        this.notifier = notifier;
    }

    public static KeypassController getNotifier(ExecutorKeypassNotifier executorNotifier) {
        return executorNotifier.notifier;
    }

    @Override
    public void start() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                notifier.start();
            }
        });
    }
}
