/*
 * Posts each SecurityAccountDetailView call as a task on the given executor and, when the task
 * runs, forwards it to whichever view is attached at that moment. If no view is attached then, the
 * call is dropped. The ValueHolder side joins the two roles: setValue() attaches or replaces the
 * real view, and getDecorated() hands out this object itself, so callers talk to the wrapper
 * rather than to the real view. The null check is done inside each task, so a view attached after
 * a call is posted but before the task runs still receives it, and a view detached in between does
 * not.
 */
package fr.lorveto.android.common.hubsavings.securityaccount;

import fr.lorveto.android.common.ui.view.CategoryDonut;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Forwards every view call on the executor to the attached view, if one is attached.
 */
public final class ExecutingSecurityAccountView implements SecurityAccountDetailView, com.elnovex.executordecorator.ValueHolder<SecurityAccountDetailView> {
    public final Executor executor;
    /**
     * Not volatile and set by setValue(); read inside each posted task, so it should be written and read
     * on the executor thread.
     */
    public SecurityAccountDetailView delegate;

    /**
     * Only the executor is supplied here. No view is attached until setValue() is called, so calls
     * made before that are posted and then dropped.
     */
    public ExecutingSecurityAccountView(
            Executor executor) {
        this.executor = executor;
    }

    @Override
    public void displayNavigateToStore() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean hasDelegate = delegate != null;
                if (hasDelegate) {
                    delegate.displayNavigateToStore();
                }
            }
        });
    }

    @Override
    public void showDistribution(final String distributionLabel, final List<CategoryDonut.Slice> asset) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean hasDelegate = delegate != null;
                if (hasDelegate) {
                    delegate.showDistribution(distributionLabel, asset);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean hasDelegate = delegate != null;
                if (hasDelegate) {
                    delegate.showLoading();
                }
            }
        });
    }

    @Override
    public void displayRedirectToC2() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean hasDelegate = delegate != null;
                if (hasDelegate) {
                    delegate.displayRedirectToC2();
                }
            }
        });
    }

    @Override
    public void showInstruments(final List<HubSavingsSecurityAccountDetailInstrumentViewModel> instruments) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean hasDelegate = delegate != null;
                if (hasDelegate) {
                    delegate.showInstruments(instruments);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean hasDelegate = delegate != null;
                if (hasDelegate) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    // Exposes this decorator as the decorated view.
    @Override
    public SecurityAccountDetailView getDecorated() {
        return this;
    }

    @Override
    public void showAccount(final SecurityAccountDetailHeaderViewModel accountDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean hasDelegate = delegate != null;
                if (hasDelegate) {
                    delegate.showAccount(accountDisplayModel);
                }
            }
        });
    }

    // Attaches the view that receives the forwarded calls.
    @Override
    public void setValue(SecurityAccountDetailView view) {
        // Passing null detaches the view, so every task that runs afterwards does nothing.
        delegate = view;
    }
}
