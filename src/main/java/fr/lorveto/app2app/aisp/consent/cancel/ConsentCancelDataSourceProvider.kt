/*
 * Builds the two data sources the consent-cancel flow needs: one for the consent redirection
 * endpoint, taking a String and returning a nullable String, and one for the SCA cancel endpoint,
 * taking a String and returning Unit. Both methods make the same choice: a mock bound to the
 * endpoint when isMocked is set, otherwise the factory's base-URL variant, falling back to the
 * endpoint-only variant when that returns null.
 */
package fr.lorveto.app2app.aisp.consent.cancel

import fr.lorveto.app2app.aisp.confirmation.repository.RedirectionDataSource
import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelView
import fr.lorveto.app2app.aisp.consent.cancel.repository.ScaCancelRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ConsentCancelDataSourceProvider(val view: ConsentCancelView) {

    fun createConsentDataSource(baseUrl: String, factory: DataSourceFactory, isMocked: Boolean): DataSource<String, String?> {
        return RedirectionDataSource().let {
            if (isMocked) MockDataSource.forVersion(ServiceEndpoint.API_APP2APP_CONSENT_REDIRECTION, String::class.java)
            else factory.initWithBaseUrl(it, baseUrl, ServiceEndpoint.API_APP2APP_CONSENT_REDIRECTION)
                    ?: factory.initForEndpoint(it, ServiceEndpoint.API_APP2APP_CONSENT_REDIRECTION)
        }
    }

    /**
     * The mock is typed with Unit so it matches the DataSource<String, Unit> that
     * ScaCancelRepository expects.
     */
    fun createScaCancelDataSource(baseUrl: String, factory: DataSourceFactory, isMocked: Boolean,
                                  headerGenerator: MediaHeaderGenerator): DataSource<String, Unit> {
        return ScaCancelRequest(headerGenerator).let {
            if (isMocked) MockDataSource.forVersion(ServiceEndpoint.API_SCA_CANCEL, Unit::class.java)
            else factory.initWithBaseUrl(it, baseUrl, ServiceEndpoint.API_SCA_CANCEL)
                    ?: factory.initForEndpoint(it, ServiceEndpoint.API_SCA_CANCEL)
        }
    }
}
