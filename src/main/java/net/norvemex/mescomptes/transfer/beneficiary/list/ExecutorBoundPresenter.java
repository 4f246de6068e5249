/*
 * Wraps a PayLib quick-access presenter so that load() and onQuickAccessRequested() are only
 * queued on the executor and return at once. The wrapped presenter does its work on whichever
 * thread that executor uses, in the order the executor runs tasks.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessPresenter;

import java.util.concurrent.Executor;

public final class ExecutorBoundPresenter implements PayLibQuickAccessPresenter {

    public final PayLibQuickAccessPresenter presenter;
    public final Executor executor;

    public ExecutorBoundPresenter(Executor executor, PayLibQuickAccessPresenter presenter) {
        this.executor = executor;
        this.presenter = presenter;
    }

    @Override
    public void onQuickAccessRequested() {
        // Each request queues its own task; repeated requests are not merged.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.onQuickAccessRequested();
            }
        });
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.load();
            }
        });
    }
}
