package fr.lorveto.android.common.oppodebit.step3;

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep3ViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

// Replays view calls on the executor; calls are dropped while no view is attached.
public final class Step3ViewDispatcher implements Step3View, com.elnovex.executordecorator.ValueHolder<Step3View> {

    public final Executor executor;

    /**
     * Set by setValue and read on the executor thread with no synchronization; null means the calls are
     * dropped.
     */
    public Step3View delegate;

    public Step3ViewDispatcher(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, so a view detached after queuing receives nothing.
                if (delegate != null) {
                    delegate.showError(error);
                }
            }
        });
    }

    @Override
    public void showDetails(final OpposedDebitStep3ViewModel opposedDebitStep3ViewModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showDetails(opposedDebitStep3ViewModel);
                }
            }
        });
    }


    @Override
    public Step3View getDecorated() {
        return this;
    }

    /**
     * Passing null detaches the view; queued calls then do nothing.
     */
    @Override
    public void setValue(Step3View v) {
        delegate = v;
    }
}
