/*
 * Hands each loadMovements call to the executor, so the delegate listener runs on whatever thread
 * that executor uses and the caller returns at once without waiting for the load.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

import java.util.concurrent.Executor;

public final class ExecutorMovementListener implements MovementListener {

    public final Executor executor;
    public final MovementListener delegate;

    public ExecutorMovementListener(Executor executor, final MovementListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void loadMovements(final String iban) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadMovements(iban);
            }
        });
    }
}
