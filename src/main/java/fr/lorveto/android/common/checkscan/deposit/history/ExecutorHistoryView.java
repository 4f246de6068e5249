/*
 * Decorates a HistoryView so each of its three calls is posted to an Executor, and the attached
 * view is looked up only when the task runs. The view is attached later through setValue. Until
 * then, and after it is set to null, posted calls find no delegate and are dropped without error.
 */
package fr.lorveto.android.common.checkscan.deposit.history;

import java.util.List;
import java.util.concurrent.Executor;

import fr.lorveto.android.common.checkscan.deposit.CheckDepositHeaderViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

public final class ExecutorHistoryView implements HistoryView, com.elnovex.executordecorator.ValueHolder<HistoryView> {
    /**
     * Read inside each task, not when the call is made, so a task queued before setValue runs
     * against whatever view is attached by the time it executes.
     */
    public HistoryView delegate;
    public final Executor executor;


    public ExecutorHistoryView(Executor executor) {
        this.executor = executor;
    }

    /** Returns this decorator, which forwards calls to the attached view. */
    @Override
    public HistoryView getDecorated() {
        return this;
    }

    /** Attaches the view that receives forwarded calls; null detaches it. */
    @Override
    public void setValue(HistoryView value) {
        this.delegate = value;
    }

    @Override
    public void showLoadFailure() {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showLoadFailure();
                }
            }
        });
    }

    @Override
    public void showDeposits(final List<CheckDepositHeaderViewModel> deposits) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showDeposits(deposits);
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
}
