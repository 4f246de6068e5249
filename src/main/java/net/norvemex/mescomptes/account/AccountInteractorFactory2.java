/*
 * Builds a RepositorySwitchInteractor from four providers: an AccountRepository, a
 * TermsRepository, a SessionStore and a QuickActionsConfig. get pulls one instance from each
 * provider, in that order, and passes them to the static provideInteractor. That method calls
 * AccountModule2.provideAccountListInteractor and rejects a null result through
 * Preconditions.checkNotNullFromProvides. create is a static shortcut for the constructor, and no
 * module instance is held because the module method is static.
 */
package net.norvemex.mescomptes.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.comptes.interactors.RepositorySwitchInteractor;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class AccountInteractorFactory2 implements Factory<RepositorySwitchInteractor> {
  public final Provider<AccountRepository> repositoryProvider;

  public final Provider<TermsRepository> aggregationRepositoryProvider;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<QuickActionsConfig> interactorProvider;

  public AccountInteractorFactory2(Provider<AccountRepository> repositoryProvider,
      Provider<TermsRepository> aggregationRepositoryProvider, Provider<SessionStore> sessionProvider,
      Provider<QuickActionsConfig> interactorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.aggregationRepositoryProvider = aggregationRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RepositorySwitchInteractor get() {
    // Each call asks every provider again, so whether these dependencies are shared or fresh
    // depends on how those providers are scoped.
    return provideInteractor(repositoryProvider.get(), aggregationRepositoryProvider.get(), sessionProvider.get(), interactorProvider.get());
  }

  public static RepositorySwitchInteractor provideInteractor(AccountRepository repository,
      TermsRepository aggregationRepository, SessionStore sessionStore,
      QuickActionsConfig configuration) {
    return Preconditions.checkNotNullFromProvides(AccountModule2.provideAccountListInteractor(repository, aggregationRepository, sessionStore, configuration));
  }

  public static AccountInteractorFactory2 create(Provider<AccountRepository> repositoryProvider,
      Provider<TermsRepository> aggregationRepositoryProvider, Provider<SessionStore> sessionProvider,
      Provider<QuickActionsConfig> interactorProvider) {
    return new AccountInteractorFactory2(repositoryProvider, aggregationRepositoryProvider, sessionProvider, interactorProvider);
  }
}
