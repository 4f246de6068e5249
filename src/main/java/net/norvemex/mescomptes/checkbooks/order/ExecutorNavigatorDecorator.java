/*
 * Forwards goBack() to the wrapped navigator inside an executor task, so the call returns once the
 * task is submitted; when navigation actually happens depends on the executor.
 */
package net.norvemex.mescomptes.checkbooks.order;

import java.util.concurrent.Executor;

public final class ExecutorNavigatorDecorator implements CheckbooksOrderNavigator {
    public final Executor executor;
    public final CheckbooksOrderNavigator navigator;

    public ExecutorNavigatorDecorator(Executor executor, CheckbooksOrderNavigator navigator) {
        this.executor = executor;
        this.navigator = navigator;
    }

    @Override
    public void goBack() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                navigator.goBack();
            }
        });
    }
}
