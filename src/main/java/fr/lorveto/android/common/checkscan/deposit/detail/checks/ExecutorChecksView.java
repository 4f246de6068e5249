/*
 * Stands in for the real checks view: showChecks and showError each post a Runnable to the
 * executor, which forwards to the delegate attached when it runs. getDecorated returns this
 * wrapper, and setValue attaches or detaches the real view; a call whose task runs while no view
 * is attached is dropped.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.checks;

import fr.lorveto.android.common.checkscan.deposit.CheckScanDepositDetailImageViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorChecksView implements DepositChecksView, com.elnovex.executordecorator.ValueHolder<DepositChecksView> {

    public final Executor executor;

    /**
     * Written by setValue and read inside the posted tasks without synchronisation, so it should
     * be changed on the executor's thread.
     */
    public DepositChecksView delegate;

    public ExecutorChecksView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showChecks(final String depositLabel, final List<CheckScanDepositDetailImageViewModel> checks) {
        // Only the list reference is captured, so changes the caller makes to the list before the
        // task runs are what the delegate sees.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A null delegate means no view is attached; the call is skipped rather than kept
                // for later.
                if (delegate != null) {
                    delegate.showChecks(depositLabel, checks);
                }
            }
        });

    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public DepositChecksView getDecorated() {
        return this;
    }

    @Override
    public void setValue(DepositChecksView depositDetailView) {
        delegate = depositDetailView;
    }
}
