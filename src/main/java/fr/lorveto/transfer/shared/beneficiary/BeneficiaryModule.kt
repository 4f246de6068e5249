/*
 * Builds the beneficiary-list data source and the repository that reads it. When the factory is
 * enabled, the data source is a mock for the beneficiaries-list endpoint. Otherwise it is a
 * BeneficiaryListDataSource set up for that endpoint. The repository is chosen from the session
 * profile identifier: a session-backed BeneficiaryRepositoryImpl in one narrow case, and otherwise
 * a BeneficiaryListRepository wrapping the given data source, cache and helpers. Callers create
 * the data source first and pass it in.
 */
package fr.lorveto.transfer.shared.beneficiary

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListDataSource
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponse
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepositoryImpl
import fr.lorveto.transfer.shared.common.BeneficiaryMapper
import fr.lorveto.transfer.shared.common.FlagChecker

class BeneficiaryModule {

    fun createBeneficiaryListDataSource(factory: DataSourceFactory): DataSource<Unit, BeneficiaryListResponse> =
        if (factory.enabled) {
            MockDataSource.forVersion(ServiceEndpoint.BENEFICIARIES_LIST, BeneficiaryListResponse::class.java)
        } else {
            factory.initForEndpoint(BeneficiaryListDataSource(), ServiceEndpoint.BENEFICIARIES_LIST)
        }

    fun createBeneficiaryRepository(
        factory: DataSourceFactory,
        dataSource: DataSource<Unit, BeneficiaryListResponse>,
        sessionRepository: SessionStore,
        cacheManager: CacheManager,
        stringToBooleanConverter: FlagChecker,
        beneficiaryTransformer: BeneficiaryMapper,
        exceptionLogger: ErrorReporter
    ): BeneficiaryRepository {
        // Reading the profile can throw SessionException, which the catch below swallows so that
        // callers still receive the list repository.
        try {
            val beneficiaryId = sessionRepository.profile.identifier
            // Both conditions must hold. For example, an identifier "88888881234" with the factory
            // disabled still falls through to the list repository. The two prefixes differ in
            // length: seven eights and eight nines.
            if (factory.enabled &&
                (beneficiaryId.startsWith("8888888") || beneficiaryId.startsWith("99999999"))
            )
                return BeneficiaryRepositoryImpl(sessionRepository)
        } catch (e: SessionStore.SessionException) {
            // No profile in session: fall back to the data source backed repository
        }

        return BeneficiaryListRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            stringToBooleanConverter = stringToBooleanConverter,
            beneficiaryTransformer = beneficiaryTransformer,
            exceptionLogger = exceptionLogger
        )
    }
}
