/*
 * Deletes an attachment by its id through the shared data repository. The reply body is not read:
 * transformResponse maps every response to the single DeleteAttachmentResult object.
 */
package fr.lorveto.smartcontestation.attachment.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class DeleteAttachmentRepository2(
    dataSource: DataSource<String, JsonDeleteAttachmentResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<String, JsonDeleteAttachmentResponse, DeleteAttachmentResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * A BnpNetworkException also yields DeleteAttachmentResult, so the return value does not tell
     * success from failure. Other exceptions propagate.
     */
    fun deleteAttachment(idAttachment: String): DeleteAttachmentResult =
        try {
            load(idAttachment)
        } catch (e: BnpNetworkException) {
            DeleteAttachmentResult
        }

    /**
     * Returns no cache key for any id.
     */
    override fun buildCacheKey(param: String): String? = null

    override fun transformResponse(response: JsonDeleteAttachmentResponse): DeleteAttachmentResult =
        DeleteAttachmentResult
}
