/*
 * Fetches attachment details by id through the shared data repository and maps them into a
 * GetAttachmentResult. transformResponse keeps the file name and cuts the MIME type down to its
 * subtype. A BnpNetworkException from load becomes GetAttachmentFailure.
 */
package fr.lorveto.smartcontestation.attachment.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class GetAttachmentRepository2(dataSource: DataSource<String, JsonGetAttachmentResponse>,
                                        cacheManager: CacheManager,
                                        exceptionLogger: ErrorReporter) :
    DataRepository<String, JsonGetAttachmentResponse, GetAttachmentResult>(dataSource, cacheManager, exceptionLogger) {

    fun getAttachment(idAttachment: String): GetAttachmentResult =
        try {
            load(idAttachment)
        } catch (e: BnpNetworkException) {
            GetAttachmentResult.GetAttachmentFailure
        }

    override fun transformResponse(response: JsonGetAttachmentResponse): GetAttachmentResult =
        GetAttachmentResult.Success(response.fileName,
            getMimeSubtype(response.mimeType)
        )

    /**
     * Returns no cache key for any id.
     */
    override fun buildCacheKey(param: String): String? = null

    // Keeps the part after the slash, e.g. "application/pdf" -> "pdf"
    private fun getMimeSubtype(mimeType: String): String {
        // A type with no slash leaves no index 1, so this throws. With several slashes, only the
        // text between the first and second is kept, e.g. "a/b/c" -> "b".
        return mimeType.split("/")[1]
    }
}
