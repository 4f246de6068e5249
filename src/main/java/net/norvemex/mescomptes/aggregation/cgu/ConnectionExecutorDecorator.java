/*
 * Serves both as the ConnectionModeView that callers talk to and as the ValueHolder for the real
 * view: setValue swaps the delegate, and each view call is posted to the executor. The delegate is
 * read when the Runnable runs, not when it is posted. A call posted while a view is attached but
 * run after setValue(null) is skipped, and one posted while detached reaches a view attached
 * before it runs.
 */
package net.norvemex.mescomptes.aggregation.cgu;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.aggregation.infrastructure.android.connection.AggregationBankDataHolder;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView;

import java.util.concurrent.Executor;

/**
 * {@link fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView} Executor Decorator
 */
public final class ConnectionExecutorDecorator implements ConnectionModeView, ValueHolder<ConnectionModeView> {
    public final Executor executor;
    /**
     * Not final and changed through setValue; null while the activity is stopped.
     */
    public ConnectionModeView delegate;

    public ConnectionExecutorDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showDecoupledConnection(final AggregationBankDataHolder errController1) {
        executor.execute(new Runnable() {
            @Override public void run() {
                // The null check runs on the executor, so a detached view silently drops the call.
                if (delegate != null) { delegate.showDecoupledConnection(errController1); }
            }
        });
    }

    @Override
    public void showRedirectConnection(final AggregationBankDataHolder errController1) {
        executor.execute(new Runnable() {
            @Override public void run() {
                if (delegate != null) { delegate.showRedirectConnection(errController1); }
            }
        });
    }

    @Override
    public ConnectionModeView getDecorated() {
        // Returns the decorator itself, so callers keep a reference that outlives changes of
        // delegate.
        return this;
    }
    @Override
    public void setValue(ConnectionModeView value) {
        delegate = value;
    }
}
