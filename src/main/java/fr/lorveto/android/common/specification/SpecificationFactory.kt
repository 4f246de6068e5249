/*
 * Builds the account-specification layer by hand. createSpecificationRepository returns the source
 * that reads account characteristics. createSpecificationInteractor builds the interactor that
 * combines such a source with a newly built RopInteractor. The repository's data comes from a
 * MockDataSource when factory.enabled is true, otherwise from a CharacteristicsDataSource
 * registered through factory.initForEndpoint. The returned AccountSpecificationSource can be
 * passed back in as accountSpecificationsNewRepository. The class holds no state, and each call
 * constructs new repository and interactor objects.
 */
package fr.lorveto.android.common.specification

import android.content.res.Resources
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository
import fr.lorveto.comptes.interactors.AccountEligibility
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.specification.infrastructure.AccountSpecificationSource
import fr.lorveto.comptes.specification.interactors.AccountSpecificationsInteractor
import fr.lorveto.comptes.specification.repository.IbanMapper
import fr.lorveto.comptes.specification.repository.SpecificationRepository
import fr.lorveto.comptes.specification.repository.data.CaracteristiqueCommonNewResponseData
import fr.lorveto.comptes.specification.repository.infrastructure.AccountCharacteristicsRepository
import fr.lorveto.comptes.specification.repository.infrastructure.ApiVersionConfig
import fr.lorveto.comptes.specification.repository.infrastructure.CharacteristicsDataSource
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

class SpecificationFactory {

    fun createSpecificationRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        specificationKeyMapper: IbanMapper,
        jsonAccountSpecificationBuilder: ApiVersionConfig,
        resources: Resources,
    ): AccountSpecificationSource {
        // Only factory.enabled picks the branch. Both branches use the
        // AVAILABLE_NEW_SAVING_SERVICE_NAME endpoint, so only the origin of the data differs.
        val dataSource = if (factory.enabled) {
            val availableNewSavingServiceName = ServiceEndpoint.AVAILABLE_NEW_SAVING_SERVICE_NAME
            // The mock source is typed to CaracteristiqueCommonNewResponseData, the response class
            // for this endpoint.
            MockDataSource.forVersion(
                availableNewSavingServiceName,
                CaracteristiqueCommonNewResponseData::class.java
            )
        } else {
            // jsonAccountSpecificationBuilder is used only in this branch; in the mock branch it
            // is ignored.
            val dossierCreditDataSource = CharacteristicsDataSource(jsonAccountSpecificationBuilder)
            val availableNewSavingServiceName = ServiceEndpoint.AVAILABLE_NEW_SAVING_SERVICE_NAME
            // The value initForEndpoint returns becomes dataSource for the repository below.
            factory.initForEndpoint(dossierCreditDataSource, availableNewSavingServiceName)
        }

        // The chosen data source is wrapped together with the cache, error reporter, resources and
        // the IbanMapper given as specificationKeyMapper.
        val repository = AccountCharacteristicsRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            resources,
            specificationKeyMapper
        )
        return repository
    }

    fun createSpecificationInteractor(
        pastRopRepository: InstantPositionRepository,
        accountListInteractor: AccountsInteractor2,
        accountListDetailInteractor: AccountsInteractor,
        repositoryFactory: SpecificationRepository.RepositoryProvider,
        accountSpecificationsNewRepository: AccountSpecificationSource,
        availibilityComputer: AccountEligibility,
        budgetInsightPastRopRepository: BudgetInsightPastRopRepository,
        infosClientRepository: AuthenticationRepository,
        sessionRepository: SessionStore,
        papernestUrlRepository: RopOperationRepository,
        papernestPreferencesRepository: ConsentRepository,
        flipper: FeatureFlipper
    ): AccountSpecificationsInteractor {
        // The RopInteractor is built inline from eight of the parameters. Its argument order
        // differs from the parameter list: sessionRepository goes last. accountListInteractor goes
        // to both interactors, so they share one instance. flipper reaches only the outer
        // interactor.
        return AccountSpecificationsInteractor(
            RopInteractor(
                pastRopRepository,
                accountListInteractor,
                accountListDetailInteractor,
                budgetInsightPastRopRepository,
                infosClientRepository,
                papernestUrlRepository,
                papernestPreferencesRepository,
                sessionRepository
            ),
            accountListInteractor,
            repositoryFactory,
            accountSpecificationsNewRepository,
            availibilityComputer,
            flipper
        )
    }
}
