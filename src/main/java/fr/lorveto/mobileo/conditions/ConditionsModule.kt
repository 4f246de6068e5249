/*
 * Builds the conditions feature's dependencies: a file store under the app cache directory, a PDF
 * repository, a conditions repository, and the view supplied at construction. Each repository sits
 * on a data source that is either a mock for its service endpoint or a real one created by the
 * data source factory. The PDF repository receives the mock switch and base URL from the caller.
 * The conditions repository reads both from the factory and picks its endpoint from the session
 * state.
 */
package fr.lorveto.mobileo.conditions

import android.content.Context
import fr.lorveto.mobileo.conditions.infrastructure.ConditionsDataSource
import fr.lorveto.mobileo.conditions.infrastructure.ConditionsRepository
import fr.lorveto.mobileo.conditions.infrastructure.ConditionsSource
import fr.lorveto.mobileo.conditions.infrastructure.ConditionsView
import fr.lorveto.mobileo.conditions.infrastructure.JsonMobileoConditions
import fr.lorveto.mobileo.conditions.infrastructure.JsonPdfDocumentResponse
import fr.lorveto.mobileo.conditions.infrastructure.PdfDocumentDataSource
import fr.lorveto.mobileo.conditions.infrastructure.PdfRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import java.io.File

class ConditionsModule(private val view: ConditionsView) {

    /**
     * Files written through this store land in the "attachment" subfolder of the context's cache
     * directory.
     */
    fun provideAttachmentWriter(context: Context) =
        FileStorage(File(context.cacheDir, "attachment"))

    fun providePdfRepository(
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        dataSourceFactory: DataSourceFactory,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        fileWriter: FileStorage
    ): PdfRepository {
        val dataSource: DataSource<String, JsonPdfDocumentResponse>
        val serviceEndpoint = ServiceEndpoint.WS_MOBILEO_PDF

        val wrappedDataSource = PdfDocumentDataSource(apimMediaHeaderGenerator)
        dataSource = if (isMocked) {
            MockDataSource.forVersion(serviceEndpoint, JsonPdfDocumentResponse::class.java)
        } else {
            // When initWithBaseUrl returns null for the given base URL, the factory is asked again
            // through initForEndpoint without that URL.
            dataSourceFactory.initWithBaseUrl(wrappedDataSource, baseUrl, serviceEndpoint)
                ?: dataSourceFactory.initForEndpoint(wrappedDataSource, serviceEndpoint)
        }
        return PdfRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            fileWriter
        )
    }

    fun provideConditionsRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        sessionRepository: SessionStore
    ): ConditionsSource {
        val dataSource: DataSource<Unit, JsonMobileoConditions>
        // An expired session selects the BPF conditions endpoint and a live one the national
        // endpoint; if reading the session state throws SessionException, the national endpoint is
        // used.
        val serviceEndpoint = try {
            if (sessionRepository.isExpired) {
                ServiceEndpoint.WS_MOBILEO_CONDITIONS_BPF
            } else {
                ServiceEndpoint.WS_MOBILEO_CONDITIONS
            }
        } catch (e: SessionStore.SessionException) {
            // National conditions by default.
            ServiceEndpoint.WS_MOBILEO_CONDITIONS
        }

        // Unlike the PDF repository, where the caller passes the switch in, the mock choice here
        // comes from the factory itself.
        val isMocked = factory.enabled
        val wrappedDataSource = ConditionsDataSource()
        dataSource = if (isMocked) {
            MockDataSource.forVersion(serviceEndpoint, JsonMobileoConditions::class.java)
        } else {
            factory.initForEndpoint(wrappedDataSource, serviceEndpoint)
        }


        // The base URL is built from the factory's server whether the mock or the real data source
        // was chosen.
        return ConditionsRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            factory.server.buildBaseUrl()
        )
    }

    /**
     * Every call returns the same view instance that was passed to the constructor.
     */
    fun provideView(): ConditionsView = view

}
