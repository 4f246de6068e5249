/*
 * Wires the two redirect-reading repositories over the shared network layer. For conversations,
 * the endpoint depends on the application name, and a mock data source replaces the live one when
 * the data-source factory's enabled flag is set. The authorize repository has no mock path: it
 * always binds AuthorizeRedirectDataSource to the given base URL. Both repositories share the
 * caller's cache manager and error reporter.
 */
package fr.lorveto.masterbot.authentication

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AuthenticationRepositoryFactory {

  fun createConversationRepository(
    cacheManager: CacheManager,
    factory: DataSourceFactory,
    exceptionLogger: ErrorReporter,
    applicationName: ApplicationName
  ): ConversationIdRepository {
    val enableMock = factory.enabled

    val redirectDataSource = ConversationRedirectDataSource()

    // One specific application name gets its own login endpoint; every other name falls back to
    // the default one.
    val serviceEndpoint = when (applicationName) {
      ApplicationName.HELLOBANK -> ServiceEndpoint.WS_WORLDLINE_LOGIN_BOT_HB
      else -> ServiceEndpoint.WS_WORLDLINE_LOGIN_BOT
    }

    // The mock source is typed by the same endpoint, so switching the flag keeps the endpoint
    // choice intact.
    val dataSource: DataSource<String, String> = if (enableMock) {
      MockDataSource.forVersion(
        serviceEndpoint,
        String::class.java
      )
    } else {
      factory.initForEndpoint(redirectDataSource, serviceEndpoint)
    }

    return ConversationIdRepository(dataSource, cacheManager, exceptionLogger)
  }

  fun createAuthorizeRepository(
    baseUrl: String,
    cacheManager: CacheManager,
    factory: DataSourceFactory,
    exceptionLogger: ErrorReporter
  ): AuthorizeUrlRepository {
    return AuthorizeUrlRepository(
      dataSource = factory.initForFixedPath(AuthorizeRedirectDataSource(), baseUrl),
      cacheManager = cacheManager,
      exceptionLogger = exceptionLogger
    )
  }
}
