/*
 * Wraps a Step1Presenter so that start only posts a task and returns; the wrapped start runs later
 * on the executor's thread.
 */
package fr.lorveto.android.common.oppodebit.step1;

import java.util.concurrent.Executor;

// Runs presenter calls on the given executor.
public final class Step1PresenterDispatcher implements Step1Presenter {

    public final Executor executor;

    public final Step1Presenter presenter;

    public Step1PresenterDispatcher(Executor executor, Step1Presenter step1Presenter) {
        this.executor = executor;
        this.presenter = step1Presenter;
    }

    @Override
    public void start() {
        // Each start call posts its own task; repeated calls are not merged.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.start();
            }
        });
    }
}
