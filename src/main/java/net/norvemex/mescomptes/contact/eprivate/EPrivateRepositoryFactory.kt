/*
 * Builds the contact-expert repository for the e-private contacts endpoint. It uses a mock data
 * source when mocked and a network one otherwise, and wraps it with the cache manager and error
 * reporter.
 */
package net.norvemex.mescomptes.contact.eprivate

import fr.lorveto.core.repository.eprivate.ContactExpertRepository
import fr.lorveto.bellaren.network.repository.bnp.EPrivateContactRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.JsonEPrivateContactsResponse
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.PrivateContactsDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class EPrivateRepositoryFactory {
    
    fun createRepository(cacheManager: CacheManager,
                         dataSourceFactory: DataSourceFactory,
                         baseUrl: String,
                         isMocked: Boolean,
                         exceptionLogger: ErrorReporter): ContactExpertRepository {
        
        // The same parser instance is passed to both network initialisers below.
        val dataSourceManager = PrivateContactsDataSource()
        val serviceEndPoint = ServiceEndpoint.EPRIVATE_CONTACTS
        // Example: with isMocked false, if initWithBaseUrl returns null, the code falls back to
        // initForEndpoint, which uses the endpoint without the given base URL.
        val dataSource: DataSource<Unit, JsonEPrivateContactsResponse> =
            if ( isMocked ) {
                // The mock is looked up by endpoint and decoded into the JSON response type,
                // ignoring baseUrl and the factory.
                MockDataSource.forVersion(serviceEndPoint, JsonEPrivateContactsResponse::class.java)
            } else {
                dataSourceFactory.initWithBaseUrl(dataSourceManager, baseUrl, serviceEndPoint)
                    ?: dataSourceFactory.initForEndpoint(dataSourceManager, serviceEndPoint)
            }
        
        return EPrivateContactRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger)
        
    }
    
}
