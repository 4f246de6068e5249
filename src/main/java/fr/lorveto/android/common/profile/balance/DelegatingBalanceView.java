package fr.lorveto.android.common.profile.balance;

import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

// Forwards view calls on the executor to the current view, if one is set.
public final class DelegatingBalanceView implements BalanceView, com.elnovex.executordecorator.ValueHolder<BalanceView> {

    public final Executor executor;
    /**
     * Not final and not volatile: it is set through setValue() and read on the executor, so it should be
     * set from the executor's thread.
     */
    public BalanceView delegate;

    public DelegatingBalanceView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showBalance(final AccountWeatherAndBalanceDisplayModel displayModel) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A null view is skipped silently, so calls made before setValue() or after setValue(null) are
                // dropped, not replayed.
                if (delegate != null) {
                    delegate.showBalance(displayModel);
                }
            }
        });
    }

    @Override
    public void showUpdateSuccess() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showUpdateSuccess();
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
    public BalanceView getDecorated() {
        return this;
    }

    @Override
    public void setValue(BalanceView instance) {
        this.delegate = instance;
    }
}
