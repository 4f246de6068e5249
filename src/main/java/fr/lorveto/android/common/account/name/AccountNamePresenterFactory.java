/*
 * Static provider that hands presenter construction to AccountNameModule, forwarding all five
 * dependencies. It throws a NullPointerException if the module returns null.
 */
package fr.lorveto.android.common.account.name;

import fr.lorveto.android.common.UniqueStringList;
import fr.lorveto.comptes.interactors.AccountDetailsInteractor;
import fr.lorveto.core.common.ErrorProvider;

import java.util.concurrent.Executor;

public final class AccountNamePresenterFactory {
    public static AccountNamePresenter providePresenter(AccountNameModule module, Executor executor, AccountDetailsInteractor interactor, AccountNameView view, ErrorProvider errorProvider, UniqueStringList accountsLoaded) {
        // The module returns the executor wrapper around the implementation, not the bare
        // implementation.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccountNamePresenter(executor, interactor, view, errorProvider, accountsLoaded));
    }
}
