/*
 * Acts as the dialog view handed to the update flow. Each of the seven display calls is wrapped in
 * a Runnable, run on the executor, and forwarded to whatever delegate is set at that moment. The
 * screen attaches itself with setValue, and getDecorated returns the wrapper, so consumers never
 * hold the screen directly. delegate is a plain field with no synchronization, written by setValue
 * and read inside each task.
 */
package fr.lorveto.android.common.card.ceiling.update;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateValidationDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Wrapper that replays every dialog view call on the given executor and sends it to the delegate
 * attached through setValue.
 */
public final class ExecutorUpdateView implements CardCeilingDialogView, ValueHolder<CardCeilingDialogView> {
    /**
     * Every display call is posted here, so no call reaches the delegate synchronously.
     */
    public final Executor executor;

    /**
     * Stays null until setValue is called, and setValue can also set it back to null; calls made in the meantime
     * are dropped without error.
     */
    public CardCeilingDialogView delegate;

    public ExecutorUpdateView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showMessage(final String message) {
        // The Runnable captures message, so the delegate gets the value passed at call time even
        // when the task runs later.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The null check is inside run, so what matters is whether a delegate is attached
                // when the task executes, not when showMessage was called.
                if (delegate != null) {
                    delegate.showMessage(message);
                }
            }
        });
    }

    @Override
    public void hideProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideProgress();
                }
            }
        });
    }

    @Override
    public void showErrorDialog2(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showErrorDialog2(error);
                }
            }
        });
    }

    @Override
    public void showResult(final CardCeilingsUpdateValidationDisplayModel result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showResult(result);
                }
            }
        });
    }

    @Override
    public void showRetry() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showRetry();
                }
            }
        });
    }

    @Override
    public void showDialogTitle(final String title) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showDialogTitle(title);
                }
            }
        });
    }

    @Override
    public void showProgress() {
        // Posted like the other calls, so a showProgress queued after showResult runs after it if
        // the executor keeps submission order.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showProgress();
                }
            }
        });


    }

    @Override
    public CardCeilingDialogView getDecorated() {
        // Returns the wrapper, not the delegate, so a view obtained through provideViewDecorated
        // keeps routing through the executor.
        return this;
    }

    @Override
    public void setValue(CardCeilingDialogView cardCeilingDialogView) {
        // Takes effect for tasks already queued but not yet run, as well as for later calls.
        this.delegate = cardCeilingDialogView;
    }
}
