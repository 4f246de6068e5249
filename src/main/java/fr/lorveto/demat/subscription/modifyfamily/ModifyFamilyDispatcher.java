/*
 * Wraps a ModifyFamilyController so that each of its three requests is handed to the executor and
 * returns immediately. The wrapped controller does the work when the task runs. Exceptions from it
 * surface on the executor's thread, and the caller gets no result or error back.
 */
package fr.lorveto.demat.subscription.modifyfamily;

import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel;
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyController;

import java.util.List;
import java.util.concurrent.Executor;

/** Runs each request of the wrapped controller on the given executor. */
public final class ModifyFamilyDispatcher implements ModifyFamilyController {

    public final Executor executor;
    public final ModifyFamilyController delegate;

    public ModifyFamilyDispatcher(Executor executor, ModifyFamilyController delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void submitUserAccounts(final List<UserAccountsViewModel> userAccounts) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The list is captured by reference, so the controller receives the same object
                // later, including any changes made to it in the meantime.
                delegate.submitUserAccounts(userAccounts);
            }
        });
    }

    @Override
    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.load();
            }
        });
    }

    @Override
    public void validate() {
        // Like load and submitUserAccounts, validate only queues the call; completion is visible
        // to others solely through what the wrapped controller does afterwards.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.validate();
            }
        });
    }
}
