/*
 * Wraps a SearchCallbacks so each of its three callbacks is queued on an Executor as a Runnable
 * instead of running on the caller's thread. The delegate then gets the same arguments on whatever
 * thread the executor uses. Each method returns once the task is queued, so the caller sees no
 * result or exception from the delegate.
 */
package net.norvemex.mescomptes.account.operations.search;

import fr.lorveto.android.common.account.search.SearchCallbacks;

import java.util.concurrent.Executor;

public final class ExecutorSearchDecorator implements SearchCallbacks{

    public final SearchCallbacks delegate;

    public final Executor executor;

    public ExecutorSearchDecorator( Executor executor, SearchCallbacks delegate ){
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onQueryChanged( final String accountId ){
        // Arguments are final so the anonymous Runnable can capture them for the later run.
        executor.execute( new Runnable() {
            @Override
            public void run(){
                delegate.onQueryChanged( accountId );
            }
        } );
    }

    @Override
    public void onFilterChanged( final String accountId, final boolean clientsAggregation ){
        executor.execute( new Runnable() {
            @Override
            public void run(){
                delegate.onFilterChanged( accountId, clientsAggregation );
            }
        } );
    }

    @Override
    public void onSearchResult( final String accountId, final String query ){
        executor.execute( new Runnable() {
            @Override
            public void run(){
                delegate.onSearchResult( accountId, query );
            }
        } );
    }
}
