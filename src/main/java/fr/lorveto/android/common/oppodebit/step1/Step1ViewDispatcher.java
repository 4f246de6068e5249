/*
 * Implements Step1View by posting every call as a task on the executor, and the same object is the
 * ValueHolder through which the real view is attached with setValue. The null check runs inside
 * each task, at run time. If showError(e) is called while view is null and setValue(v) runs before
 * the task does, v.showError(e) still happens; if view is null when the task runs, the call is
 * lost. getDecorated returns the dispatcher, so callers that unwrap it stay on the executor path.
 */
package fr.lorveto.android.common.oppodebit.step1;

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

// Replays view calls on the executor; calls are dropped while no view is attached.
public final class Step1ViewDispatcher implements Step1View, com.elnovex.executordecorator.ValueHolder<Step1View> {

    public final Executor executor;

    /**
     * Written by setValue and read on the executor thread with no synchronization.
     */
    public Step1View view;

    public Step1ViewDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showUnavailable() {
        // Nothing is checked on the calling thread; the method returns as soon as the task is
        // posted.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showUnavailable();
                }
            }
        });
    }

    @Override
    public void showAccount(final OpposedDebitSelectionViewModel.OpposedDebitAccountViewModel account) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showAccount(account);
                }
            }
        });
    }

    @Override
    public void showFeatureDisabled(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showFeatureDisabled(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showNotOpposed() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showNotOpposed();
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
    public Step1View getDecorated() {
        return this;
    }

    @Override
    public void setValue(Step1View view) {
        this.view = view;
    }
}
