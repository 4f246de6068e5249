/*
 * Wraps an OppositionContract so that loadCard and submitOpposition run on the given executor
 * instead of the caller's thread. Each call returns at once. The delegate sees calls in whatever
 * order the executor runs them, and no null check guards the delegate.
 */
package net.norvemex.mescomptes.account.card.opposition;

import fr.lorveto.android.common.card.opposition.OppositionContract;

import java.util.concurrent.Executor;

public final class ExecutorOpposition implements OppositionContract {
    public final OppositionContract delegate;
    public final Executor executor;

    public ExecutorOpposition(Executor executor, OppositionContract oppositionContract) {
        this.executor = executor;
        this.delegate = oppositionContract;
    }

    @Override
    public void loadCard(String cardId) {
        // Any exception thrown by the delegate surfaces on the executor's thread, not to the
        // caller of loadCard.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorOpposition.this.delegate.loadCard(cardId);
            }
        });
    }

    @Override
    public void submitOpposition(String cardId, String refusalReason) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ExecutorOpposition.this.delegate.submitOpposition(cardId, refusalReason);
            }
        });
    }
}
