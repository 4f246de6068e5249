/*
 * Builds the two data sources for the consent confirmation flow: one posts the consent
 * confirmation, the other reads the redirect URL. Each method returns a mock source for its
 * service endpoint when isMocked is true. Otherwise it hands a new real source to the factory,
 * first with the given base URL.
 */
package fr.lorveto.app2app.aisp.confirmation

import fr.lorveto.app2app.aisp.confirmation.infrastructure.ConfirmationView
import fr.lorveto.app2app.aisp.confirmation.repository.ConsentConfirmationDataSource
import fr.lorveto.app2app.aisp.confirmation.repository.JsonApp2AppConsentConfirmationResponse
import fr.lorveto.app2app.aisp.confirmation.repository.App2AppConsentConfirmationRequest
import fr.lorveto.app2app.aisp.confirmation.repository.RedirectionDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ConfirmationDataSourceProvider(val view: ConfirmationView) {

    fun createConsentConfirmationDataSource(
        baseUrl: String,
        isMocked: Boolean,
        headerGenerator: MediaHeaderGenerator,
        factory: DataSourceFactory
    ): DataSource<App2AppConsentConfirmationRequest, JsonApp2AppConsentConfirmationResponse> {
        val dataSource = ConsentConfirmationDataSource(headerGenerator)
        val endpoint = ServiceEndpoint.API_APP2APP_CONSENT_CONFIRMATION
        return if (isMocked) {
            // The mock is typed to the JSON response class so that it matches the declared
            // DataSource output type.
            MockDataSource.forVersion(endpoint, JsonApp2AppConsentConfirmationResponse::class.java)
        } else {
            // If initWithBaseUrl returns null for any reason, the same source and endpoint are
            // passed to initForEndpoint instead.
            factory.initWithBaseUrl(dataSource, baseUrl, endpoint)
                ?: factory.initForEndpoint(dataSource, endpoint)
        }
    }

    fun createRedirectionDataSource(
        baseUrl: String,
        isMocked: Boolean,
        factory: DataSourceFactory
    ): DataSource<String, String?> {
        val dataSource = RedirectionDataSource()
        val endpoint = ServiceEndpoint.API_APP2APP_CONSENT_REDIRECTION
        return if (isMocked) {
            // The mock yields a String, which fits the String? output type of the redirection
            // source.
            MockDataSource.forVersion(endpoint, String::class.java)
        } else {
            factory.initWithBaseUrl(dataSource, baseUrl, endpoint)
                ?: factory.initForEndpoint(dataSource, endpoint)
        }
    }
}
