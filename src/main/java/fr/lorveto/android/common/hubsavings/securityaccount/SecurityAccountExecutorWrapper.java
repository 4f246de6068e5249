/*
 * Posts each SecurityAccountActions call as a task on the executor, where it is passed to the
 * fixed delegate with the same arguments.
 */
package fr.lorveto.android.common.hubsavings.securityaccount;

import java.util.concurrent.Executor;

/**
 * Runs every call of the delegate on the given executor.
 */
public final class SecurityAccountExecutorWrapper implements SecurityAccountActions {
    public final Executor executor;
    public final SecurityAccountActions delegate;

    /**
     * Both references are stored as given and neither is checked for null here, so a null delegate
     * only fails when a posted task runs.
     */
    public SecurityAccountExecutorWrapper(Executor executor, SecurityAccountActions delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void submitRib(final String rib) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.submitRib(rib);
            }
        });
    }

    @Override
    public void checkC2Install() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.checkC2Install();
            }
        });
    }
}
