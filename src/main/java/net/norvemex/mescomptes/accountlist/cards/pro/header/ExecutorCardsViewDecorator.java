package net.norvemex.mescomptes.accountlist.cards.pro.header;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.accountlist.cards.pro.ProCardsView;
import net.norvemex.mescomptes.accountlist.displaymodel.CardListProDisplayModel;

/**
 * A view decorator to decorate a view implementation by executor to run on a specific thread.
 */

public final class ExecutorCardsViewDecorator implements ProCardsView, com.elnovex.executordecorator.ValueHolder<ProCardsView> {
    public final Executor executor;
    /**
     * Set through setValue. It is null until attached and again after the fragment passes null on stop.
     */
    public ProCardsView delegate;

    /**
     * Creates a new view decorator
     *
     * @param executor executor.
     */
    public ExecutorCardsViewDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        // delegate is read when the task runs, not when the call is made, so a delegate cleared in
        // between drops the call.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public ProCardsView getDecorated() {
        // Returns itself, so the unwrapped view is this decorator and all view calls are queued on
        // the executor.
        return this;
    }

    @Override
    public void setValue(ProCardsView value) {
        delegate = value;
    }

    @Override
    public void showAccounts(final CardListProDisplayModel displayModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showAccounts(displayModel);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideLoading();
                }
            }
        });

    }
}
