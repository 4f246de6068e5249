/*
 * Fetches a base64 PDF by document id, decodes it, writes it to storage and returns a file
 * reference. The two entry points differ only in the document id they pass to load, and
 * transformResponse keeps just the content string. Any failure, whether in the network call, the
 * decoding or the write, collapses to Empty.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import android.util.Base64
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.network.repository.DataRepository

class PdfRepository(
        dataSource: DataSource<String, JsonPdfDocumentResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        private val fileWriter: FileStorage
) : DataRepository<String, JsonPdfDocumentResponse, String>(
        dataSource = dataSource,
        cacheManager = cacheManager,
        exceptionLogger = exceptionLogger
) {

    /**
     * Both loaders write under the name mobileo.pdf; catching Throwable also turns an invalid
     * base64 string, which makes Base64.decode throw IllegalArgumentException, into Empty.
     */
    fun loadAdvicePdf(): FileResult {
        return try {
            FileResult.Success(FileReference(
                    contentType = "application/pdf",
                    file = fileWriter.writeFile("mobileo.pdf", Base64.decode(load(MOBILEO_ADVICE_PDF), Base64.DEFAULT))
            ))
        } catch (t: Throwable) {
            FileResult.Empty
        }
    }

    fun loadInformationPdf(): FileResult {
        return try {
            FileResult.Success(FileReference(
                    contentType = "application/pdf",
                    file = fileWriter.writeFile("mobileo.pdf", Base64.decode(load(MOBILEO_INFORMATION_PDF), Base64.DEFAULT))
            ))
        } catch (t: Throwable) {
            FileResult.Empty
        }
    }

    /**
     * Only the base64 content string is kept, and the loaders then decode it.
     */
    override fun transformResponse(response: JsonPdfDocumentResponse): String = response.content

    override fun buildCacheKey(param: String): String? = null

    companion object {

        private const val MOBILEO_ADVICE_PDF = "MOBILEO_FICHE_CONSEIL"
        private const val MOBILEO_INFORMATION_PDF = "MOBILEO_NOTICE_INFORMATION"
    }
}
