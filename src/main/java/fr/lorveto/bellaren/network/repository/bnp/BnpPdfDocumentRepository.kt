/*
 * Exports an archived document as a stored PDF. exportFile runs the inherited load, and
 * transformToEntity writes the returned bytes to a file named after the document id, always typed
 * application/pdf. A storage IOException and a BnpNetworkException are both rethrown as
 * DocumentDownloadException, so the caller handles a single failure type.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.document.DocumentPdfConfiguration
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.DocumentDownloadException
import fr.lorveto.core.repository.document.DocumentArchiveRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.io.IOException

/**
 * Downloads the PDF of an archived document (DEMAT_DOCUMENT_PDF) and writes it to [storage] under the document's id; nothing is cached.
 */
class BnpPdfDocumentRepository(
    bytesDataSource: DataSource<DocumentPdfConfiguration, ByteArray>,
    cacheManager: CacheManager,
    private val storage: FileStorage,
    crashComponent: ErrorReporter
) : DataRepository<DocumentPdfConfiguration, ByteArray, FileReference>(bytesDataSource, cacheManager, crashComponent),
    DocumentArchiveRepository {

    override fun buildCacheKey(param: DocumentPdfConfiguration): String? = null

    override fun transformToEntity(param: DocumentPdfConfiguration, response: ByteArray): FileReference = try {
        // For a document id of "A7", the file is "A7.pdf". The data source delivers bare bytes
        // with no header, so the MIME type is set here.
        FileReference("application/pdf", storage.writeFile(param.document.id + ".pdf", response))
    } catch (e: IOException) {
        throw DocumentDownloadException(e)
    }

    override fun exportFile(configuration: DocumentPdfConfiguration): FileReference = try {
        load(configuration)
    } catch (e: BnpNetworkException) {
        throw DocumentDownloadException(e)
    }
}
