/*
 * Builds a NewCodeRepository for the API_EMAIL_CODE endpoint, with either a mock data source or a
 * real one from the given factory. The cache manager and error reporter go straight to the
 * repository, and the header generator feeds only the real data source.
 */
package fr.lorveto.fiabilisationemail.newcode

import fr.lorveto.fiabilisationemail.newcode.repository.JsonEmailNewCodeRequest
import fr.lorveto.fiabilisationemail.newcode.repository.JsonEmailNewCodeResponse
import fr.lorveto.fiabilisationemail.newcode.repository.NewCodeDataSource
import fr.lorveto.fiabilisationemail.newcode.repository.NewCodeRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class NewCodeRepositoryFactory {

    fun createRepository(isMocked: Boolean,
                         tokenFactory: DataSourceFactory,
                         cacheManager: CacheManager,
                         exceptionLogger: ErrorReporter,
                         baseUrl: String,
                         apimMediaHeaderGenerator: MediaHeaderGenerator): NewCodeRepository {

        val emailNewCodeDataSource = NewCodeDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_EMAIL_CODE
        // When isMocked is true, tokenFactory and baseUrl are not used, and the mock is typed to
        // answer with JsonEmailNewCodeResponse for this endpoint.
        val dataSource = if (isMocked) {
            MockDataSource.forVersion<JsonEmailNewCodeRequest, JsonEmailNewCodeResponse>(endpoint, JsonEmailNewCodeResponse::class.java)
        } else {
            // If binding to the explicit baseUrl yields null, the factory falls back to
            // configuring the data source from the endpoint alone.
            tokenFactory.initWithBaseUrl(emailNewCodeDataSource, baseUrl, endpoint)
                    ?: tokenFactory.initForEndpoint(emailNewCodeDataSource, endpoint)
        }

        return NewCodeRepository(dataSource, cacheManager, exceptionLogger)
    }

}
