/*
 * Decorates an OperationView so that every display call is posted to an executor and replayed
 * there on the current delegate. The holder side, setValue and getDecorated, lets the real view be
 * attached and detached while callers keep the same object. The delegate is read when a task runs,
 * not when it is posted. So a view set after posting still receives earlier calls, and a view
 * cleared before a task runs misses them.
 */
package fr.lorveto.android.common.account.operation;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;
import fr.lorveto.android.common.account.displaymodel.OperationDetailDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Forwards each view call to the delegate on the given executor. Calls made before setValue sets a
 * delegate, or after it is cleared, are dropped.
 */
public final class ThreadSwitchingScreen implements OperationView, ValueHolder<OperationView> {
    public final Executor executor;
    /**
     * Not final and not volatile; it is set through setValue and read inside tasks on the executor's
     * thread.
     */
    public OperationView delegate;

    public ThreadSwitchingScreen(Executor executor) {
        this.executor = executor;
    }

    /**
     * Static accessor that the queued Runnables use to read the delegate at run time.
     */
    public static OperationView unwrap(ThreadSwitchingScreen instance) {
        return instance.delegate;
    }

    public void showOperation(final OperationDetailDisplayModel operation) {
        this.executor.execute(new Runnable() {
            public void run() {
                // Checked inside the task because the delegate may have been set to null between
                // posting and running.
                if (unwrap(ThreadSwitchingScreen.this) != null) {
                    unwrap(ThreadSwitchingScreen.this).showOperation(operation);
                }
            }
        });
    }

    public void showGenericError() {
        this.executor.execute(new Runnable() {
            public void run() {
                if (unwrap(ThreadSwitchingScreen.this) != null) {
                    unwrap(ThreadSwitchingScreen.this).showGenericError();
                }
            }
        });
    }

    public void showRopDetails() {
        this.executor.execute(new Runnable() {
            public void run() {
                if (unwrap(ThreadSwitchingScreen.this) != null) {
                    unwrap(ThreadSwitchingScreen.this).showRopDetails();
                }
            }
        });
    }

    public void showError(final ErrorDisplayModel error) {
        this.executor.execute(new Runnable() {
            public void run() {
                if (unwrap(ThreadSwitchingScreen.this) != null) {
                    unwrap(ThreadSwitchingScreen.this).showError(error);
                }
            }
        });
    }

    /**
     * Returns the wrapper rather than the delegate, so callers that obtain the view through this
     * holder always go through the executor.
     */
    public OperationView getDecorated() {
        return this;
    }

    /**
     * Passing null detaches the view; tasks already posted then find no delegate and do nothing.
     */
    public void setValue(OperationView view) {
        this.delegate = view;
    }

    public void showCategories(final AccountOperation currentCategory) {
        this.executor.execute(new Runnable() {
            public void run() {
                if (unwrap(ThreadSwitchingScreen.this) != null) {
                    unwrap(ThreadSwitchingScreen.this).showCategories(currentCategory);
                }
            }
        });
    }

    public void showDeleteError(final ErrorDisplayModel error) {
        this.executor.execute(new Runnable() {
            public void run() {
                if (unwrap(ThreadSwitchingScreen.this) != null) {
                    unwrap(ThreadSwitchingScreen.this).showDeleteError(error);
                }
            }
        });
    }

    /**
     * The message text is captured as a final argument and delivered unchanged once the task runs.
     */
    public void showDeleteSuccess(final String deleteSuccess) {
        this.executor.execute(new Runnable() {
            public void run() {
                if (unwrap(ThreadSwitchingScreen.this) != null) {
                    unwrap(ThreadSwitchingScreen.this).showDeleteSuccess(deleteSuccess);
                }
            }
        });
    }

    public void showLoading() {
        this.executor.execute(new Runnable() {
            public void run() {
                if (unwrap(ThreadSwitchingScreen.this) != null) {
                    unwrap(ThreadSwitchingScreen.this).showLoading();
                }
            }
        });
    }
}
