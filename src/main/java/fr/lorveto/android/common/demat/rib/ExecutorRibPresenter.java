/*
 * Decorates a RibPresenter: loadRibs and showGenericError each queue a Runnable on the executor
 * that calls the same method on the wrapped presenter, so the wrapped presenter's work runs on the
 * executor's thread and the caller returns once the task is queued.
 */
package fr.lorveto.android.common.demat.rib;

import java.util.concurrent.Executor;

public final class ExecutorRibPresenter
implements RibPresenter {
    public final RibPresenter presenter;
    public final Executor runnableExecutor;

    public ExecutorRibPresenter(Executor executor, RibPresenter ribPresenter) {
        this.runnableExecutor = executor;
        this.presenter = ribPresenter;
    }

    public static RibPresenter getDecorated(ExecutorRibPresenter executorRibPresenter) {
        return executorRibPresenter.presenter;
    }

    @Override
    public void loadRibs() {
        this.runnableExecutor.execute(new Runnable(){

            @Override
            public void run() {
                ExecutorRibPresenter.getDecorated(ExecutorRibPresenter.this).loadRibs();
            }
        });
    }

    @Override
    public void showGenericError() {
        this.runnableExecutor.execute(new Runnable(){

            @Override
            public void run() {
                ExecutorRibPresenter.getDecorated(ExecutorRibPresenter.this).showGenericError();
            }
        });
    }

}
