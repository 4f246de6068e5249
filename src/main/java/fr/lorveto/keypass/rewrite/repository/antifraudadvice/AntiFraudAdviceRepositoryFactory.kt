/*
 * Builds an AntiFraudAdviceRepository around a data source for the anti-fraud advice endpoint.
 * With isMocked, a MockDataSource for that endpoint is used. Otherwise the factory first tries to
 * bind AntiFraudAdviceDataSource to baseUrl. If that returns null, it binds the data source to the
 * endpoint's own configuration instead.
 */
package fr.lorveto.keypass.rewrite.repository.antifraudadvice

import android.content.res.Resources
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AntiFraudAdviceRepositoryFactory {

    fun createRepository(dataSourceFactory: DataSourceFactory, isMocked: Boolean, cacheManager: CacheManager,
                         logger: ErrorReporter, baseUrl: String, resources: Resources): AntiFraudAdviceRepository {

        val abstractDataSource = AntiFraudAdviceDataSource()
        val endpoint: ServiceEndpoint = ServiceEndpoint.WS_KEYPASS_ANTI_FRAUD_ADVICE

        val dataSource = if (isMocked) {
            MockDataSource.forVersion(endpoint, JsonKeypassAntiFraudAdviceResponse::class.java)
        } else {
            // initForEndpoint is used only when initWithBaseUrl returns null.
            dataSourceFactory.initWithBaseUrl(abstractDataSource, baseUrl, endpoint)
                    ?: dataSourceFactory.initForEndpoint(abstractDataSource, endpoint)
        }

        return AntiFraudAdviceRepository(dataSource, cacheManager, logger, resources)
    }
}
