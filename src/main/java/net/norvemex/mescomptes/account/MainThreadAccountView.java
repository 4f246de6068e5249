/*
 * Relays account view calls from any caller thread onto the given executor, where each task
 * forwards to whichever AccountView is attached at the moment it runs. Views are attached and
 * detached through setValue, while getDecorated hands out this relay itself, so callers keep one
 * fixed target across view lifecycles.
 */
package net.norvemex.mescomptes.account;

import java.util.List;
import java.util.concurrent.Executor;

import fr.lorveto.android.common.account.operation.OperationEntry;
import fr.lorveto.shared.error.ErrorDisplayModel;

/**
 * Forwards the account view calls on the given executor, dropping them while no view is attached
 * (the decorator AccountModule gives the presenter).
 */
public final class MainThreadAccountView implements AccountView, com.elnovex.executordecorator.ValueHolder<AccountView> {

    private final Executor executor;
    /**
     * Volatile so a view set or cleared on one thread is seen by tasks running on the executor's
     * thread.
     */
    private volatile AccountView delegate;

    public MainThreadAccountView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public AccountView getDecorated() {
        return this;
    }

    @Override
    public void setValue(AccountView value) {
        delegate = value;
    }

    @Override
    public void showTabs(List<Integer> tabIndexes, int selectedTab) {
        // The delegate is read once into a local, so a setValue(null) between the check and the
        // call cannot null it; a call posted while a view was attached is silently dropped if the
        // view is gone when the task runs.
        executor.execute(() -> { AccountView view = delegate; if (view != null) view.showTabs(tabIndexes, selectedTab); });
    }

    @Override
    public void showOperations(List<OperationEntry> res) {
        executor.execute(() -> { AccountView view = delegate; if (view != null) view.showOperations(res); });
    }

    @Override
    public void showAccountName(String name) {
        executor.execute(() -> { AccountView view = delegate; if (view != null) view.showAccountName(name); });
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        executor.execute(() -> { AccountView view = delegate; if (view != null) view.showError(errorDisplayModel); });
    }

    @Override
    public void showAccountList(String accountRef) {
        executor.execute(() -> { AccountView view = delegate; if (view != null) view.showAccountList(accountRef); });
    }
}
