/*
 * Builds the three keypass enrolment repositories (confirm, delete and initialize), each tied to
 * its own fixed ServiceEndpoint. Each method makes a fresh service data source and picks a
 * DataSource based on the mock flag. With the flag set, it uses a MockDataSource keyed by the
 * endpoint and the JSON response class. Otherwise it uses a factory-built source that tries the
 * base URL first and falls back to the endpoint alone. The class keeps no state, so its methods
 * can be called in any order and each call returns a new repository.
 */
package fr.lorveto.keypass.rewrite

import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.ConfirmEnrolmentDataSource
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.ConfirmEnrolmentRequest
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.ConfirmEnrolmentRepository
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.JsonKeypassConfirmEnrolmentBody
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.KeypassConfirmDataTransformer
import fr.lorveto.keypass.rewrite.repository.initenrolment.JsonKeypassInitializeEnrolmentBody
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeDataTransformer
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeEnrolmentDataSource
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeEnrolmentRepository
import fr.lorveto.keypass.rewrite.repository.supprimerenrolment.DeleteEnrolmentDataSource
import fr.lorveto.keypass.rewrite.repository.supprimerenrolment.DeleteEnrolmentRepository
import fr.lorveto.keypass.rewrite.repository.supprimerenrolment.JsonKeypassDeleteEnrolmentResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class KeypassRepositoryFactory {

    fun createConfirmEnrolmentRepository(
        dataSourceFactory: DataSourceFactory, isMocked: Boolean,
        cacheManager: CacheManager, logger: ErrorReporter,
        baseUrl: String, keypassConfirmDataTransformer: KeypassConfirmDataTransformer
    ): ConfirmEnrolmentRepository {

        val serviceDataSource = ConfirmEnrolmentDataSource()
        val endpoint = ServiceEndpoint.WS_KEYPASS_CONFIRM_ENROLMENT
        // Declared without a value so that each branch below assigns it exactly once; the type
        // parameters fix the request type as ConfirmEnrolmentRequest and the parsed response as
        // JsonKeypassConfirmEnrolmentBody.
        val dataSource: DataSource<ConfirmEnrolmentRequest, JsonKeypassConfirmEnrolmentBody>
        
        // In mock mode, dataSourceFactory, baseUrl and serviceDataSource go unused, because the
        // mock is found from the endpoint and the response class alone.
        if (isMocked) {
            dataSource = MockDataSource.forVersion(endpoint, JsonKeypassConfirmEnrolmentBody::class.java)
        } else {
            // If initWithBaseUrl returns null, initForEndpoint builds the source from the endpoint
            // alone, so the repository never receives a null data source.
            dataSource = dataSourceFactory.initWithBaseUrl(serviceDataSource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(serviceDataSource, endpoint)
        }

        // The confirm repository also gets the endpoint and the transformer, which the delete
        // repository does not take.
        return ConfirmEnrolmentRepository(dataSource, cacheManager, logger, endpoint, keypassConfirmDataTransformer)
    }

    fun createDeleteEnrolmentRepository(dataSourceFactory: DataSourceFactory, isMocked: Boolean,
                                        cacheManager: CacheManager, logger: ErrorReporter, baseUrl: String): DeleteEnrolmentRepository {

        val serviceDataSource = DeleteEnrolmentDataSource()
        val endpoint = ServiceEndpoint.WS_KEYPASS_DELETE_ENROLMENT
        // The request type here is a String, unlike the other two repositories.
        val dataSource: DataSource<String, JsonKeypassDeleteEnrolmentResponse>
        
        if (isMocked) {
            dataSource = MockDataSource.forVersion(endpoint, JsonKeypassDeleteEnrolmentResponse::class.java)
        } else {
            dataSource = dataSourceFactory.initWithBaseUrl(serviceDataSource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(serviceDataSource, endpoint)
        }

        // Only the data source, cache manager and error reporter are passed; this repository is
        // given no endpoint or transformer.
        return DeleteEnrolmentRepository(dataSource, cacheManager, logger)
    }

    fun createInitializeEnrolmentRepository(dataSourceFactory: DataSourceFactory, isMocked: Boolean,
                                            cacheManager: CacheManager, logger: ErrorReporter,
                                            baseUrl: String, keypassInitializeDataTransformer: KeypassInitializeDataTransformer
    ): KeypassInitializeEnrolmentRepository {

        val serviceDataSource = KeypassInitializeEnrolmentDataSource()
        val endpoint = ServiceEndpoint.WS_KEYPASS_INITIALIZE_ENROLMENT
        // The request type here is a Boolean, and the response is parsed into
        // JsonKeypassInitializeEnrolmentBody.
        val dataSource: DataSource<Boolean, JsonKeypassInitializeEnrolmentBody>
        
        if (isMocked) {
            dataSource = MockDataSource.forVersion(endpoint, JsonKeypassInitializeEnrolmentBody::class.java)
        } else {
            dataSource = dataSourceFactory.initWithBaseUrl(serviceDataSource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(serviceDataSource, endpoint)
        }

        return KeypassInitializeEnrolmentRepository(dataSource, cacheManager, logger, endpoint, keypassInitializeDataTransformer)
    }
}
