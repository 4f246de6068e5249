/*
 * Wraps another CardListView so that showMessage and load are not run by the caller. Each call
 * only submits a task, and the given executor decides when and on which thread the delegate runs.
 */
package net.norvemex.mescomptes.accountlist.cards.other;

import fr.lorveto.android.common.card.CardListView;

import java.util.concurrent.Executor;

public final class OtherCardController implements CardListView {

    private final Executor executor;
    private final CardListView delegate;

    public OtherCardController(Executor executor, CardListView delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void showMessage(String s) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showMessage(s);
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
