/*
 * Dagger factory that produces an AccountSpecificationsInteractor. The module and twelve
 * dependency providers are stored at construction time without being called. Each get() resolves
 * all twelve providers and passes the instances to the module's createSpecificationInteractor in
 * the order its parameters expect. A null interactor from the module is rejected instead of being
 * returned.
 */
package fr.lorveto.android.common.specification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository;
import fr.lorveto.comptes.interactors.AccountEligibility;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.specification.infrastructure.AccountSpecificationSource;
import fr.lorveto.comptes.specification.interactors.AccountSpecificationsInteractor;
import fr.lorveto.comptes.specification.repository.SpecificationRepository.RepositoryProvider;
import fr.lorveto.rop.repository.ConsentRepository;
import fr.lorveto.rop.repository.InstantPositionRepository;
import fr.lorveto.rop.repository.RopOperationRepository;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class SpecificationInteractorsFactory
    implements Factory<AccountSpecificationsInteractor> {
  /**
   * Receives the resolved dependencies on every get(). It is held directly, not behind a Provider.
   */
  public final SpecificationFactory module;

  public final Provider<InstantPositionRepository> instantPositionRepositoryProvider;

  public final Provider<AccountsInteractor2> balanceInteractorProvider;

  public final Provider<AccountsInteractor> accountInteractorProvider;

  /**
   * Supplies the specification repository provider that the module hands to the interactor it
   * builds.
   */
  public final Provider<RepositoryProvider> specificationRepositoryProvider;

  /**
   * Supplies the specification source given to the interactor. It is resolved again on each get().
   */
  public final Provider<AccountSpecificationSource> infrastructureProvider;

  public final Provider<AccountEligibility> refreshInteractorProvider;

  public final Provider<BudgetInsightPastRopRepository> budgetInsightProvider;

  public final Provider<AuthenticationRepository> aggregationRepositoryProvider;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<RopOperationRepository> ropOperationRepositoryProvider;

  public final Provider<ConsentRepository> consentRepositoryProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  /**
   * Only stores its arguments. No provider is called and no null checks are made, so construction
   * stays cheap and any missing binding only shows at get().
   */
  public SpecificationInteractorsFactory(
      SpecificationFactory module,
      Provider<InstantPositionRepository> instantPositionRepositoryProvider,
      Provider<AccountsInteractor2> balanceInteractorProvider,
      Provider<AccountsInteractor> accountInteractorProvider,
      Provider<RepositoryProvider> specificationRepositoryProvider,
      Provider<AccountSpecificationSource> infrastructureProvider,
      Provider<AccountEligibility> refreshInteractorProvider,
      Provider<BudgetInsightPastRopRepository> budgetInsightProvider,
      Provider<AuthenticationRepository> aggregationRepositoryProvider,
      Provider<SessionStore> sessionProvider,
      Provider<RopOperationRepository> ropOperationRepositoryProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    this.module = module;
    this.instantPositionRepositoryProvider = instantPositionRepositoryProvider;
    this.balanceInteractorProvider = balanceInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.specificationRepositoryProvider = specificationRepositoryProvider;
    this.infrastructureProvider = infrastructureProvider;
    this.refreshInteractorProvider = refreshInteractorProvider;
    this.budgetInsightProvider = budgetInsightProvider;
    this.aggregationRepositoryProvider = aggregationRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.ropOperationRepositoryProvider = ropOperationRepositoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  /**
   * Every call resolves all twelve providers, so whether each dependency is shared or fresh
   * depends on that provider's scoping. Because every parameter has a distinct type, an argument
   * placed in the wrong position would not compile.
   */
  @Override
  public AccountSpecificationsInteractor get() {
    return provideInteractors(
        module,
        instantPositionRepositoryProvider.get(),
        balanceInteractorProvider.get(),
        accountInteractorProvider.get(),
        specificationRepositoryProvider.get(),
        infrastructureProvider.get(),
        refreshInteractorProvider.get(),
        budgetInsightProvider.get(),
        aggregationRepositoryProvider.get(),
        sessionProvider.get(),
        ropOperationRepositoryProvider.get(),
        consentRepositoryProvider.get(),
        featureFlipperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It keeps the providers unresolved.
   */
  public static SpecificationInteractorsFactory create(
      SpecificationFactory module,
      Provider<InstantPositionRepository> instantPositionRepositoryProvider,
      Provider<AccountsInteractor2> balanceInteractorProvider,
      Provider<AccountsInteractor> accountInteractorProvider,
      Provider<RepositoryProvider> specificationRepositoryProvider,
      Provider<AccountSpecificationSource> infrastructureProvider,
      Provider<AccountEligibility> refreshInteractorProvider,
      Provider<BudgetInsightPastRopRepository> budgetInsightProvider,
      Provider<AuthenticationRepository> aggregationRepositoryProvider,
      Provider<SessionStore> sessionProvider,
      Provider<RopOperationRepository> ropOperationRepositoryProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    return new SpecificationInteractorsFactory(
        module,
        instantPositionRepositoryProvider,
        balanceInteractorProvider,
        accountInteractorProvider,
        specificationRepositoryProvider,
        infrastructureProvider,
        refreshInteractorProvider,
        budgetInsightProvider,
        aggregationRepositoryProvider,
        sessionProvider,
        ropOperationRepositoryProvider,
        consentRepositoryProvider,
        featureFlipperProvider);
  }

  /**
   * Proxy method to invoke {@link SpecificationFactory#createSpecificationInteractor} with args.
   */
  public static AccountSpecificationsInteractor provideInteractors(
      SpecificationFactory module,
      InstantPositionRepository instantPositionRepository,
      AccountsInteractor2 balanceInteractor,
      AccountsInteractor accountInteractor,
      RepositoryProvider specificationRepositoryProvider,
      AccountSpecificationSource infrastructure,
      AccountEligibility refreshInteractor,
      BudgetInsightPastRopRepository budgetInsight,
      AuthenticationRepository aggregationRepository,
      SessionStore session,
      RopOperationRepository ropOperationRepository,
      ConsentRepository consentRepository,
      FeatureFlipper featureFlipper) {
    // Every resolved dependency is forwarded positionally to the module. Dagger's
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // either yields an interactor or fails at once.
    return Preconditions.checkNotNullFromProvides(
        module.createSpecificationInteractor(
            instantPositionRepository,
            balanceInteractor,
            accountInteractor,
            specificationRepositoryProvider,
            infrastructure,
            refreshInteractor,
            budgetInsight,
            aggregationRepository,
            session,
            ropOperationRepository,
            consentRepository,
            featureFlipper));
  }
}
