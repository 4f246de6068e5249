/*
 * Chooses the inquiries data source. When isMocked is set, it returns a mock tied to the
 * API_BNPP_GEDEO_MURDEMANDE endpoint version; otherwise it returns a GedeoInquiriesDataSource
 * wired through the given DataSourceFactory.
 */
package fr.valtalia.gedeo.inquiry

import fr.valtalia.gedeo.inquiry.infrastructure.InquiryView
import fr.valtalia.gedeo.inquiry.repository.GedeoInquiriesDataSource
import fr.valtalia.gedeo.inquiry.repository.JsonGedeoInquiriesResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class InquiryDataSourceFactory(val view: InquiryView) {
    fun createDataSource(
        isMocked: Boolean,
        factory: DataSourceFactory,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<Unit, JsonGedeoInquiriesResponse> {
        val inquiryRemoteSource = GedeoInquiriesDataSource(
            apimMediaHeaderGenerator
        )
        // One endpoint constant selects both the mock data and the remote endpoint, so both
        // branches target the same service.
        val version = ServiceEndpoint.API_BNPP_GEDEO_MURDEMANDE

        return if (isMocked) {
            MockDataSource.forVersion(version, JsonGedeoInquiriesResponse::class.java)
        } else {
            // initWithBaseUrl is tried first with the caller's baseUrl; when it returns null,
            // initForEndpoint sets up the same remote source from the endpoint version alone.
            factory.initWithBaseUrl(inquiryRemoteSource, baseUrl, version)
                ?: factory.initForEndpoint(inquiryRemoteSource, version)
        }
    }
}
