package fr.lorveto.demat.subscription.home;

import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel;
import fr.lorveto.demat.subscription.home.infrastructure.HomeView;
import fr.lorveto.shared.error.ErrorDisplayModel;
import com.elnovex.executordecorator.ValueHolder;

import java.util.List;
import java.util.concurrent.Executor;

/** Forwards view calls on the executor to the attached view, if any. */
public final class DelegatingHomeView implements HomeView, ValueHolder<HomeView> {

    /**
     * Not final and null until setValue is called; calls made before that run but do nothing.
     */
    public HomeView delegate;

    public final Executor executor;

    public DelegatingHomeView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Delegate is read when the task runs; a view detached before then drops the call.
                if (delegate != null) delegate.showError(errorDisplayModel);
            }
        });
    }

    @Override
    public HomeView getDecorated() {
        return this;
    }

    @Override
    public void setValue(HomeView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showUserAccounts(final List<UserAccountsViewModel> userAccounts) {
        // The list is captured by reference, so a change to it before the task runs reaches the
        // view.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showUserAccounts(userAccounts);
            }
        });
    }
}
