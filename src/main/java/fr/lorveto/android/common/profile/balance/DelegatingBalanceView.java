package fr.lorveto.android.common.profile.balance;

import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

// Forwards view calls on the executor to the current view, if one is set.
public final class DelegatingBalanceView implements BalanceView, com.elnovex.executordecorator.a<BalanceView> {

    public final Executor executor;
    /**
     * Not final and not volatile: it is set through n() and read on the executor, so it should be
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
                // A null view is skipped silently, so calls made before n() or after n(null) are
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
    public BalanceView k() {
        return this;
    }

    @Override
    public void n(BalanceView instance) {
        this.delegate = instance;
    }
}
