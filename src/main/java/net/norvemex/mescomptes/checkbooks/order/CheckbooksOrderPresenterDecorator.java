/*
 * Implements CheckbooksOrderInitView by posting each call as a task to the executor, which
 * forwards it to a delegate view attached with setValue(). getDecorated() returns the decorator
 * itself, so callers hold the wrapper while the real view is attached, replaced or cleared with
 * null later. Tasks that run while no delegate is set do nothing.
 */
package net.norvemex.mescomptes.checkbooks.order;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksInitInfoMcViewModel;

import java.util.concurrent.Executor;

public final class CheckbooksOrderPresenterDecorator
        implements CheckbooksOrderInitView, ValueHolder<CheckbooksOrderInitView> {

    public final Executor executor;
    /**
     * Read when each task runs, not when it is posted, so a view detached in between no longer
     * receives the call.
     */
    public CheckbooksOrderInitView delegate;

    public CheckbooksOrderPresenterDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public CheckbooksOrderInitView getDecorated() {
        return this;
    }

    @Override
    public void setValue(CheckbooksOrderInitView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showOrderSummary(final CheckbooksInitInfoMcViewModel viewModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showOrderSummary(viewModel);
                }
            }
        });
    }

    @Override
    public void showOrderConfirmed() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showOrderConfirmed();
                }
            }
        });
    }

    @Override
    public void showOrderFailed() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showOrderFailed();
                }
            }
        });
    }

}
