/*
 * Wraps a Step4Presenter so that start only posts a task and returns; the wrapped start runs later
 * on the executor's thread.
 */
package fr.lorveto.android.common.oppodebit.step4;

import java.util.concurrent.Executor;

// Runs presenter calls on the given executor.
public final class Step4PresenterDispatcher implements Step4Presenter {

    public final Executor executor;

    public final Step4Presenter presenter;

    public Step4PresenterDispatcher(Executor executor, Step4Presenter step4Presenter) {
        this.executor = executor;
        this.presenter = step4Presenter;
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
