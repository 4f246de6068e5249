/*
 * View wrapper that turns every AccountSituationView call into a task on an Executor and forwards
 * it to a real view set later through setValue. It is also its own ValueHolder: getDecorated
 * returns the wrapper, so code that takes the view from the holder talks to the wrapper, while the
 * screen attaches itself with setValue. Calls made while no view is attached are still posted, but
 * they are dropped when they run.
 */
package fr.lorveto.android.common.profile.accountsituation;

import java.util.List;
import java.util.concurrent.Executor;

import fr.lorveto.android.common.profile.displaymodel.AccountSituationDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

public final class AccountSituationViewDecorator implements AccountSituationView,
        com.elnovex.executordecorator.ValueHolder<AccountSituationView> {
    /**
     * Holds the real view, set or cleared through setValue. The null check is made when the task runs,
     * not when it is posted.
     */
    public AccountSituationView view;

    public final Executor executor;

    public AccountSituationViewDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showAccounts(final List<AccountSituationDisplayModel> accounts) {
        // Arguments are captured as finals for the task. The list object itself is handed over, so
        // changes the caller makes to it before the task runs are seen by the view.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showAccounts(accounts);
                }
            }
        });
    }

    @Override
    public void showAccountSituation(final AccountSituationDisplayModel account) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showAccountSituation(account);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showLoading();
                }
            }
        });
    }

    @Override
    public void showLoadError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showLoadError(error);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showError(error);
                }
            }
        });
    }

    @Override
    public AccountSituationView getDecorated() {
        return this;
    }

    @Override
    public void setValue(AccountSituationView view) {
        // Passing null detaches the view, and tasks already queued then do nothing.
        this.view = view;
    }
}
