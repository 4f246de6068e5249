/*
 * Supplies AccountsInteractor2 instances by taking a repository, session store, terms repository
 * and quick-actions config from four providers and passing them to
 * AccountModule.provideAccountInteractor. get reads every provider on each call, so no interactor
 * is cached here, and the result is null-checked. create and the constructor only store
 * references; nothing is fetched until get runs.
 */
package net.norvemex.mescomptes.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class AccountInteractorFactory implements Factory<AccountsInteractor2> {
    public final AccountModule accountModule;

    public final Provider<AccountRepository> repositoryProvider;

    public final Provider<SessionStore> sessionProvider;

    public final Provider<TermsRepository> aggregationRepositoryProvider;

    public final Provider<QuickActionsConfig> interactorProvider;

    public AccountInteractorFactory(AccountModule accountModule,
                                    Provider<AccountRepository> repositoryProvider,
                                    Provider<SessionStore> sessionProvider,
                                    Provider<TermsRepository> aggregationRepositoryProvider, Provider<QuickActionsConfig> interactorProvider) {
        this.accountModule = accountModule;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.aggregationRepositoryProvider = aggregationRepositoryProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Same as the constructor; provider order must match: account repository, session store, terms
     * repository, quick-actions config.
     */
    public static AccountInteractorFactory create(AccountModule accountModule,
                                                  Provider<AccountRepository> repositoryProvider, Provider<SessionStore> sessionProvider,
                                                  Provider<TermsRepository> aggregationRepositoryProvider,
                                                  Provider<QuickActionsConfig> interactorProvider) {
        return new AccountInteractorFactory(accountModule, repositoryProvider, sessionProvider,
                aggregationRepositoryProvider, interactorProvider);
    }

    /**
     * Static form usable without providers; the module picks the repository backing the interactor
     * from its aggregationEnabled flag, and a null result throws from checkNotNullFromProvides.
     */
    public static AccountsInteractor2 provideAccountInteractor(AccountModule instance,
                                                              AccountRepository repository, SessionStore sessionStore,
                                                              TermsRepository aggregationRepository, QuickActionsConfig interactor) {
        return Preconditions.checkNotNullFromProvides(instance
                .provideAccountInteractor(repository, sessionStore, aggregationRepository, interactor));
    }

    @Override
    public AccountsInteractor2 get() {
        // Providers are read in argument order, left to right, so the account repository is
        // obtained before the session store.
        return provideAccountInteractor(accountModule, repositoryProvider.get(),
                sessionProvider.get(), aggregationRepositoryProvider.get(), interactorProvider.get());
    }
}
