/*
 * Wraps the opposed debit step 2 view. Each presenter call on Step2View becomes an executor task
 * that checks delegate when it runs and forwards the call with its argument. setValue installs or
 * clears the view, and getDecorated returns this dispatcher as the Step2View for callers.
 */
package fr.lorveto.android.common.oppodebit.step2;

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep2ViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

// Replays view calls on the executor; calls are dropped while no view is attached.
public final class Step2ViewDispatcher implements Step2View, com.elnovex.executordecorator.ValueHolder<Step2View> {

    public final Executor executor;

    /**
     * Checked inside each task rather than at call time, so setValue(null) also silences calls
     * already posted but not yet run.
     */
    public Step2View delegate;

    public Step2ViewDispatcher(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showAccount(final OpposedDebitStep2ViewModel account) {
        executor.execute(() -> {
            if (delegate != null) {
                delegate.showAccount(account);
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        executor.execute(() -> {
            if (delegate != null) {
                delegate.showError(error);
            }
        });
    }

    @Override
    public void hideLoading() {
        executor.execute(() -> {
            if (delegate != null) {
                delegate.hideLoading();
            }
        });
    }

    @Override
    public void showReady() {
        executor.execute(() -> {
            if (delegate != null) {
                delegate.showReady();
            }
        });
    }

    @Override
    public Step2View getDecorated() {
        return this;
    }

    @Override
    public void setValue(Step2View v) {
        delegate = v;
    }
}
