/*
 * Wraps the terms download so callers get a TermsPdfResult instead of an exception. fetchTermsPdf
 * runs the inherited load. transformResponse hands the raw stream to TempPdfWriter.writePdfToCache
 * and maps the write outcome to Success, holding the file and the service URL, or to Failure.
 */
package fr.lorveto.bellaren.paylib.activation.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.android.util.TempPdfWriter
import fr.lorveto.shared.android.util.TempPdfWriter.PdfWriteResult
import fr.lorveto.shared.network.exception.BnpNetworkException

class TermsPdfRepository(
    dataSource: DataSource<Unit, RawTermsPdfResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val fileWriter: TempPdfWriter,
) : DataRepository<Unit, RawTermsPdfResponse, TermsPdfResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun fetchTermsPdf(): TermsPdfResult {
        return try {
            load(Unit)
        } catch (e: BnpNetworkException) {
            // A BnpNetworkException ends in the same Failure as a failed file write, so callers
            // cannot tell the two causes apart.
            TermsPdfResult.Failure
        }

    }

    override fun transformResponse(response: RawTermsPdfResponse): TermsPdfResult {
        val writeResult = fileWriter.writePdfToCache(response.data)
        return when (writeResult) {
            PdfWriteResult.Failure -> TermsPdfResult.Failure
            is PdfWriteResult.Success -> TermsPdfResult.Success(writeResult.file, response.serviceUri.toString())
        }
    }

    override fun buildCacheKey(param: Unit): String? {
        // No cache key is given for the single Unit request.
        return null
    }
}
