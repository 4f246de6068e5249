package fr.lorveto.android.common.oppodebit.choice;

import fr.lorveto.shared.error.ErrorDisplayModel;
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel;
import java.util.List;
import java.util.concurrent.Executor;

// Replays view calls on the executor; calls are dropped while no view is attached.
public final class ChoiceThreadDispatcher implements ChoiceView, com.elnovex.executordecorator.ValueHolder<ChoiceView> {

    /**
     * The executor that runs every forwarded view call.
     */
    public final Executor executor;

    /**
     * Set by setValue and read on the executor thread with no synchronization; null means the calls are
     * dropped.
     */
    public ChoiceView delegate;

    public ChoiceThreadDispatcher(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showAccounts(final List<? extends OpposedDebitSelectionViewModel> accounts) {
        // The list is captured as passed, so changing it before the task runs changes what the
        // view gets.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showAccounts(accounts);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(error);
                }
            }
        });
    }

    @Override
    public ChoiceView getDecorated() {
        return this;
    }

    /**
     * Passing null detaches the view; tasks that are already queued then do nothing.
     */
    @Override
    public void setValue(ChoiceView v) {
        delegate = v;
    }
}
