/*
 * Wraps a HomeController so that load only posts the wrapped controller's load to the executor and
 * returns at once. The work, and any exception it raises, happens later on the executor's thread
 * rather than at the caller.
 */
package fr.lorveto.demat.subscription.home;

import fr.lorveto.demat.subscription.home.infrastructure.HomeController;

import java.util.concurrent.Executor;

/** Runs each request of the wrapped controller on the given executor. */
public final class HomeDispatcher implements HomeController {

    public final Executor executor;
    public final HomeController delegate;

    public HomeDispatcher(Executor executor, HomeController delegate) {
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
