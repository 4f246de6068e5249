/*
 * Wraps a BalancePresenter so each call is handed to an Executor as a Runnable. The arguments are
 * captured when the call is made, and the wrapped presenter is invoked later, when the executor
 * runs the task.
 */
package fr.lorveto.android.common.profile.balance;

import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel;

import java.util.concurrent.Executor;

// Runs every presenter call on the given executor.
public final class ExecutorBalancePresenter implements BalancePresenter {

    public final Executor executor;
    public final BalancePresenter delegate;

    public ExecutorBalancePresenter(Executor executor, BalancePresenter balancePresenter) {
        this.executor = executor;
        this.delegate = balancePresenter;
    }

    @Override
    public void load() {
        // Nothing runs here directly. The executor decides whether load() returns before the
        // delegate runs and in what order queued calls execute.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.load();
            }
        });
    }

    @Override
    public void setBalancePreviewEnabled(final boolean enable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setBalancePreviewEnabled(enable);
            }
        });
    }

    @Override
    public void saveDisplayModel(final AccountWeatherAndBalanceDisplayModel displayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.saveDisplayModel(displayModel);
            }
        });
    }
}
