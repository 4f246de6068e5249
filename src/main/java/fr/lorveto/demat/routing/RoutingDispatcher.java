/*
 * Wraps a Router so that route only schedules the wrapped router's route on the executor and
 * returns at once. The routing itself, and any exception it throws, happens later on the
 * executor's thread.
 */
package fr.lorveto.demat.routing;

import fr.lorveto.demat.routing.infrastructure.Router;

import java.util.concurrent.Executor;

/** Runs each routing request of the wrapped router on the given executor. */
public final class RoutingDispatcher implements Router {

    public final Executor executor;
    public final Router delegate;

    public RoutingDispatcher(Executor executor, Router delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void route() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.route();
            }
        });
    }
}
