/*
 * Result of the recent-documents fetch: either the mapped document list or a failure that carries
 * no data.
 */
package fr.lorveto.demat.docsstmts.recent.lastdocuments.data

import fr.lorveto.demat.docsstmts.documentlist.common.domain.Document

sealed interface LastDocumentsResult {
    data class Success(val documentList: List<Document>) : LastDocumentsResult

    object Failure : LastDocumentsResult
}
