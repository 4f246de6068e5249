/*
 * Builds the email creation and modification repositories for the validation step, each wrapping a
 * data source for the shared creation/modification endpoint. Both methods take the same path: when
 * isMocked, a mock source typed on the shared JSON response replaces the remote one; otherwise the
 * factory first tries to bind the remote source to baseUrl and, on a null result, binds it to the
 * endpoint's default. The cache manager, error reporter and cialSign pass straight through to the
 * repository.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation

import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.JsonEmailCreationModificationResponse
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation.CreationRemoteDataSource
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation.EmailCreationRepository
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.EmailModificationDataSource
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.EmailModificationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class EmailValidationRepositoryFactory {

    fun createCreationRepository(
            isMocked: Boolean,
            tokenFactory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            baseUrl: String,
            apimMediaHeaderGenerator: MediaHeaderGenerator,
            cialSign: String
    ): EmailCreationRepository {
        // Built before the branch, but only the non-mocked path hands it to the factory.
        val dataSource = CreationRemoteDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_EMAIL_CREATION_MODIFICATION

        // Falls back to the default data source when none is bound to the base URL
        val creationDataSource = if(isMocked)
            // The mock ignores tokenFactory, baseUrl and the header generator; only the endpoint
            // and the response type select it.
            MockDataSource.forVersion(endpoint, JsonEmailCreationModificationResponse::class.java)
        else
            tokenFactory.initWithBaseUrl(dataSource, baseUrl, endpoint)
                    ?: tokenFactory.initForEndpoint(dataSource, endpoint)

        return EmailCreationRepository(creationDataSource, cacheManager, exceptionLogger, cialSign)
    }

    fun createModificationRepository(
            isMocked: Boolean,
            tokenFactory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            baseUrl: String,
            apimMediaHeaderGenerator: MediaHeaderGenerator,
            cialSign: String
    ): EmailModificationRepository {
        val dataSource = EmailModificationDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_EMAIL_CREATION_MODIFICATION

        // Same selection as for creation: both repositories target the same endpoint and share the
        // mock response type, so only the wrapped data source class differs.
        val modificationDataSource = if(isMocked)
            MockDataSource.forVersion(endpoint, JsonEmailCreationModificationResponse::class.java)
        else
            tokenFactory.initWithBaseUrl(dataSource, baseUrl, endpoint)
                    ?: tokenFactory.initForEndpoint(dataSource, endpoint)


        return EmailModificationRepository(modificationDataSource, cacheManager, exceptionLogger, cialSign)
    }

}
