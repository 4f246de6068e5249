/*
 * Builds a RopInteractor from eight dependencies: an InstantPositionRepository, a
 * RepositorySwitchInteractor, an AccountsInteractor, a BudgetInsightPastRopRepository, an
 * AuthenticationRepository, a RopOperationRepository, a ConsentRepository and a SessionStore. get
 * fetches them from their providers in that fixed order and passes them by position to
 * provideRopInteractor. That method calls the static AccountModule2.provideRopInteractor and
 * rejects a null result. The RepositorySwitchInteractor input has the type that
 * AccountInteractorFactory2 produces, and create is a static shortcut for the constructor.
 */
package net.norvemex.mescomptes.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.RepositorySwitchInteractor;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.rop.repository.ConsentRepository;
import fr.lorveto.rop.repository.InstantPositionRepository;
import fr.lorveto.rop.repository.RopOperationRepository;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class RopInteractorFactory implements Factory<RopInteractor> {
  public final Provider<InstantPositionRepository> ropRepositoryProvider;

  public final Provider<RepositorySwitchInteractor> comptesInteractorProvider;

  public final Provider<AccountsInteractor> comptesInteractorAProvider;

  public final Provider<BudgetInsightPastRopRepository> budgetInsightProvider;

  public final Provider<AuthenticationRepository> aggregationRepositoryProvider;

  public final Provider<RopOperationRepository> ropRepositoryMProvider;

  public final Provider<ConsentRepository> ropRepositoryKProvider;

  public final Provider<SessionStore> sessionProvider;

  /**
   * Only stores the eight providers without calling them, so nothing is resolved until get.
   */
  public RopInteractorFactory(Provider<InstantPositionRepository> ropRepositoryProvider,
      Provider<RepositorySwitchInteractor> comptesInteractorProvider,
      Provider<AccountsInteractor> comptesInteractorAProvider,
      Provider<BudgetInsightPastRopRepository> budgetInsightProvider,
      Provider<AuthenticationRepository> aggregationRepositoryProvider,
      Provider<RopOperationRepository> ropRepositoryMProvider,
      Provider<ConsentRepository> ropRepositoryKProvider, Provider<SessionStore> sessionProvider) {
    this.ropRepositoryProvider = ropRepositoryProvider;
    this.comptesInteractorProvider = comptesInteractorProvider;
    this.comptesInteractorAProvider = comptesInteractorAProvider;
    this.budgetInsightProvider = budgetInsightProvider;
    this.aggregationRepositoryProvider = aggregationRepositoryProvider;
    this.ropRepositoryMProvider = ropRepositoryMProvider;
    this.ropRepositoryKProvider = ropRepositoryKProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RopInteractor get() {
    // The argument order must match provideRopInteractor's parameter list. For example, position
    // three is the AccountsInteractor from comptesInteractorAProvider, which arrives there as
    // comptesInteractorB.
    return provideRopInteractor(ropRepositoryProvider.get(), comptesInteractorProvider.get(), comptesInteractorAProvider.get(), budgetInsightProvider.get(), aggregationRepositoryProvider.get(), ropRepositoryMProvider.get(), ropRepositoryKProvider.get(), sessionProvider.get());
  }

  /**
   * Static, so the same construction can be reached without a factory instance. The parameters are
   * forwarded unchanged, and in the same order, to AccountModule2.
   */
  public static RopInteractor provideRopInteractor(InstantPositionRepository ropRepository,
      RepositorySwitchInteractor comptesInteractor, AccountsInteractor comptesInteractorB,
      BudgetInsightPastRopRepository budgetInsight, AuthenticationRepository aggregationRepository,
      RopOperationRepository ropRepositoryM, ConsentRepository ropRepositoryK,
      SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(AccountModule2.provideRopInteractor(ropRepository, comptesInteractor, comptesInteractorB, budgetInsight, aggregationRepository, ropRepositoryM, ropRepositoryK, sessionStore));
  }

  public static RopInteractorFactory create(Provider<InstantPositionRepository> ropRepositoryProvider,
      Provider<RepositorySwitchInteractor> comptesInteractorProvider,
      Provider<AccountsInteractor> comptesInteractorAProvider,
      Provider<BudgetInsightPastRopRepository> budgetInsightProvider,
      Provider<AuthenticationRepository> aggregationRepositoryProvider,
      Provider<RopOperationRepository> ropRepositoryMProvider,
      Provider<ConsentRepository> ropRepositoryKProvider, Provider<SessionStore> sessionProvider) {
    // Takes the providers in the same order as the constructor.
    return new RopInteractorFactory(ropRepositoryProvider, comptesInteractorProvider, comptesInteractorAProvider, budgetInsightProvider, aggregationRepositoryProvider, ropRepositoryMProvider, ropRepositoryKProvider, sessionProvider);
  }
}
