/*
 * Wires a CustomerInformationRepository for the customer-information endpoint. When isMocked is
 * true, a mock source decoding JsonOnePrevSolutionCustomerInformationResponse stands in for the
 * network. Otherwise the CustomerInformationDataSource, built from the media header generator, is
 * handed to the factory. The cache manager, error reporter, request builder and shared holder go
 * straight to the repository.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.di

import fr.lorveto.oneprev.oneprevsolution.customerinformation.data.CustomerInformationDataSource
import fr.lorveto.oneprev.oneprevsolution.customerinformation.data.CustomerInformationRepository
import fr.lorveto.oneprev.oneprevsolution.customerinformation.data.CustomerInformationRequestBuilder
import fr.lorveto.oneprev.oneprevsolution.customerinformation.data.JsonOnePrevSolutionCustomerInformationResponse
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CustomerInformationModule {
    fun createCustomerInformationRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        isMocked: Boolean,
        requestBodyBuilder: CustomerInformationRequestBuilder,
        inMemoryOnePrevSolutionRepository: InitPrevoyanceHolder,
    ) = CustomerInformationRepository(
        dataSource = CustomerInformationDataSource(apimMediaHeaderGenerator).let { headerDataSource ->
            ServiceEndpoint.API_PREVOYANCE_CUSTOMER_INFORMATIONS.run {
                // In the mock branch the header data source is built but never used, and the mock
                // is created for this endpoint.
                if (isMocked) {
                    MockDataSource.forVersion(this, JsonOnePrevSolutionCustomerInformationResponse::class.java)
                } else {
                    // The explicit baseUrl is tried first; when initWithBaseUrl yields null, the
                    // factory resolves the source from the endpoint alone.
                    factory.initWithBaseUrl(headerDataSource, baseUrl, this) ?: factory.initForEndpoint(headerDataSource, this)
                }
            }
        },
        cacheManager = cacheManager,
        exceptionLogger = exceptionLogger,
        requestBodyBuilder = requestBodyBuilder,
        inMemoryOnePrevSolutionRepository = inMemoryOnePrevSolutionRepository,
    )
}
