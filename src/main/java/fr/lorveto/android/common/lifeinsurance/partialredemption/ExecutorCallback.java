/*
 * Wraps a PartialRedemptionCallback so that each showRedemptionResult call is handed to an
 * executor and runs on whatever thread that executor uses, while the caller returns at once.
 */
package fr.lorveto.android.common.lifeinsurance.partialredemption;

import java.util.concurrent.Executor;

public final class ExecutorCallback implements PartialRedemptionCallback {
    public final Executor executor;
    public final PartialRedemptionCallback delegate;

    public ExecutorCallback(Executor executor, PartialRedemptionCallback delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void showRedemptionResult(final String paymentId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRedemptionResult(paymentId);
            }
        });
    }
}
