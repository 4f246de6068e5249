/*
 * Wraps a DashboardRefresher so that each refresh() is queued on the executor instead of running
 * on the caller's thread. The delegate is final and is not null-checked, so a null delegate fails
 * only when the task runs.
 */
package net.norvemex.mescomptes.dashboard;

import java.util.concurrent.Executor;

public final class ExecutorRefreshDecorator implements DashboardRefresher {

    public final Executor executor;
    public final DashboardRefresher delegate;

    public ExecutorRefreshDecorator(Executor executor, DashboardRefresher delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void refresh() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.refresh();
            }
        });
    }
}
