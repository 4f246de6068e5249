/*
 * Wraps a SpecificationsView so that each of its four view calls is posted to the given executor
 * and then handed to whichever view sits in delegate when the task runs. setValue swaps that view
 * in or out, and getDecorated hands out the dispatcher itself. Callers therefore keep one stable
 * SpecificationsView while the real view comes and goes.
 */
package net.norvemex.mescomptes.lifeinsurance.specifications;

import java.util.List;
import java.util.concurrent.Executor;

import fr.lorveto.android.common.ui.displaymodel.ServiceDisplayItem;
import fr.lorveto.shared.error.ErrorDisplayModel;

/**
 * Forwards every call to the attached view on the executor; calls are dropped while no view is attached.
 */
public final class SpecificationsDispatcher implements SpecificationsView,
        com.elnovex.executordecorator.ValueHolder<SpecificationsView> {

    public final Executor executor;
    /**
     * Written by setValue; every posted task reads it when it runs, not when it is posted.
     */
    public SpecificationsView delegate;

    public SpecificationsDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showSpecificationsError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The check runs inside the task, so a view cleared with setValue(null) after a
                // call was posted still receives nothing.
                if (delegate != null) {
                    delegate.showSpecificationsError(error);
                }
            }
        });
    }

    @Override
    public void showDisplayModels(final List<ServiceDisplayItem> items) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showDisplayModels(items);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideLoading();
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
    public SpecificationsView getDecorated() {
        // Returns the wrapper, not the attached view, so anything obtained this way always goes
        // through the executor.
        return this;
    }

    @Override
    public void setValue(SpecificationsView specificationsView) {
        delegate = specificationsView;
    }
}
