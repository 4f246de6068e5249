/*
 * Outcome of a document-list load: mapped documents on success, or a stateless failure.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.data

import fr.lorveto.demat.docsstmts.documentlist.common.domain.Document

sealed interface DocumentListResult {
    data class Success(val documentList: List<Document>) : DocumentListResult
    object Failure : DocumentListResult
}
