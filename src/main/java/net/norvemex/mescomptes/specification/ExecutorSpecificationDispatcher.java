/*
 * Forwards each SpecificationView call to a delegate by posting it to the given executor, so the
 * view is reached on whatever thread the executor runs tasks. The delegate is read when the task
 * runs, not when it is posted. If the delegate is set to null in between, the call is dropped; if
 * a delegate is set before the task runs, it still gets the call. The dispatcher is also its own
 * ValueHolder: setValue swaps the delegate, and getDecorated returns this dispatcher to be used as
 * the view.
 */
package net.norvemex.mescomptes.specification;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.specification.SpecificationView;
import fr.lorveto.android.common.specification.displaymodel.AccountInfoDisplayModel;
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationDisplayModel;
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationGroupDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorSpecificationDispatcher implements SpecificationView, ValueHolder<SpecificationView> {
    public final Executor executor;
    public SpecificationView delegate;

    public ExecutorSpecificationDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showSpecifications(
            final AccountInfoDisplayModel accountInfo,
            final List<AccountSpecificationDisplayModel> specifications,
            final List<AccountSpecificationGroupDisplayModel> groups
    ) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // A missing delegate just drops the call; no error is raised and nothing is queued
                // for later.
                if (ExecutorSpecificationDispatcher.this.delegate != null) {
                    ExecutorSpecificationDispatcher.this.delegate.showSpecifications(accountInfo, specifications, groups);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ExecutorSpecificationDispatcher.this.delegate != null) {
                    ExecutorSpecificationDispatcher.this.delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showLoadError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ExecutorSpecificationDispatcher.this.delegate != null) {
                    ExecutorSpecificationDispatcher.this.delegate.showLoadError(errorDisplayModel);
                }
            }
        });
    }

    /**
     * Replaces the delegate for every task that runs after this point, including tasks posted
     * earlier.
     */
    @Override
    public void setValue(SpecificationView value) {
        this.delegate = value;
    }

    /**
     * Returns the dispatcher itself rather than the delegate, so callers always go through the
     * executor.
     */
    @Override
    public SpecificationView getDecorated() {
        return this;
    }
}
