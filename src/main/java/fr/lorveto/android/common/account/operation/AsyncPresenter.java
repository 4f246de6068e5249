/*
 * Runs each OperationPresenter call on the given executor instead of the caller's thread. Each of
 * the four methods wraps its arguments in a Runnable, hands it to the executor and returns at
 * once. That Runnable later calls the same method on the wrapped presenter. Whether calls overlap
 * or keep their order depends only on the executor passed in.
 */
package fr.lorveto.android.common.account.operation;

import java.util.concurrent.Executor;

public final class AsyncPresenter implements OperationPresenter {
    public final Executor executor;
    public final OperationPresenter presenter;

    public AsyncPresenter(Executor executor, OperationPresenter presenter) {
        this.executor = executor;
        this.presenter = presenter;
    }

    /**
     * Static accessor that the Runnables below use to reach the wrapped presenter from the outer
     * instance when they run.
     */
    public static OperationPresenter unwrap(AsyncPresenter instance) {
        return instance.presenter;
    }

    public void loadCategories() {
        this.executor.execute(new Runnable() {
            public void run() {
                unwrap(AsyncPresenter.this).loadCategories();
            }
        });
    }

    public void deleteOperation(final String accountId, final String operationId, final boolean isValueDate) {
        this.executor.execute(new Runnable() {
            public void run() {
                unwrap(AsyncPresenter.this).deleteOperation(accountId, operationId, isValueDate);
            }
        });
    }

    public void loadOperation(final String accountId, final String operationId, final boolean isValueDate) {
        this.executor.execute(new Runnable() {
            public void run() {
                unwrap(AsyncPresenter.this).loadOperation(accountId, operationId, isValueDate);
            }
        });
    }

    public void handleRopDegradation() {
        this.executor.execute(new Runnable() {
            public void run() {
                unwrap(AsyncPresenter.this).handleRopDegradation();
            }
        });
    }
}
