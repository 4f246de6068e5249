/*
 * Holder decorator for the order summary: getDecorated() returns this object for the presenter to
 * call, and setValue() attaches any CheckbooksOrderValidationCallback, for example the validation
 * view controller. showOrderSummary() posts a task that forwards both arguments once it runs.
 */
package net.norvemex.mescomptes.checkbooks.order;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksValidationViewModel;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;

import java.util.concurrent.Executor;

/**
 * Sends summary calls to the executor's thread, to a delegate that can be swapped with setValue().
 */
public final class CheckbooksOrderValidationCallbackDecorator
        implements CheckbooksOrderValidationCallback, ValueHolder<CheckbooksOrderValidationCallback> {
    public final Executor executor;
    /**
     * Checked inside the task, so a summary posted before setValue() is discarded rather than
     * replayed on attach.
     */
    public CheckbooksOrderValidationCallback delegate;

    @Override
    public CheckbooksOrderValidationCallback getDecorated() {
        return this;
    }

    /**
     * No delegate is attached until setValue() is called.
     */
    public CheckbooksOrderValidationCallbackDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void setValue(CheckbooksOrderValidationCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showOrderSummary(final CheckbooksValidationViewModel viewModel,
                                 final CheckbooksOrderSession session) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showOrderSummary(viewModel, session);
                }
            }
        });
    }

}
