/*
 * Dagger factory for the rename interactor. get() reads the accounts interactor and the update
 * repository from their providers and passes them to the module, which builds an
 * AccountDetailsInteractor. A null result raises a NullPointerException.
 */
package fr.lorveto.android.common.account.name;

import dagger.internal.Factory;
import fr.lorveto.comptes.interactors.AccountDetailsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.repository.AccountUpdateRepository;

import javax.inject.Provider;

public final class UpdateAccountNameInteractorFactory implements Factory<AccountDetailsInteractor> {
    public final AccountNameModule module;
    public final Provider<AccountsInteractor2> interactorProvider;
    public final Provider<AccountUpdateRepository> repositoryProvider;

    public UpdateAccountNameInteractorFactory(AccountNameModule module, Provider<AccountsInteractor2> interactorProvider, Provider<AccountUpdateRepository> repositoryProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateAccountNameInteractorFactory create(AccountNameModule module, Provider<AccountsInteractor2> interactorProvider, Provider<AccountUpdateRepository> repositoryProvider) {
        // Plain construction; no provider is read until get().
        return new UpdateAccountNameInteractorFactory(module, interactorProvider, repositoryProvider);
    }

    public static AccountDetailsInteractor provideInteractor(AccountNameModule module, AccountsInteractor2 interactor, AccountUpdateRepository accountUpdateRepository) {
        // The module builds the interactor with the repository first and the accounts interactor
        // second, the reverse of this method's order.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUpdateAccountNameInteractor(interactor, accountUpdateRepository));
    }


    @Override
    public AccountDetailsInteractor get() {
        // Both providers are read on each call, and the module builds a new interactor every time.
        return provideInteractor(module, interactorProvider.get(), repositoryProvider.get());
    }
}
