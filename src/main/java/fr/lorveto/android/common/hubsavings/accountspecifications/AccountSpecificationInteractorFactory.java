/*
 * Static provider that builds the hub savings specification interactor through
 * AccountSpecificationsModule.provideAccountSpecificationInteractor. It passes fourteen
 * dependencies through unchanged and in the order received. The result goes through
 * checkNotNullFromProvides, which throws NullPointerException on null.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository;
import fr.lorveto.comptes.interactors.AccountEligibility;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.specification.infrastructure.AccountSpecificationSource;
import fr.lorveto.comptes.specification.repository.SpecificationRepository;
import fr.lorveto.core.interactors.hubsavings.accountspecification.HubSavingsPresenter;
import fr.lorveto.core.interactors.hubsavings.accountspecification.HubSavingsSpecificationInteractor;
import fr.lorveto.rop.repository.ConsentRepository;
import fr.lorveto.rop.repository.InstantPositionRepository;
import fr.lorveto.rop.repository.RopOperationRepository;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

public final class AccountSpecificationInteractorFactory {
  /**
   * Several parameter names differ from their types: periodicPositionRepository is an
   * InstantPositionRepository and periodicPastRopRepository a BudgetInsightPastRopRepository.
   * repositoryProvider is the RepositoryProvider nested in SpecificationRepository, not a Dagger
   * Provider. Both AccountsInteractor2 and AccountsInteractor are required, with the second passed
   * first, and the argument order must track the module's parameters.
   */
  public static HubSavingsSpecificationInteractor provideInteractor(
      AccountSpecificationsModule instance, HubSavingsPresenter presenter,
      SpecificationRepository repository, AccountSpecificationSource source,
      InstantPositionRepository periodicPositionRepository, AccountsInteractor2 interactor2,
      AccountsInteractor interactor, BudgetInsightPastRopRepository periodicPastRopRepository,
      SpecificationRepository.RepositoryProvider repositoryProvider,
      AuthenticationRepository authenticationRepository,
      SessionStore sessionStore, RopOperationRepository ropOperationRepository,
      ConsentRepository consentRepository, FeatureFlipper featureFlipper,
      AccountEligibility accountEligibility) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSpecificationInteractor(presenter, repository, source,
        periodicPositionRepository, interactor2, interactor, periodicPastRopRepository,
        repositoryProvider, authenticationRepository, sessionStore, ropOperationRepository,
        consentRepository, featureFlipper, accountEligibility));
  }
}
