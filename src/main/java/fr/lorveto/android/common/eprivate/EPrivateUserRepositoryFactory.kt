/*
 * Builds an EPrivateUserSubscriptionRepository from a data source for SERVICE_MODELS_PRINCIPAL,
 * together with the cache manager and error reporter. When isMocked is true the data comes from a
 * MockDataSource for that endpoint. Otherwise DataSourceFactory wraps
 * EPrivateUserSubscriptionDataSource and tries the given base URL first.
 */
package fr.lorveto.android.common.eprivate

import fr.lorveto.authentication.infrastructure.http.eprivateuser.EPrivateUserSubscriptionRepository
import fr.lorveto.authentication.infrastructure.http.eprivateuser.EPrivateUserSubscriptionService
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.EPrivateUserSubscriptionDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.eprivate.JsonEPrivateUserSubscriptionResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class EPrivateUserRepositoryFactory {

    /**
     * Use this factory to create a [EPrivateUserSubscriptionService]
     */
    fun createEPrivateUserRepository(
        cacheManager: CacheManager,
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        exceptionLogger: ErrorReporter
    ): EPrivateUserSubscriptionService {
        val baseDataSource = EPrivateUserSubscriptionDataSource()
        val endpoint = ServiceEndpoint.SERVICE_MODELS_PRINCIPAL
        // Mock and real sources share the endpoint and response type, so switching isMocked
        // changes where the data comes from but not what the repository receives.
        val dataSource: DataSource<Unit, JsonEPrivateUserSubscriptionResponse> = if (isMocked) {
            MockDataSource.forVersion(
                endpoint,
                JsonEPrivateUserSubscriptionResponse::class.java
            )
        } else {
            // When initWithBaseUrl returns null, the source is built with initForEndpoint instead,
            // which is given no base URL.
            dataSourceFactory.initWithBaseUrl(baseDataSource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(baseDataSource, endpoint)
        }
        return EPrivateUserSubscriptionRepository(
            dataSource,
            cacheManager,
            exceptionLogger
        )
    }
}
