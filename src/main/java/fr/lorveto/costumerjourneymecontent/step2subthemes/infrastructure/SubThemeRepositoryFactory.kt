/*
 * Builds the sub-themes repository. A live APIM data source is created first, bound to the
 * navigation choices that supply the customer market. Then either a mock data source or the live
 * one, bound to the sub-themes endpoint, is chosen by isMocked. The chosen source is wrapped in
 * the repository together with the cache manager and error reporter.
 */
package fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure

import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.SubThemesRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object SubThemeRepositoryFactory {
    @JvmStatic
    fun createSubThemeRepository(cacheManager: CacheManager,
                              exceptionLogger: ErrorReporter,
                              baseUrl: String,
                              dataSourceFactory: fr.lorveto.shared.android.network.datasource.DataSourceFactory,
                              isMocked: Boolean,
                              apimMediaHeaderGenerator: MediaHeaderGenerator,
                              inMemoryCjMecontentNavigationChoicesRepository: InMemoryCjMecontentNavigationChoicesRepository) : SubThemesRepository {
        val apimDataSource = SubThemeApiDataSource(apimMediaHeaderGenerator, inMemoryCjMecontentNavigationChoicesRepository)
        // When isMocked is true, the mock registered for the sub-themes endpoint answers instead
        // of the network.
        val dataSource: fr.lorveto.shared.android.network.datasource.DataSource<String, JsonSubThemeResponse> = if (isMocked) {
            MockDataSource.forVersion(ServiceEndpoint.CJMECONTENT_SUB_THEMES, JsonSubThemeResponse::class.java)

        } else {
            // If initWithBaseUrl returns null, the data source is set up from the endpoint alone,
            // without the given baseUrl.
            dataSourceFactory.initWithBaseUrl(apimDataSource, baseUrl, ServiceEndpoint.CJMECONTENT_SUB_THEMES)
                    ?: dataSourceFactory.initForEndpoint(apimDataSource, ServiceEndpoint.CJMECONTENT_SUB_THEMES)

        }

        return  SubThemeRepositoryImpl(dataSource, cacheManager, exceptionLogger)
    }


}
