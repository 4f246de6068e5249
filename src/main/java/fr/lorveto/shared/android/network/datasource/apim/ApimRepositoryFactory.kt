/*
 * Builds the parts that give APIM requests their credentials: a token repository, interceptors
 * that add the token and brand headers, and helpers that return altered OkHttpClient copies.
 * createBnpTokenInterceptor expects an ApimTokenProvider, which is built over the repository
 * returned here.
 */
package fr.lorveto.shared.android.network.datasource.apim

import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.BnpTokenInterceptor
import fr.lorveto.shared.android.network.datasource.BrandHeaderInterceptor
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.repository.TokenRepository
import fr.lorveto.shared.session.SessionStore

import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

class ApimRepositoryFactory {

    /**
     * When factory.enabled is true, the stub is returned and no data source is built. Otherwise
     * the implicit-token source, aimed at the server's base URL with the client id, is registered
     * for WS_API_BNPP_AUTH and wrapped in a caching repository.
     */
    fun createCredentialsRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        clientId: String,
        exceptionLogger: ErrorReporter,
        randomAlphanumericHelper: TokenGenerator
    ): TokenRepository =
        if (factory.enabled) StubCredentialsRepository else
            CachedCredentialsRepository(
                factory.initForEndpoint(
                    ImplicitTokenCredentialsDataSource(
                        factory.server.buildBaseUrl(),
                        clientId, randomAlphanumericHelper
                    ),
                    ServiceEndpoint.WS_API_BNPP_AUTH
                ), cacheManager, exceptionLogger
            )

    /**
     * Returns a fixed token without calling the credentials service.
     */
    object StubCredentialsRepository : TokenRepository {
        // The state is ignored, so every caller gets the same token.
        override fun exchangeState(state: String): String {
            return "token"
        }
    }

    fun createBnpTokenInterceptor(interactor: ApimTokenProvider): BnpTokenInterceptor {
        return BnpTokenInterceptor(interactor)
    }

    fun createCashbackInterceptor(
        applicationName: ApplicationName,
        sessionRepository: SessionStore
    ): BrandHeaderInterceptor {
        return BrandHeaderInterceptor(applicationName, sessionRepository)
    }

    /**
     * The interceptor is added after any that are already present, and the passed client is left
     * unchanged.
     */
    fun withBnpTokenInterceptor(client: OkHttpClient, bnpTokenInterceptor: BnpTokenInterceptor) =
        client.newBuilder()
            .addInterceptor(bnpTokenInterceptor)
            .build()

    fun withCashbackInterceptor(
        client: OkHttpClient,
        cashbackInterceptor: BrandHeaderInterceptor
    ): OkHttpClient {
        return client.newBuilder()
            .addInterceptor(cashbackInterceptor)
            .build()
    }

    /**
     * Only the read timeout changes, to 60 seconds; every other setting comes from the given
     * client.
     */
    fun withReadTimeout(client: OkHttpClient) =
        client.newBuilder()
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
}
