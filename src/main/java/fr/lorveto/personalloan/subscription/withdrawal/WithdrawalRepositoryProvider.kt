/*
 * Builds the personal loan account repository for the withdrawal step and picks its data source
 * for one service endpoint. The isMocked flag chooses between mock responses and a remote data
 * source that uses the media header generator. The result is wrapped with the cache manager and
 * error reporter.
 */
package fr.lorveto.personalloan.subscription.withdrawal

import fr.lorveto.personalloan.subscription.withdrawal.repository.JsonPersonalLoanAccountResponse
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanAccountRemoteDataSource
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanAccountRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class WithdrawalRepositoryProvider {

  fun createRepository(factory: DataSourceFactory,
                       baseUrl: String,
                       isMocked: Boolean,
                       cacheManager: CacheManager,
                       exceptionLogger: ErrorReporter,
                       apimMediaHeaderGenerator: MediaHeaderGenerator): PersonalLoanAccountRepository {
    val remoteDataSource = PersonalLoanAccountRemoteDataSource(apimMediaHeaderGenerator)
    val version = ServiceEndpoint.API_PRET_PERSO_COMPTES
    // When isMocked is true, canned responses for the endpoint version are parsed as
    // JsonPersonalLoanAccountResponse, and the factory and baseUrl are not used.
    val dataSource = if (isMocked) {
      MockDataSource.forVersion(version, JsonPersonalLoanAccountResponse::class.java)
    } else {
      // Falls back to the default data source when none is built for the base URL
      factory.initWithBaseUrl(remoteDataSource, baseUrl, version) ?: factory.initForEndpoint(remoteDataSource, version)
    }
    // The repository gets the same cache manager and error reporter whichever data source was
    // chosen, so callers see no difference between mocked and remote mode.
    return PersonalLoanAccountRepository(dataSource, cacheManager, exceptionLogger)
  }
}
