/*
 * Decorates an UpdatePresenter so each of its seven methods, lifecycle and user input alike, is
 * posted to the given executor and run on the target there. Arguments are captured as final
 * values, so the target sees them as they were at call time. Call order is kept only as far as the
 * executor runs tasks in the order they were submitted.
 */
package fr.lorveto.android.common.card.ceiling.update;

import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdatePossibilityDisplayModel;

import java.util.concurrent.Executor;

public final class ExecutorUpdatePresenter implements UpdatePresenter {
    /**
     * Set by UpdateModule.provideUpdatePresenter from the injected Executor.
     */
    public final Executor executor;

    public final UpdatePresenter target;

    public ExecutorUpdatePresenter(Executor executor, UpdatePresenter target) {
        this.executor = executor;
        this.target = target;
    }

    @Override
    public void selectItem(final String itemId, final boolean confirm) {
        // Nothing runs synchronously. selectItem returns before the target sees itemId and
        // confirm, so callers cannot rely on the target's state having changed on return.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                target.selectItem(itemId, confirm);
            }
        });
    }

    @Override
    public void onStart() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                target.onStart();
            }
        });
    }

    @Override
    public void onStop() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                target.onStop();
            }
        });
    }

    @Override
    public void onItemClick(final CardCeilingsUpdatePossibilityDisplayModel possibility1) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                target.onItemClick(possibility1);
            }
        });
    }

    @Override
    public void onConfirm() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                target.onConfirm();
            }
        });
    }

    @Override
    public void onItemSelected(final CardCeilingsUpdatePossibilityDisplayModel possibility) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                target.onItemSelected(possibility);
            }
        });
    }

    @Override
    public void onDateChanged(final int year, final int month, final int dayOfMonth) {
        // year, month and dayOfMonth are forwarded unchanged, and any conversion is left to the
        // target.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                target.onDateChanged(year, month, dayOfMonth);
            }
        });
    }
}
