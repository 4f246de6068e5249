/*
 * Decouples load from the calling thread. load only queues a Runnable that calls the wrapped
 * presenter with the same account id, so all of the wrapped presenter's work happens on whichever
 * thread the executor uses.
 */
package fr.lorveto.android.common.lifeinsurance.financialservices;

import java.util.concurrent.Executor;

// Runs every presenter call on the given executor.
public final class ExecutorPresenter implements FinancialServicesPresenter {

    public final Executor executor;
    public final FinancialServicesPresenter presenter;

    public ExecutorPresenter(Executor executor, FinancialServicesPresenter presenter) {
        this.executor = executor;
        this.presenter = presenter;
    }

    @Override
    public void load( final String accountId) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.load(accountId);
            }
        });
    }
}
