/*
 * Assembles a ValidationRepository whose data source is either a mock built with a fixed success
 * reply or an HTTP source created from a ValidationDataSource template. The template, endpoint and
 * base URL choose how the DataSourceFactory builds the real source.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ValidationRepositoryFactory {

    fun create(
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        isMocked: Boolean,
        baseUrl: String
    ): ValidationRepository {
        // The header generator goes into the template, where it sets the Media header on every
        // request.
        val dataSourcePlaceHolder = ValidationDataSource(apimMediaHeaderGenerator)

        val endpoint = ServiceEndpoint.WS_VIRTUALCARD_SUBSCRIPTION_VALIDATION
        // Fixed success reply for the mock path, where each field holds its own name as text.
        val response = JsonVirtualCardSubscriptionValidationResponse.JsonValidationSuccess(
            idJourney = "idJourney",
            status = "status",
            idGcc = "idGcc"
        )
        val dataSource: DataSource<JsonVirtualCardSubscriptionValidationRequest, JsonVirtualCardSubscriptionValidationResponse> = when {
            isMocked -> MockDataSource2(
                service = endpoint,
                mockedResponse = response
            )
            else -> {
                val httpDataSource =
                    dataSourceFactory.initWithBaseUrl(dataSourcePlaceHolder, baseUrl, endpoint)
                // If initWithBaseUrl returns null, the elvis falls back to initForEndpoint with
                // the same template and endpoint, without the base URL.
                httpDataSource ?: dataSourceFactory.initForEndpoint(
                    dataSourcePlaceHolder,
                    endpoint
                )
            }
        }
        // Unlike the PDF repository, this repository gets no baseUrl, which is used only to build
        // the data source.
        return ValidationRepository(
            dataSource,
            cacheManager,
            exceptionLogger
        )
    }
}
