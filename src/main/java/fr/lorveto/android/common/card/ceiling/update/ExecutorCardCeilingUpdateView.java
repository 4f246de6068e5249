/*
 * Stands between the card ceiling update presenter and its screen. Each view method wraps its
 * arguments in a Runnable, posts it on the executor and returns at once. The target is read when
 * the Runnable runs, not when the call is made, so setValue decides which view, if any, receives
 * calls that are still queued. getDecorated returns the wrapper itself, so whoever asks the holder
 * for a view gets this object rather than the screen.
 */
package fr.lorveto.android.common.card.ceiling.update;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingUpdateDisplayModel;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateCompatibleDisplayModel;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateDateDisplayModel;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Wrapper that replays every update view call on the given executor (UpdateModule.wrapPresenter passes the main-thread
 * one) and sends it to the view attached through setValue; calls made while no view is attached are dropped.
 */
public final class ExecutorCardCeilingUpdateView implements CardCeilingUpdateView, ValueHolder<CardCeilingUpdateView> {
    /**
     * Runs every forwarded call; the screen's methods execute on whatever thread this executor
     * uses.
     */
    public final Executor executor;

    /**
     * Null until setValue attaches a screen, and null again whenever null is set.
     */
    public CardCeilingUpdateView delegate;

    /**
     * Starts with no screen attached, so calls made before setValue are dropped.
     */
    public ExecutorCardCeilingUpdateView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showCeilingScreen(final CardCeilingsUpdateDisplayModel ceilingDisplayModel) {
        // The parameter is final so that the anonymous Runnable can capture it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked at run time: a screen detached between the call and the run gets
                // nothing.
                if (delegate != null) {
                    delegate.showCeilingScreen(ceilingDisplayModel);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showNotAllowed() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    // Carries no argument, so only the guard and the call are queued.
                    delegate.showNotAllowed();
                }
            }
        });
    }

    @Override
    public void showWithdrawalDisplay(final CardCeilingUpdateDisplayModel withdrawalDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showWithdrawalDisplay(withdrawalDisplayModel);
                }
            }
        });
    }

    @Override
    public void showPaymentDisplay(final CardCeilingUpdateDisplayModel paymentDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showPaymentDisplay(paymentDisplayModel);
                }
            }
        });
    }

    @Override
    public void showPaymentList(final CardCeilingsUpdateCompatibleDisplayModel paymentList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showPaymentList(paymentList);
                }
            }
        });
    }

    @Override
    public void showWithdrawalList(final CardCeilingsUpdateCompatibleDisplayModel withdrawalList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showWithdrawalList(withdrawalList);
                }
            }
        });
    }

    @Override
    public void showCeilingDates(final CardCeilingsUpdateDateDisplayModel ceilingDate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showCeilingDates(ceilingDate);
                }
            }
        });
    }

    @Override
    public void showSelectedDate(final String date) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    // The date string reaches the screen as given; no parsing happens here.
                    delegate.showSelectedDate(date);
                }
            }
        });
    }

    @Override
    public void showDateRangeError(final String date, final String errorMessage) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    // The date and the message are captured together and delivered in the same
                    // run.
                    delegate.showDateRangeError(date, errorMessage);
                }
            }
        });
    }

    @Override
    public void showNoData() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    // Like the other calls, it is dropped without a trace if no screen is attached
                    // when it runs.
                    delegate.showNoData();
                }
            }
        });
    }

    @Override
    public CardCeilingUpdateView getDecorated() {
        // Returning this rather than the delegate keeps every caller behind the executor.
        return this;
    }

    @Override
    public void setValue(CardCeilingUpdateView cardCeilingUpdateView) {
        // Runnables already queued read whichever screen is set here when they run, including
        // null.
        this.delegate = cardCeilingUpdateView;
    }
}
