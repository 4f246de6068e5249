/*
 * Fetches an account's RIB as a PDF through the inherited load, keyed by account id.
 * transformResponse unwraps the nested response into a RawFile holding a content type and the
 * binary document.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.file.RawFile
import fr.lorveto.bellaren.network.model.bnp.rib.pdf.RibPdfResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.SimpleNetworkException

class RibPdfRepository(
    dataSource: DataSource<String, RibPdfResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<String, RibPdfResponse, RawFile>(dataSource, cacheManager, exceptionLogger),
    fr.lorveto.core.repository.rib.pdf.RibPdfRepository {

    /**
     * This type is used when the response leaves contentType null.
     */
    private val defaultContentType = "application/pdf"

    override fun transformResponse(response: RibPdfResponse): RawFile {
        // Each missing level of the response raises a SimpleNetworkException with its own message,
        // so a failure shows whether the data, the PDF block or the document bytes were absent.
        val responseData = response.data ?: throw SimpleNetworkException("no data")
        val pdfData = responseData.ribPDF ?: throw SimpleNetworkException("no pdf")
        val binary = pdfData.documentPDF ?: throw SimpleNetworkException("empty pdf")
        val type = pdfData.contentType ?: defaultContentType
        return RawFile(type, binary)
    }

    override fun getRibPdf(accountId: String): RawFile = load(accountId)

    /**
     * Returns null for every account id instead of deriving a key from the parameter.
     */
    override fun buildCacheKey(param: String): String? = null
}
