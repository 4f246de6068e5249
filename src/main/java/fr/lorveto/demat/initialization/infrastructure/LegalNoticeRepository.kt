/*
 * Downloads a legal notice PDF and saves it as a file for the specimen source contract.
 * fetchSpecimen calls the data source directly, writes the bytes through FileStorage under one
 * fixed name and wraps the result in a FileReference typed application/pdf. Download failures and
 * write failures are both turned into SimpleNetworkException, each with its own message.
 */
package fr.lorveto.demat.initialization.infrastructure

import fr.lorveto.demat.subscription.validation.infrastructure.SpecimenSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.network.exception.SimpleNetworkException
import java.io.File
import java.io.IOException

internal class LegalNoticeRepository(dataSource: DataSource<String, ByteArray>,
                                     cacheManager: CacheManager,
                                     exceptionLogger: ErrorReporter,
                                     private val fileWriter: FileStorage) :
  DataRepository<String, ByteArray, FileReference>(dataSource, cacheManager, exceptionLogger),
  SpecimenSource {

  /**
   * Returns null for every param. fetchSpecimen below calls dataSource.execute itself, not through
   * the repository's cache key.
   */
  override fun buildCacheKey(param: String): String? {
    return null
  }

  override fun fetchSpecimen(param: String): FileReference {
    return try {
      saveLegalNoticePdf(dataSource.execute(param))
    } catch (e: DataSource.NetworkException) {
      throw SimpleNetworkException("can't get pdf from url")
    } catch (e: IOException) {
      throw SimpleNetworkException("can't write pdf file reference")
    }
  }

  private fun saveLegalNoticePdf(response: ByteArray): FileReference {
    // Every call uses the same PDF_NAME, so all fetches write to one file name.
    val file: File = fileWriter.writeFile(PDF_NAME, response)
    return FileReference("application/pdf", file)
  }

  companion object {
    private const val PDF_NAME = "legal_notice.pdf"
  }
}
