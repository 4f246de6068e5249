/*
 * Removes one inbox message through the shared ResponseRepository flow. deleteItem hands the
 * message id to the inherited load, which works with the injected data source. The result type is
 * Unit, so transformResponse discards the DeleteMessageResponse, and buildCacheKey gives null for
 * every id.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.attachment.DeleteMessageResponse
import fr.lorveto.core.repository.contact.ContactItemRemovalRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

/**
 * Deletes a message of the inbox by its id (DELETE_MESSAGE); nothing is cached.
 */
class DeleteMessageRepository(
    dataSource: DataSource<String, DeleteMessageResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<String, DeleteMessageResponse, Unit>(dataSource, cacheManager, exceptionLogger),
    ContactItemRemovalRepository {

    override fun buildCacheKey(param: String): String? = null

    override fun transformResponse(response: DeleteMessageResponse) {}

    /**
     * Nothing here catches an exception from load, so any failure reaches the caller as thrown.
     */
    override fun deleteItem(itemId: String) {
        load(itemId)
    }
}
