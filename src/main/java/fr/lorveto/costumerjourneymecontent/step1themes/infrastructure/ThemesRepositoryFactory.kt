/*
 * Builds the themes repository port from the caller's configuration. An HTTP data source is always
 * created first. Then either a mock source or a real one is chosen, and the real one tries a
 * base-URL setup before falling back to an endpoint-only setup. The chosen source is wrapped in
 * ThemesRepository with the given cache manager and error reporter.
 */
package fr.lorveto.costumerjourneymecontent.step1themes.infrastructure

import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesRepositoryPort
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object ThemesRepositoryFactory {
    @JvmStatic
    fun create(cacheManager: CacheManager, exceptionLogger: ErrorReporter,
               baseUrl: String, dataSourceFactory: DataSourceFactory, isMocked: Boolean,
               apimMediaHeaderGenerator: MediaHeaderGenerator,
               inMemoryCjMecontentNavigationChoicesRepository: InMemoryCjMecontentNavigationChoicesRepository): ThemesRepositoryPort {
        val httpDataSourceImpl = ThemeHttpDataSource(
                apimMediaHeaderGenerator, inMemoryCjMecontentNavigationChoicesRepository)
        var dataSource: DataSource<Unit, JsonThemeResponse>
        val serviceEndpoint: ServiceEndpoint = ServiceEndpoint.CJMECONTENT_THEMES
        // When isMocked is true, the HTTP source built above is not used; the mock answers for the
        // themes endpoint as JsonThemeResponse.
        dataSource = if (isMocked) {
            MockDataSource.forVersion(serviceEndpoint, JsonThemeResponse::class.java)
        } else {
            val baseUrlDataSource = dataSourceFactory.initWithBaseUrl(
                    httpDataSourceImpl, baseUrl, serviceEndpoint)
            // initWithBaseUrl may return null, and only then is the endpoint-only setup used.
            baseUrlDataSource
                    ?: dataSourceFactory.initForEndpoint(httpDataSourceImpl, serviceEndpoint)
        }
        // Callers see only the port interface, not the concrete repository.
        return ThemesRepository(dataSource, cacheManager, exceptionLogger)
    }
}
