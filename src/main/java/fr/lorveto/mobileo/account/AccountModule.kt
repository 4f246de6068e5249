/*
 * Builds the accounts repository. In mock mode the source is a mock for the accounts endpoint.
 * Otherwise the factory creates a network source, first from the given base URL, then from the
 * endpoint alone. The source is then wrapped with the cache manager and error reporter.
 */
package fr.lorveto.mobileo.account

import fr.lorveto.mobileo.account.infrastructure.AccountDataRepository
import fr.lorveto.mobileo.account.infrastructure.AccountDataSource
import fr.lorveto.mobileo.account.infrastructure.AccountRepository
import fr.lorveto.mobileo.account.infrastructure.AccountView
import fr.lorveto.mobileo.account.infrastructure.JsonAccount
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AccountModule(val view: AccountView) {
    fun createAccountRepository(
        cacheManager: CacheManager,
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): AccountRepository {
        // Network-backed source that adds the media header; it is only handed to the factory when
        // mocking is off.
        val dataSource = AccountDataSource(apimMediaHeaderGenerator)
        val serviceEndpoint = ServiceEndpoint.WS_MOBILEO_ACCOUNTS
        // In mock mode neither the source built above nor baseUrl is used, and the mock returns
        // JsonAccount arrays for the same endpoint.
        val source: DataSource<Unit, Array<JsonAccount>> = if (isMocked) {
            MockDataSource.forVersion(
                serviceEndpoint,
                Array<JsonAccount>::class.java
            )
        } else {
            // When the base-URL setup returns null, the endpoint-only setup is used instead.
            dataSourceFactory.initWithBaseUrl(
                dataSource,
                baseUrl,
                serviceEndpoint
            ) ?: dataSourceFactory.initForEndpoint(
                dataSource,
                serviceEndpoint
            )
        }
        // Every repository built here shares the caller's cache manager and error reporter.
        return AccountDataRepository(source, cacheManager, exceptionLogger)
    }
}
