/*
 * Builds the pieces that load an inquiry's documents. These are a file cache under the app cache
 * directory and a data source from a String key to JsonGedeoInquiryDocumentResponse. The data
 * source is chosen the same way as for the detail: a mock for the endpoint, or the factory with
 * the base URL first and an endpoint-only fallback. The module also keeps the DetailedInquiryView
 * it was built with.
 */
package fr.valtalia.gedeo.detailed

import android.content.Context
import fr.valtalia.gedeo.detailed.infrastructure.DetailedInquiryView
import fr.valtalia.gedeo.detailed.repository.GedeoInquiryDocumentRemoteSource
import fr.valtalia.gedeo.detailed.repository.JsonGedeoInquiryDocumentResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.io.File

class InquiryModule(val view: DetailedInquiryView) {

    companion object {}

    /**
     * The cache sits in a "suivi_demandes" subfolder of context.cacheDir, which Android may clear
     * when storage runs low.
     */
    internal fun createCache(context: Context) = FileStorage(File(context.cacheDir, "suivi_demandes"))

    internal fun createInquiryDataSource(isMocked: Boolean, factory: DataSourceFactory, baseUrl: String, apimMediaHeaderGenerator: MediaHeaderGenerator)
            : DataSource<String, JsonGedeoInquiryDocumentResponse> {
        val remoteSource = GedeoInquiryDocumentRemoteSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_BNPP_GEDEO_DETAILDEMANDEDOC

        return if (isMocked)
            MockDataSource.forVersion<String, JsonGedeoInquiryDocumentResponse>(endpoint, JsonGedeoInquiryDocumentResponse::class.java)
        else
            factory.initWithBaseUrl(remoteSource, baseUrl, endpoint) ?: factory.initForEndpoint(remoteSource, endpoint)
    }
}
