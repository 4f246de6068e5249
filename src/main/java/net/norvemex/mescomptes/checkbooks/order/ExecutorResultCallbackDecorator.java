/*
 * Submits each onResult() call to the executor as a task that passes the same result object to the
 * fixed delegate; the delegate is not null-checked, and results arrive in whatever order the
 * executor runs tasks.
 */
package net.norvemex.mescomptes.checkbooks.order;

import fr.lorveto.android.common.checkbooks.CheckbooksOrderInitParameters;

import java.util.concurrent.Executor;

public final class ExecutorResultCallbackDecorator implements CheckbooksOrderResultCallback {
    public final Executor executor;
    public final CheckbooksOrderResultCallback delegate;

    public ExecutorResultCallbackDecorator(Executor executor, CheckbooksOrderResultCallback delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onResult(final CheckbooksOrderInitParameters result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onResult(result);
            }
        });
    }
}
