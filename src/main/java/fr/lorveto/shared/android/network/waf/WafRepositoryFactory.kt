/*
 * Builds the WafRepository used to trigger WAF checks. When mocked, the data source is
 * WafErrorUseCase, which raises a simulated WAF error through the global error manager. Otherwise
 * it is WafRemoteDataSource, which calls the real endpoint. Either source is wrapped by the
 * DataSourceFactory for a fixed path before being given to the repository.
 */
package fr.lorveto.shared.android.network.waf

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.waf.repository.WafRemoteDataSource
import fr.lorveto.shared.android.network.waf.repository.WafRepository

class WafRepositoryFactory {
    fun createRepository(
        isMocked: Boolean,
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): WafRepository {
        val dataSourceWaf = if (isMocked) WafErrorUseCase() else WafRemoteDataSource()
        val dataSource = factory.initForFixedPath(dataSourceWaf,"")
        return WafRepository(dataSource, cacheManager, exceptionLogger)
    }
}
