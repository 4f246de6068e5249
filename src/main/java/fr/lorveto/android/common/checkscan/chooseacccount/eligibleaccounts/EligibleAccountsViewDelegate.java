/*
 * Acts as the eligible-accounts view for callers while forwarding each call to a real view set
 * later through setValue. Every call is posted to the executor, and the target is read only when
 * the task runs. Calls whose tasks run before a view is attached, or after it is cleared, are
 * therefore dropped. getDecorated returns this, so the holder hands out the posting proxy itself.
 */
package fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts;

import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

public final class EligibleAccountsViewDelegate implements EligibleAccountsView, com.elnovex.executordecorator.ValueHolder<EligibleAccountsView> {

    public final Executor executor;
    /**
     * Null until setValue runs; set back to null, it turns tasks that run afterwards into no-ops.
     */
    public EligibleAccountsView delegate;

    public EligibleAccountsViewDelegate(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void setValue(EligibleAccountsView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showAccounts(final List<CheckScanEligibleAccountViewModel> accounts) {
        // The list reference is captured, not a snapshot of its contents, so any change made to
        // that list before the task runs is what the view sees.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showAccounts(accounts);
                }
            }
        });
    }

    @Override
    public void showNetworkError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showNetworkError(error);
                }
            }
        });
    }

    @Override
    public void showRepositoryError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showRepositoryError(error);
                }
            }
        });
    }

    @Override
    public void showEmptyState() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showEmptyState();
                }
            }
        });
    }

    @Override
    public EligibleAccountsView getDecorated() {
        return this;
    }

}
