/*
 * Wraps a SearchDateListener so that each of its three calls is handed to an Executor instead of
 * running on the caller's thread. Each method captures its argument in a Runnable and submits it.
 * The delegate then runs on whatever thread the executor chooses, and calls keep their submission
 * order only if the executor runs tasks in order.
 */
package fr.lorveto.android.common.demat.search.statement;

import fr.lorveto.android.common.demat.search.SearchDateListener;

import java.util.concurrent.Executor;

/**
 * Forwards every call to the delegate on the given executor.
 */
public final class ExecutorSearch implements SearchDateListener {
    public final Executor executor;
    public final SearchDateListener delegate;

    public ExecutorSearch(Executor executor, SearchDateListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void setBeginDate(org.threeten.bp.LocalDate date) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setBeginDate(date);
            }
        });
    }

    @Override
    public void setEndDate(org.threeten.bp.LocalDate date) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setEndDate(date);
            }
        });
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
