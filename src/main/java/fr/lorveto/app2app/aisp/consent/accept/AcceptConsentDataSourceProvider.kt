/*
 * Builds the data source for the accept-consent request. When isMocked is set it is a mock tied to
 * the consent endpoint version. Otherwise it is a real source that wraps AcceptConsentRemoteSource
 * and is configured by the given factory.
 */
package fr.lorveto.app2app.aisp.consent.accept

import fr.lorveto.app2app.aisp.consent.accept.repository.AcceptConsentRemoteSource
import fr.lorveto.app2app.aisp.consent.accept.repository.JsonApp2AppAcceptConsentResponse
import fr.lorveto.app2app.aisp.consent.repository.App2AppConsentRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object AcceptConsentDataSourceProvider {

    @JvmStatic
    fun createDataSource(
        baseUrl: String,
        factory: DataSourceFactory,
        isMocked: Boolean,
        headerGenerator: MediaHeaderGenerator
    ): DataSource<App2AppConsentRequest, JsonApp2AppAcceptConsentResponse> {
        val acceptConsentRemoteSource = AcceptConsentRemoteSource(headerGenerator)
        return if (isMocked) {
            MockDataSource.forVersion(
                ServiceEndpoint.API_APP2APP_CONSENT,
                JsonApp2AppAcceptConsentResponse::class.java
            )
        } else {
            val dataSourceWithBaseUrl =
                factory.initWithBaseUrl(acceptConsentRemoteSource, baseUrl, ServiceEndpoint.API_APP2APP_CONSENT)
            // If the factory returns null for the supplied base URL, the source is set up from the
            // endpoint alone instead, so both real paths bind to API_APP2APP_CONSENT.
            dataSourceWithBaseUrl ?: factory.initForEndpoint(acceptConsentRemoteSource, ServiceEndpoint.API_APP2APP_CONSENT)
        }
    }
}
