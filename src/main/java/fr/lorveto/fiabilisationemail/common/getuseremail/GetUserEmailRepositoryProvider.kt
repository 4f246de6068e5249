/*
 * Assembles an EmailRepository for the user-data endpoint. The data source is picked from the
 * factory's isEnabled flag, and the cache manager and error reporter go straight into
 * EmailRepositoryImpl. Each call builds a new data source and a new repository.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail

import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepositoryImpl
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.JsonGetUserEmailDataResponse
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.UserEmailRemoteDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.BodyRequestGetUserData
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

internal class GetUserEmailRepositoryProvider {
  fun createRepository(
    factory: DataSourceFactory,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
  ): EmailRepository {
    val isEnabled = factory.isEnabled
    val remoteDataSource = UserEmailRemoteDataSource()
    val endpoint = ServiceEndpoint.WS_CCLIENT_RESTITUER_DONNEES

    // When isEnabled is true, a MockDataSource for the endpoint, typed to
    // JsonGetUserEmailDataResponse, is used. Only when it is false does the factory wire the
    // remote data source to the endpoint.
    val dataSource: DataSource<BodyRequestGetUserData, JsonGetUserEmailDataResponse> = when {
      isEnabled -> MockDataSource.forVersion(
        endpoint,
        JsonGetUserEmailDataResponse::class.java
      )
      else -> factory.initForEndpoint(remoteDataSource, endpoint)
    }

    return EmailRepositoryImpl(
      emailDataSource = dataSource,
      cacheManager = cacheManager,
      exceptionLogger = exceptionLogger
    )
  }
}
