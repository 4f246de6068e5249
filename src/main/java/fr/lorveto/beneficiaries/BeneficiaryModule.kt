/*
 * Builds the beneficiary list repository and its data source, choosing mock or session-backed
 * versions when the DataSourceFactory is enabled.
 */
package fr.lorveto.beneficiaries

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

  fun createRepository(
          factory: DataSourceFactory,
          dataSource: DataSource<Unit, BeneficiaryListResponse>,
          sessionRepository: SessionStore,
          cacheManager: CacheManager,
          stringToBooleanConverter: FlagChecker,
          beneficiaryTransformer: BeneficiaryMapper,
          exceptionLogger: ErrorReporter
  ): BeneficiaryRepository {
    // Only SessionException is caught here; any other exception raised while reading the session
    // reaches the caller.
    try {
      // A missing user or identifier gives an empty string, which matches neither prefix and so
      // leads to the regular repository.
      val accountNumber = sessionRepository.account.user?.identifier.orEmpty()
      // For example, identifier "999999990" starts with the second prefix, while "12345" matches
      // neither.
      val isTestAccount = accountNumber.startsWith("8888888") || accountNumber.startsWith("99999999")

      // Both conditions are needed: an enabled factory with a non-test account still gets
      // BeneficiaryListRepository.
      if (factory.enabled && isTestAccount) {
        return BeneficiaryRepositoryImpl(sessionRepository)
      }
    } catch (exception: SessionStore.SessionException) {
      // Without a session, fall back on the regular repository.
    }
    // Uses the dataSource passed in, which is a mock whenever it came from createDataSource with
    // an enabled factory.
    return BeneficiaryListRepository(dataSource, cacheManager, stringToBooleanConverter, beneficiaryTransformer, exceptionLogger)
  }

  /**
   * An enabled factory yields a mock built for BENEFICIARIES_LIST; otherwise the factory
   * initialises a real BeneficiaryListDataSource for the same endpoint.
   */
  fun createDataSource(factory: DataSourceFactory): DataSource<Unit, BeneficiaryListResponse> =
    if (factory.enabled)
      MockDataSource.forVersion(ServiceEndpoint.BENEFICIARIES_LIST, BeneficiaryListResponse::class.java)
    else factory.initForEndpoint(BeneficiaryListDataSource(), ServiceEndpoint.BENEFICIARIES_LIST)
}
