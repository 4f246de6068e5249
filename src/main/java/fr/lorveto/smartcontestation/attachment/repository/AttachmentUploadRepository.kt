/*
 * Uploads a file through the shared data repository and turns the JSON reply into an
 * AddAttachmentResult. uploadAttachment calls load with the file, and transformResponse wraps the
 * response's idAttachment in a Success.
 */
package fr.lorveto.smartcontestation.attachment.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.io.File

class AttachmentUploadRepository(dataSource: DataSource<File, JsonAddAttachmentResponse>,
                                          cacheManager: CacheManager,
                                          exceptionLogger: ErrorReporter) :
    DataRepository<File, JsonAddAttachmentResponse, AddAttachmentResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Only BnpNetworkException is caught and reported as AddAttachmentFailure, so a network
     * failure never reaches the caller as an exception. Any other exception type still propagates.
     */
    fun uploadAttachment(request: File): AddAttachmentResult {
        try {
            return load(request)
        } catch (e: BnpNetworkException) {
            return AddAttachmentResult.AddAttachmentFailure
        }
    }

    override fun transformResponse(response: JsonAddAttachmentResponse): AddAttachmentResult =
        response.run {
            AddAttachmentResult.Success(idAttachment)
        }

    // Uploads are never cached
    override fun buildCacheKey(param: File): String? = null
}
