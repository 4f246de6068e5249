/*
 * Gives the categorization presenter a MultipleCategorizationView it can call from any thread.
 * Each method wraps its call and arguments in a Runnable for the executor, and the Runnable
 * forwards to delegate only if a view is attached when it runs. Because delegate is read at run
 * time, a view attached with setValue after a call was queued still receives it, while one
 * replaced before then does not. getDecorated hands out the wrapper itself, keeping that routing
 * for callers.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization;

import fr.lorveto.android.common.account.operation.OperationItemsMapper;
import fr.lorveto.comptes.android.common.OnlineReviewMarker;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

// Forwards every view call to the attached view on the given executor.
public final class ThreadedCategorizationView implements MultipleCategorizationView, com.elnovex.executordecorator.ValueHolder<MultipleCategorizationView> {

    /**
     * Every forwarded call is submitted here; the presenter's showLoader and hideLoader keep their
     * relative order only if the executor runs tasks in submission order.
     */
    public final Executor executor;
    /**
     * Set through setValue. Left null until a view is attached, and calls made before then are dropped.
     */
    public MultipleCategorizationView delegate;

    public ThreadedCategorizationView(Executor executor) {

        this.executor = executor;
    }

    @Override
    public void showConfirmation(final boolean multiple, final String category, final String subCategory) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked inside the task, so a call made while no view is attached is skipped
                // rather than throwing.
                if (delegate != null) {
                    delegate.showConfirmation(multiple, category, subCategory);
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
    public void hideLoader() {

        // Also queued, so when CategorizationPresenter hides the loader in its finally block, the
        // hide happens only once this task runs on the executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideLoader();
                }
            }
        });
    }

    @Override
    public void showLoader() {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showLoader();
                }
            }
        });
    }

    @Override
    public void showMessage(final String message) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showMessage(message);
                }
            }
        });
    }

    @Override
    public void showAccountLists(final List<? extends OnlineReviewMarker> nonSelectedItems, final List<? extends OnlineReviewMarker> items) {

        // Both lists are captured by reference, so changes made to them before the task runs show
        // up in the view.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showAccountLists(nonSelectedItems, items);
                }
            }
        });
    }

    @Override
    public void showAccounts(final List<? extends OnlineReviewMarker> items) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showAccounts(items);
                }
            }
        });
    }

    @Override
    public void showTitle(final String periodTitle) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showTitle(periodTitle);
                }
            }
        });
    }

    @Override
    public void hideMessage() {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideMessage();
                }
            }
        });
    }

    @Override
    public void showCategorization(final List<? extends OnlineReviewMarker> nonSelectedItems, final List<? extends OnlineReviewMarker> items,
                                   final OperationItemsMapper.OperationStatus status, final boolean listed) {

        // status is a final enum reference and listed a primitive, so neither can change before
        // the task runs; the two lists are captured by reference.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showCategorization(nonSelectedItems, items, status, listed);
                }
            }
        });
    }

    @Override
    public MultipleCategorizationView getDecorated() {

        // Returns this rather than delegate, so CategorizationModule.unwrapView hands out the
        // wrapper.
        return this;
    }

    @Override
    public void setValue(MultipleCategorizationView value) {

        // Replacing the view also redirects tasks already queued, since each reads delegate only
        // when it runs; passing null silences them.
        this.delegate = value;
    }
}
