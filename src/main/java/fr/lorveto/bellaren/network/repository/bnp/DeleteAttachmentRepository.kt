/*
 * Deletes an attachment by handing its id to the inherited load. The empty transformResponse
 * discards the answer, so success shows only as the absence of an exception.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.attachment.DeleteAttachmentResponse
import fr.lorveto.core.repository.contact.ContactRemovalRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

/**
 * Deletes an attachment of a message being written, by its id (DELETE_ATTACHMENT); nothing is cached.
 */
class DeleteAttachmentRepository(
    dataSource: DataSource<String, DeleteAttachmentResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<String, DeleteAttachmentResponse, Unit>(dataSource, cacheManager, exceptionLogger),
    ContactRemovalRepository {

    override fun buildCacheKey(param: String): String? = null

    override fun transformResponse(response: DeleteAttachmentResponse) {}

    /**
     * contactId is handed unchanged to load as the DELETE_ATTACHMENT parameter, and any exception
     * load throws reaches the caller without being wrapped.
     */
    override fun deleteContact(contactId: String) {
        load(contactId)
    }
}
