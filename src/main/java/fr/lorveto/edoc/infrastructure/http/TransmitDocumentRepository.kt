/*
 * Implements TransmitDocumentInteractor on top of CachedRepository. transmitDocument passes the
 * request to the inherited fetchAndTransform with a null second argument and
 * IdentityBooleanMapper, so the Boolean produced by the DataSource comes back unchanged. Any
 * NetworkException raised along the way reaches the caller.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.edoc.interactor.TransmitDocumentInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository

class TransmitDocumentRepository(
    datasource: DataSource<TransmitDocumentRequest, Boolean>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<TransmitDocumentRequest, Boolean>(datasource, cacheManager, exceptionLogger), TransmitDocumentInteractor {

    override fun transmitDocument(param: TransmitDocumentRequest): Boolean = fetchAndTransform(param, null, IdentityBooleanMapper)

    object IdentityBooleanMapper : (Boolean) -> Boolean {
        override fun invoke(p1: Boolean): Boolean = p1
    }
}
