/*
 * Forwards view calls from the opposition screen onto an executor and on to whichever
 * OppositionView is attached through setValue. Each show method captures its argument, queues a
 * Runnable, and reads the delegate only when that Runnable runs. If no view is attached at that
 * moment, the call is dropped, not kept for later. getDecorated returns the forwarder itself, so
 * the holder's users keep one stable object across attach and detach.
 */
package net.norvemex.mescomptes.account.card.opposition;

import fr.lorveto.android.common.card.displaymodel.CardDisplayModel;
import fr.lorveto.android.common.card.displaymodel.CardOppositionValidateDisplayModel;
import fr.lorveto.android.common.card.opposition.OppositionView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Forwards every call on the executor to the currently attached view, if any.
 */
public final class DelegatingOppositionView implements OppositionView, com.elnovex.executordecorator.ValueHolder<OppositionView> {
    /**
     * Not final: set by setValue() when a view attaches, and may be null between detach and attach; every
     * forwarded call checks it.
     */
    public OppositionView delegate;
    /**
     * Every forwarded call runs on this executor, never on the caller's thread.
     */
    public final Executor executor;

    public DelegatingOppositionView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public OppositionView getDecorated() {
        // Returns this object, not delegate, so callers never hold a reference to a view that may
        // later detach.
        return this;
    }

    @Override
    public void setValue(OppositionView oppositionView) {
        // Passing null detaches the view. Runnables already queued that run afterwards then do
        // nothing.
        this.delegate = oppositionView;
    }

    @Override
    public void showTitle(final String reason) {
        // Example: showTitle("x") is queued, then setValue(null) runs before the executor gets to
        // the task; the null check at run time makes the title vanish silently.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is read at run time, not at call time, so a view attached after the
                // call still receives it.
                if (DelegatingOppositionView.this.delegate != null) {
                    DelegatingOppositionView.this.delegate.showTitle(reason);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (DelegatingOppositionView.this.delegate != null) {
                    DelegatingOppositionView.this.delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showOppositionError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (DelegatingOppositionView.this.delegate != null) {
                    DelegatingOppositionView.this.delegate.showOppositionError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showDetails(final CardDisplayModel cardDisplayModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (DelegatingOppositionView.this.delegate != null) {
                    DelegatingOppositionView.this.delegate.showDetails(cardDisplayModel);
                }
            }
        });
    }

    @Override
    public void showConfirmation(final CardOppositionValidateDisplayModel cardOppositionValidateDisplayModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (DelegatingOppositionView.this.delegate != null) {
                    DelegatingOppositionView.this.delegate.showConfirmation(cardOppositionValidateDisplayModel);
                }
            }
        });
    }
}
