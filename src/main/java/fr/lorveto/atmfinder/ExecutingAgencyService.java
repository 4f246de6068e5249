/*
 * requestAgency returns to its caller right after queuing. The delegate receives the same agencyId
 * later on the executor, so a caller cannot assume the request has started when the call returns.
 */
package fr.lorveto.atmfinder;

import fr.lorveto.atmfinder.agency.infrastructure.AgencyRequester;

import java.util.concurrent.Executor;

// Forwards agency requests to the delegate on the given executor.
public final class ExecutingAgencyService implements AgencyRequester {
    public final Executor executor;
    public final AgencyRequester delegate;

    public ExecutingAgencyService(Executor executor, AgencyRequester delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void requestAgency(final String agencyId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.requestAgency(agencyId);
            }
        });
    }
}
