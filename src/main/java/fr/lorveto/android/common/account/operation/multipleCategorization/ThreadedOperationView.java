/*
 * Wraps an OperationListView so each of its three display calls is posted to the executor as a
 * Runnable that forwards to delegate only if one is attached at run time. getDecorated returns the
 * wrapper, so the view from CategorizationModule.unwrapOperationView keeps this routing.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization;

import fr.lorveto.android.common.account.operation.OperationListView;
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;

import java.util.List;
import java.util.concurrent.Executor;

// Forwards every view call to the attached view on the given executor.
public final class ThreadedOperationView implements OperationListView, com.elnovex.executordecorator.ValueHolder<OperationListView> {

    /**
     * The executor each forwarded call is submitted to.
     */
    public final Executor executor;
    /**
     * Set through setValue. Left null until a view is attached, and calls made before then are dropped.
     */
    public OperationListView delegate;

    public ThreadedOperationView(Executor executor) {

        this.executor = executor;
    }

    @Override
    public void showOperationDetails(final AccountOperation operation) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showOperationDetails(operation);
                }
            }
        });
    }

    @Override
    public void showOperations(final List<AccountOperation> operationDisplayModelList) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showOperations(operationDisplayModelList);
                }
            }
        });
    }

    /**
     * The parent and its child operations travel in one task, so the view receives the group in a
     * single call.
     */
    @Override
    public void showOperationGroup(final AccountOperation parentOperation, final List<AccountOperation> accountOperations) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showOperationGroup(parentOperation, accountOperations);
                }
            }
        });
    }

    @Override
    public OperationListView getDecorated() {

        return this;
    }

    @Override
    public void setValue(OperationListView value) {

        // Tasks run later, including ones already queued, use this value; null makes them do
        // nothing.
        this.delegate = value;
    }
}
