/*
 * updateFilters returns as soon as the task is queued, and the delegate sees the filter later on
 * whatever thread the executor uses. The filter is captured as a final local so the task can read
 * it.
 */
package fr.lorveto.atmfinder;

import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter;
import fr.lorveto.atmfinder.agencies.interactor.FilterUpdater;

import java.util.concurrent.Executor;

// Forwards filter updates to the delegate on the given executor.
public final class ExecutingAgenciesInteractor implements FilterUpdater {
    public final Executor executor;
    public final FilterUpdater delegate;

    public ExecutingAgenciesInteractor(Executor executor, FilterUpdater delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void updateFilters(final AgencyFilter filter) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // There is no null check here, unlike ExecutingAgencyView, because the delegate is
                // final and fixed at construction.
                delegate.updateFilters(filter);
            }
        });
    }
}
