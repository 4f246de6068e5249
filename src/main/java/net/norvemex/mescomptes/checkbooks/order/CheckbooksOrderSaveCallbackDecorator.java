/*
 * Main-thread holder for save results, built like the other ValueHolder decorators: the object
 * from getDecorated() is what the save step calls, and onSaveSuccess() posts a task that reads the
 * delegate only when it runs.
 */
package net.norvemex.mescomptes.checkbooks.order;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksConfirmationViewModel;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;

import java.util.concurrent.Executor;

/**
 * Sends save results to the executor's thread, to a delegate that can be attached later with setValue().
 */
public final class CheckbooksOrderSaveCallbackDecorator
        implements CheckbooksOrderSaveCallback, ValueHolder<CheckbooksOrderSaveCallback> {
    public final Executor executor;
    /**
     * A save that completes while this is null is dropped, not kept for a view that attaches
     * afterwards.
     */
    public CheckbooksOrderSaveCallback delegate;

    @Override
    public CheckbooksOrderSaveCallback getDecorated() {
        return this;
    }

    /**
     * The delegate starts as null until setValue() sets it.
     */
    public CheckbooksOrderSaveCallbackDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void setValue(CheckbooksOrderSaveCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSaveSuccess(final CheckbooksConfirmationViewModel confirmationViewModel,
                              final CheckbooksOrderSession session) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onSaveSuccess(confirmationViewModel, session);
                }
            }
        });
    }

}
