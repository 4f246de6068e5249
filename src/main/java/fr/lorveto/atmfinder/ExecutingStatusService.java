/*
 * Acts as both an AtmStatusView and its own ValueHolder. Deposit and withdrawal status calls are
 * queued on the executor and passed to whatever delegate is set when each task runs, or dropped if
 * none is set.
 */
package fr.lorveto.atmfinder;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.atmfinder.status.infrastructure.AtmStatusDisplayModel;
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusView;

import java.util.concurrent.Executor;

// Forwards calls to the current delegate on the executor; calls are dropped while no delegate is set.
public final class ExecutingStatusService implements AtmStatusView, ValueHolder<AtmStatusView> {
    public final Executor executor;
    /**
     * This field is set through setValue and read from the executor's tasks; it is not final, and
     * it stays null until setValue is first called.
     */
    public AtmStatusView delegate;

    public ExecutingStatusService(Executor executor) {
        this.executor = executor;
    }

    @Override
    public AtmStatusView getDecorated() {
        // Returns the wrapper itself, so users of getDecorated never hold the raw delegate.
        return this;
    }

    @Override
    public void showDepositStatus(final AtmStatusDisplayModel status) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showDepositStatus(status);
            }
        });
    }

    @Override
    public void setValue(AtmStatusView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showWithdrawalStatus(final AtmStatusDisplayModel status) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showWithdrawalStatus(status);
            }
        });
    }
}
