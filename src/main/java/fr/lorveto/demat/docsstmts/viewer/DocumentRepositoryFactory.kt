/*
 * Builds the two document repositories used by the viewer: one for BPF files and one for archived
 * PDFs. Both store files in the same "releves" folder under the app cache directory. Both switch
 * on the data source factory's isEnabled flag. When the flag is set, they return a mock repository
 * that serves "application/pdf" from that storage. Otherwise, they return a network repository
 * whose byte source is bound to a service endpoint and which shares the given cookie store, cache
 * manager and error reporter.
 */
package fr.lorveto.demat.docsstmts.viewer

import android.content.Context
import fr.lorveto.core.repository.document.DocumentArchiveRepository
import fr.lorveto.core.repository.document.DocumentFileRepository
import fr.lorveto.bellaren.mock.MockDocumentRepository
import fr.lorveto.bellaren.mock.MockSpecimenRepository
import fr.lorveto.bellaren.network.repository.bnp.BnpBpfDocumentRepository
import fr.lorveto.bellaren.network.repository.bnp.BnpPdfDocumentRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DocumentBytesDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DocumentDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.io.File
import java.net.CookieStore

class DocumentRepositoryFactory {
    /**
     * Each call creates its own FileStorage, but over the same folder as the sibling method, so
     * both repositories point at the same cached files.
     */
    fun createBpfDocumentRepository(
        context: Context,
        factory: DataSourceFactory,
        cookieStore: CookieStore,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): DocumentFileRepository = FileStorage(File(context.cacheDir, "releves")).let { storage ->
        if (factory.isEnabled) {
            // With the flag set, the cookie store, cache manager and error reporter are not used.
            MockSpecimenRepository(storage, "application/pdf")
        } else {
            // Uses DocumentDataSource with the BPF PDF endpoint, unlike the archive repository
            // below.
            BnpBpfDocumentRepository(
                bytesDataSource = factory.initForEndpoint(
                    dataSource = DocumentDataSource(cookieStore),
                    service = ServiceEndpoint.DEMAT_DOCUMENT_BPF_PDF
                ),
                cacheManager = cacheManager,
                storage = storage,
                crashComponent = exceptionLogger
            )
        }
    }

    fun createPdfDocumentRepository(
        context: Context,
        factory: DataSourceFactory,
        cookieStore: CookieStore,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): DocumentArchiveRepository = FileStorage(File(context.cacheDir, "releves")).let { storage ->
        if (factory.isEnabled) {
            // Same flag check as above, but returns the document mock rather than the specimen
            // mock.
            MockDocumentRepository(storage, "application/pdf")
        } else {
            // Uses DocumentBytesDataSource with the plain PDF endpoint.
            BnpPdfDocumentRepository(
                bytesDataSource = factory.initForEndpoint(
                    dataSource = DocumentBytesDataSource(cookieStore),
                    service = ServiceEndpoint.DEMAT_DOCUMENT_PDF
                ),
                cacheManager = cacheManager,
                storage = storage,
                crashComponent = exceptionLogger
            )
        }
    }
}
