/*
 * Assembles the hub savings specification interactor and its specification repository. The
 * interactor provider first builds a RopInteractor from the instant position, account,
 * aggregation, authentication, session, operation and consent dependencies. It then passes that
 * RopInteractor, with the presenter and the remaining collaborators, into
 * HubSavingsSpecificationInteractor. The repository provider uses either a MockDataSource or a
 * factory-initialised remote source for THALER_ACCOUNT_DETAIL, depending on the factory's enabled
 * flag. It wraps that source in SpecificationRepositoryImpl2 together with the cache, error
 * reporting and resources.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications

import android.content.res.Resources
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository
import fr.lorveto.comptes.interactors.AccountEligibility
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.specification.infrastructure.AccountSpecificationSource
import fr.lorveto.comptes.specification.repository.SpecificationRemoteDataSource
import fr.lorveto.comptes.specification.repository.SpecificationRepository
import fr.lorveto.comptes.specification.repository.SpecificationRepositoryImpl2
import fr.lorveto.comptes.specification.repository.response.ThalerAccountDetailsResponse
import fr.lorveto.core.interactors.hubsavings.accountspecification.HubSavingsPresenter
import fr.lorveto.core.interactors.hubsavings.accountspecification.HubSavingsSpecificationInteractor
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class AccountSpecificationsModule {
  /**
   * Holds no state, so each call builds a fresh RopInteractor and a fresh interactor. Callers that
   * need one shared instance must keep the result themselves.
   */
  fun provideAccountSpecificationInteractor(
    presenter: HubSavingsPresenter,
    thalerRepository: SpecificationRepository,
    accountSpecificationsNewRepository: AccountSpecificationSource,
    newPastRopRepository: InstantPositionRepository,
    accountListInteractor: AccountsInteractor2,
    accountListDetailInteractor: AccountsInteractor,
    budgetInsightPastRopRepository: BudgetInsightPastRopRepository,
    repositoryFactory: SpecificationRepository.RepositoryProvider,
    infosClientRepository: AuthenticationRepository,
    sessionRepository: SessionStore,
    papernestUrlRepository: RopOperationRepository,
    papernestPreferencesRepository: ConsentRepository,
    featureFlipper: FeatureFlipper,
    accountSpecificationAvailabilityComputer: AccountEligibility
  ): HubSavingsSpecificationInteractor {
    // Argument names change between layers: newPastRopRepository becomes newRopRepository and
    // budgetInsightPastRopRepository becomes aggregPastRopRepository. Check these named arguments
    // when renaming parameters.
    val ropInteractor = RopInteractor(
      newRopRepository = newPastRopRepository,
      accountListInteractor = accountListInteractor,
      accountListDetailInteractor = accountListDetailInteractor,
      aggregPastRopRepository = budgetInsightPastRopRepository,
      infosClientRepository = infosClientRepository,
      papernestUrlRepository = papernestUrlRepository,
      papernestPreferencesRepository = papernestPreferencesRepository,
      sessionRepository = sessionRepository
    )
    // The RopInteractor built above goes in as pastRopInteractor. The detail interactor and the
    // authentication, session, operation and consent repositories reach this interactor only
    // through it, while accountListInteractor is passed to both.
    return HubSavingsSpecificationInteractor(
      presenter = presenter,
      thalerRepository = thalerRepository,
      pastRopInteractor = ropInteractor,
      accountListInteractor = accountListInteractor,
      repositoryFactory = repositoryFactory,
      accountSpecificationsNewRepository = accountSpecificationsNewRepository,
      featureFlipper = featureFlipper,
      accountSpecificationAvailabilityComputer = accountSpecificationAvailabilityComputer
    )
  }

  fun provideAccountSpecificationRepository(
    factory: DataSourceFactory,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    resources: Resources
  ): SpecificationRepository {
    val dataSourceDelegated = factory.enabled
    val specificationRemoteDataSource = SpecificationRemoteDataSource()
    val service = ServiceEndpoint.THALER_ACCOUNT_DETAIL
    // When enabled is true, the repository reads from MockDataSource.forVersion for
    // THALER_ACCOUNT_DETAIL with ThalerAccountDetailsResponse as the response class. Otherwise the
    // factory binds SpecificationRemoteDataSource to that same endpoint.
    val dataSource = if (dataSourceDelegated) {
      MockDataSource.forVersion(service, ThalerAccountDetailsResponse::class.java)
    } else {
      factory.initForEndpoint(specificationRemoteDataSource, service)
    }
    // Resources are handed to the repository along with the chosen source, the cache manager and
    // the error reporter.
    return SpecificationRepositoryImpl2(
      dataSource = dataSource,
      cacheManager = cacheManager,
      exceptionLogger = exceptionLogger,
      resources = resources
    )
  }
}
