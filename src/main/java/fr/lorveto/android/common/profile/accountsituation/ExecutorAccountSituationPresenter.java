/*
 * Presenter wrapper that queues each showAccount and load call on an Executor and runs the wrapped
 * presenter there, so callers return before any interactor work happens.
 */
package fr.lorveto.android.common.profile.accountsituation;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.profile.displaymodel.AccountSituationDisplayModel;

public final class ExecutorAccountSituationPresenter implements AccountSituationPresenter {
    public final Executor executor;

    public final AccountSituationPresenter presenter;

    public ExecutorAccountSituationPresenter(Executor executor, AccountSituationPresenter presenter) {
        this.executor = executor;
        this.presenter = presenter;
    }

    @Override
    public void showAccount(final AccountSituationDisplayModel account) {
        // The account is captured when the call is made. If several calls are queued, their order
        // on the inner presenter depends on the executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.showAccount(account);
            }
        });
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.load();
            }
        });
    }
}
