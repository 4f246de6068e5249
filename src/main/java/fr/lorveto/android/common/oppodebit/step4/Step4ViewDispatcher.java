/*
 * Implements OpposedDebitStep4View by posting each call as a task on the executor, and also acts
 * as the holder whose setValue attaches the real view. The view field is read when the task runs,
 * not when the call is made, so a view attached in between still gets the call. A view that is
 * null at run time makes the call a no-op.
 */
package fr.lorveto.android.common.oppodebit.step4;

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep4ViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

// Replays view calls on the executor; calls are dropped while no view is attached.
public final class Step4ViewDispatcher implements OpposedDebitStep4View, com.elnovex.executordecorator.ValueHolder<OpposedDebitStep4View> {

    public final Executor executor;

    /**
     * Written by setValue and read on the executor thread with no synchronization.
     */
    public OpposedDebitStep4View view;

    public Step4ViewDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showAccountNumber(final OpposedDebitStep4ViewModel accountNumberViewModel) {
        // The method returns once the task is posted; the model is forwarded unchanged, null
        // included.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showAccountNumber(accountNumberViewModel);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showError(errorDisplayModel);
                }
            }
        });
    }

    /**
     * Returning this rather than view keeps callers on the dispatch path, even before any view is
     * attached.
     */
    @Override
    public OpposedDebitStep4View getDecorated() {
        return this;
    }

    @Override
    public void setValue(OpposedDebitStep4View view) {
        this.view = view;
    }
}
