/*
 * Wraps an OnlineReviewRunner so its execute is handed to an Executor instead of running on the
 * caller's thread. execute returns as soon as the task is submitted. The delegate then runs
 * whenever and on whatever thread the executor chooses, so the caller never sees any exception the
 * delegate throws.
 */
package fr.lorveto.comptes.android.common.onlinereview;

import java.util.concurrent.Executor;

import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewRunner;

public final class OnlineReviewAsyncWrapper implements OnlineReviewRunner {
    public final OnlineReviewRunner delegate;
    public final Executor executor;

    public OnlineReviewAsyncWrapper(Executor executor, OnlineReviewRunner onlineReviewRunner) {
        this.executor = executor;
        this.delegate = onlineReviewRunner;
    }

    /**
     * Static accessor through which the anonymous Runnable reads the delegate of the enclosing
     * wrapper.
     */
    public static OnlineReviewRunner delegateOf(OnlineReviewAsyncWrapper onlineReviewAsyncWrapper) {
        return onlineReviewAsyncWrapper.delegate;
    }

    // Runs the wrapped runner on the executor
    @Override
    public void execute() {
        // A new Runnable is submitted on every call, so two quick calls queue two separate runs of
        // the delegate.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                OnlineReviewAsyncWrapper.delegateOf(OnlineReviewAsyncWrapper.this).execute();
            }
        });
    }
}
