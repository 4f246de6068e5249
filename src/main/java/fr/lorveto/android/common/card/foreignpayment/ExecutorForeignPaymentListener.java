/*
 * Presenter proxy that hands each call to an executor, which then forwards it to the wrapped
 * ForeignPaymentPresenter. Callers return at once and the real presenter runs on the executor's
 * thread. The class holds no state besides its two final references.
 */
package fr.lorveto.android.common.card.foreignpayment;

import fr.lorveto.core.entity.card.ceiling.CeilingZone;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ExecutorForeignPaymentListener implements ForeignPaymentPresenter {

    public final Executor executor;
    public final ForeignPaymentPresenter listener;

    public ExecutorForeignPaymentListener(Executor executor, ForeignPaymentPresenter listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void loadCeilings(final String cardId) {
        executor.execute(new Runnable() {
            @Override public void run() {
                listener.loadCeilings(cardId);
            }
        });
    }

    @Override
    public void applyCeilingSearch(final String cardId, final Map<CeilingZone, CardForeignPaymentViewModel> amounts) {
        executor.execute(new Runnable() {
            @Override public void run() {
                listener.applyCeilingSearch(cardId, amounts);
            }
        });
    }

    @Override
    public void updateCeilings(final String cardId, final Map<CeilingZone, CardForeignPaymentViewModel> amounts) {
        // Queued like the other calls, so an update and a search issued back to back reach the
        // presenter in the order the executor runs them.
        executor.execute(new Runnable() {
            @Override public void run() {
                listener.updateCeilings(cardId, amounts);
            }
        });
    }
}
