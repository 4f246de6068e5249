/*
 * Wraps another SplashLoader so that load() returns at once while the delegate's load runs as a
 * task on the given executor. Each call submits a new task, and the executor decides when and on
 * which thread it runs.
 */
package net.norvemex.mescomptes.splashscreen;

import fr.lorveto.android.common.splashscreen.SplashLoader;

import java.util.concurrent.Executor;

public final class ExecutorSplashLoader implements SplashLoader {

    public final Executor executor;
    public final SplashLoader delegate;

    public ExecutorSplashLoader(Executor executor, SplashLoader delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.load();
            }
        });
    }
}
