/*
 * Builds the rename-account graph. It supplies an interactor over the update repository and a
 * presenter whose calls hop onto a given executor before they reach the real implementation. It
 * also supplies a view decorator bound to the main-thread executor. The view given to the
 * presenter is this decorator unwrapped, so presenter results are posted back through the
 * main-thread executor.
 */
package fr.lorveto.android.common.account.name;

import fr.lorveto.android.common.UniqueStringList;
import fr.lorveto.comptes.interactors.AccountDetailsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.repository.AccountUpdateRepository;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.android.MainThreadExecutor;

import java.util.concurrent.Executor;

public class AccountNameModule {
    public AccountDetailsInteractor provideUpdateAccountNameInteractor(AccountsInteractor2 interactor, AccountUpdateRepository accountUpdateRepository) {
        return new AccountDetailsInteractor(accountUpdateRepository, interactor);
    }

    public AccountNamePresenter provideAccountNamePresenter(Executor executor, AccountDetailsInteractor interactor, AccountNameView view, ErrorProvider errorProvider, UniqueStringList accountsLoaded) {
        // The implementation is wrapped, so every presenter call runs on executor rather than on
        // the caller's thread.
        return new ExecutorAccountNamePresenter(executor, new AccountNamePresenterImpl(interactor, view, errorProvider, accountsLoaded));
    }

    public AccountNameView unwrapView(com.elnovex.executordecorator.ValueHolder<AccountNameView> decorator) {
        return decorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<AccountNameView> provideViewDecorator(MainThreadExecutor executor) {
        return new ExecutorAccountNameViewDecorator(executor);
    }
}
