/*
 * Builds the data source that fetches an inquiry's detail, keyed by String, into a
 * JsonGedeoDetailInquiryResponse. A flag chooses between a mock tied to the endpoint and a real
 * source built by the factory.
 */
package fr.valtalia.gedeo.detailed

import fr.valtalia.gedeo.detailed.repository.GedeoDetailInquiryRemoteSource
import fr.valtalia.gedeo.detailed.repository.JsonGedeoDetailInquiryResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

internal class DetailModule {

    internal fun createDetailDataSource(isMocked: Boolean, factory: DataSourceFactory, baseUrl: String, apimMediaHeaderGenerator: MediaHeaderGenerator)
            : DataSource<String, JsonGedeoDetailInquiryResponse> {
        val remoteSource = GedeoDetailInquiryRemoteSource(apimMediaHeaderGenerator = apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_BNPP_GEDEO_DETAILDEMANDE

        // The remote source built above is used only in the non-mocked branch. The mock needs only
        // the endpoint and the response class.
        return if (isMocked)
            MockDataSource.forVersion<String, JsonGedeoDetailInquiryResponse>(endpoint, JsonGedeoDetailInquiryResponse::class.java)
        else
            factory.initWithBaseUrl(remoteSource, baseUrl, endpoint) ?: factory.initForEndpoint(remoteSource, endpoint)
    }
}
