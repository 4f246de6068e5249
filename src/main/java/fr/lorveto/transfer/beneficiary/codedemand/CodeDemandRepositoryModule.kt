/*
 * Chooses the BeneficiaryCodeDemandRepository for the code-demand flow. When the factory is
 * enabled, a session whose profile identifier matches a fixed ten-character pattern gets an
 * ErrorCodeDemandRepository and no data source. Any other session, or no session, gets a data
 * source created for the BENEFICIARY_CODE_REQUEST endpoint. When the factory is disabled, a local
 * BeneficiaryCodeDemandDataSource is registered for that endpoint instead. Both data-source paths
 * end in BeneficiaryCodeDemandRepositoryImpl with the cache manager and error reporter.
 */
package fr.lorveto.transfer.beneficiary.codedemand

import fr.lorveto.transfer.beneficiary.codedemand.domain.BeneficiaryCodeDemand
import dagger.Module
import dagger.Provides
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.beneficiary.codedemand.repository.BeneficiaryCodeDemandRepository
import fr.lorveto.transfer.beneficiary.codedemand.repository.BeneficiaryCodeDemandRepositoryImpl
import fr.lorveto.transfer.beneficiary.codedemand.repository.BeneficiaryCodeDemandDataSource
import fr.lorveto.transfer.beneficiary.codedemand.repository.ErrorCodeDemandRepository
import fr.lorveto.transfer.beneficiary.codedemand.repository.JsonBeneficiaryCodeDemandResponse

@Module
class CodeDemandRepositoryModule {

    @Provides
    fun provideRepository(repositoryFactory: DataSourceFactory,
                          sessionRepository: SessionStore,
                          cacheManager: CacheManager,
                          exceptionLogger: ErrorReporter): BeneficiaryCodeDemandRepository {

            var dataSource: DataSource<BeneficiaryCodeDemand, JsonBeneficiaryCodeDemandResponse>? = null
            if(repositoryFactory.enabled) {
                try {
                    val keypassNumber = sessionRepository.profile.identifier
                    // 8888888xxx accounts get an error repository keyed by the 3-digit suffix
                    if(keypassNumber.startsWith("8888888") && keypassNumber.length == 10) {
                        // For example, "8888888123" yields "123". Returning here bypasses the
                        // cache manager and error reporter that the regular repository receives.
                        val errorIndex = keypassNumber.substring(7)
                        return ErrorCodeDemandRepository(errorIndex)
                    }
                } catch (e: SessionStore.SessionException) {
                    // no session available: fall back to the regular data source
                }
                // Reached when the identifier does not match the pattern or the session lookup
                // threw.
                dataSource = repositoryFactory.createForEndpoint(ServiceEndpoint.BENEFICIARY_CODE_REQUEST, JsonBeneficiaryCodeDemandResponse::class.java)
            } else {
                dataSource = repositoryFactory.initForEndpoint(BeneficiaryCodeDemandDataSource(), ServiceEndpoint.BENEFICIARY_CODE_REQUEST)
            }

            return BeneficiaryCodeDemandRepositoryImpl(dataSource, cacheManager, exceptionLogger)
    }

}
