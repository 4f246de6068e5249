/*
 * Wraps a CheckbooksOrderErrorHandler so showMessage() and showApiError() are each submitted to
 * the executor as a task that calls the same method on the delegate with the captured argument.
 * The delegate is fixed at construction and is not null-checked, so it must be non-null when a
 * task runs.
 */
package net.norvemex.mescomptes.checkbooks.order;

import fr.lorveto.android.common.checkbooks.CheckbooksOrderInitParameters;

import java.util.concurrent.Executor;

public final class ExecutorErrorHandlerDecorator implements CheckbooksOrderErrorHandler {
    public final Executor executor;
    public final CheckbooksOrderErrorHandler delegate;

    public ExecutorErrorHandlerDecorator(Executor executor, CheckbooksOrderErrorHandler delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void showMessage(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showMessage(message);
            }
        });
    }

    @Override
    public void showApiError(final CheckbooksOrderInitParameters parameters) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showApiError(parameters);
            }
        });
    }

}
