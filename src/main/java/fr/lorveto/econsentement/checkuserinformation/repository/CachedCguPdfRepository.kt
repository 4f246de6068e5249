/*
 * Fetches the CGU PDF bytes through the shared data repository, writes them to a local file and
 * wraps that file in a PDF file reference. Network errors and file-writing errors both become the
 * same Failure result, so callers cannot tell them apart.
 */
package fr.lorveto.econsentement.checkuserinformation.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.io.IOException

class CachedCguPdfRepository(
        dataSource: DataSource<String, ByteArray>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        private val fileWriter: FileStorage
) : DataRepository<String, ByteArray, ByteArray>(dataSource, cacheManager, exceptionLogger), CguPdfRepository {
	
	companion object {
		private const val PDF_FILE_NAME = "econsentement_cgu.pdf"
		private const val MIME_TYPE_PDF = "application/pdf"
	}
	
	/**
	 * Bytes are kept exactly as received, with no parsing between the data source and the file.
	 */
	override fun transformResponse(response: ByteArray): ByteArray {
		return response
	}
	
	override fun loadCguPdf(idGcc: String): CguPdfResult {
		return try {
			val contentByteArray = load(idGcc)
			val fileReference = FileReference(
				MIME_TYPE_PDF, fileWriter.writeFile(PDF_FILE_NAME, contentByteArray)
			)
			CguPdfResult.Success(fileReference)
		} catch (exception: BnpNetworkException) {
			CguPdfResult.Failure
		} catch (ioExeption: IOException) {
			CguPdfResult.Failure
		}
	}
	
	override fun buildCacheKey(param: String): String {
		// The key is the endpoint key, an underscore and the id, so param 42 gives "<key>_42".
		return "${ServiceEndpoint.ECONSENTEMENT_CGU.key}_$param"
	}
	
}
