/*
 * Forwards each SearchDateListener call to a delegate by posting a Runnable to an executor, so the
 * delegate runs on the executor's thread instead of the caller's. Dates are captured in final
 * parameters and passed on unchanged. A sequence such as setBeginDate, setEndDate, then load
 * reaches the delegate in that order only if the executor runs tasks in submission order.
 */
package fr.lorveto.android.common.demat.search.contract;

import fr.lorveto.android.common.demat.search.SearchDateListener;

import java.util.concurrent.Executor;

/**
 * Wrapps a SearchDateListener call in an executor to call it in another thread.
 */
public final class ExecutorSearchContract implements SearchDateListener {
    /**
     * Sets the thread for every delegate call. A null executor fails with a NullPointerException
     * at the first forwarded call, not at construction.
     */
    public final Executor executor;

    public final SearchDateListener delegate;

    public ExecutorSearchContract(Executor executor, final SearchDateListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    /**
     * Getter dedicated to anonymous class
     * @param object The object
     */
    public static SearchDateListener getDelegate(final ExecutorSearchContract object) {
        return object.delegate;
    }

    @Override
    public void setBeginDate(final org.threeten.bp.LocalDate date) {
        // The caller may return before the delegate sees the date. An executor that runs tasks
        // inline would call it synchronously instead.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorSearchContract.getDelegate(ExecutorSearchContract.this).setBeginDate(date);
            }
        });
    }

    @Override
    public void setEndDate(final org.threeten.bp.LocalDate date) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorSearchContract.getDelegate(ExecutorSearchContract.this).setEndDate(date);
            }
        });
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorSearchContract.getDelegate(ExecutorSearchContract.this).load();
            }
        });
    }
}
