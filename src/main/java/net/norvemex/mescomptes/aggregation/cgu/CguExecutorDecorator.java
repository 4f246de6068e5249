/*
 * Wraps a CguPresenter so that each call is submitted to the given executor as a Runnable and
 * returns at once. The delegate's method then runs on whatever thread, and at whatever time, the
 * executor picks. Arguments are captured unchanged in the Runnable, and the order of calls across
 * the four methods is the order the executor keeps.
 */
package net.norvemex.mescomptes.aggregation.cgu;

import java.util.concurrent.Executor;

import fr.lorveto.aggregation.infrastructure.android.cgu.CguAggregationIntent;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguPresenter;

/**
 * {@link fr.lorveto.aggregation.infrastructure.android.cgu.CguPresenter} Executor Decorator
 */
public final class CguExecutorDecorator implements CguPresenter {
    public final Executor executor;
    public final CguPresenter delegate;
    /**
     * Both fields are fixed at construction; each method below forwards to delegate through
     * executor.
     */
    public CguExecutorDecorator(Executor executor, CguPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
    @Override
    public void handleIntent(final CguAggregationIntent cguAggregationIntent) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.handleIntent(cguAggregationIntent);
            }
        });
    }
    @Override
    public void loadCguContent() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.loadCguContent();
            }
        });
    }
    @Override
    public void routeUser() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.routeUser();
            }
        });
    }
    @Override
    public void loadCguPdf() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.loadCguPdf();
            }
        });
    }
}
