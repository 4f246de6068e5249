/*
 * Decorates a CardListView by posting showMessage and load as tasks on the supplied executor, so
 * the caller's thread only submits work and the executor chooses when and where the delegate runs.
 */
package net.norvemex.mescomptes.accountlist.cards.pro;

import fr.lorveto.android.common.card.CardListView;

import java.util.concurrent.Executor;

public final class ProCardController implements CardListView {
    private final Executor executor;
    private final CardListView delegate;

    public ProCardController(Executor executor, CardListView delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void showMessage(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showMessage(message);
            }
        });
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.load();
            }
        });
    }
}
