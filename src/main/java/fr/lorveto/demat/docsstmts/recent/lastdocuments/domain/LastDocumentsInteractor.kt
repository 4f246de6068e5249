package fr.lorveto.demat.docsstmts.recent.lastdocuments.domain

import fr.lorveto.demat.docsstmts.documentlist.common.domain.Document
import fr.lorveto.demat.docsstmts.recent.lastdocuments.data.LastDocumentsRepository
import fr.lorveto.demat.docsstmts.recent.lastdocuments.data.LastDocumentsResult

/**
 * Interactor use to uniformize access to last [Document].
 * @property repository repository providing the [Document].
 */
class LastDocumentsInteractor(
    private val repository: LastDocumentsRepository,
) {
    /**
     * Retrieve recent [Document].
     *
     * @return recent [Document] list.
     */
    fun getLastDocuments(): List<Document>? =
        when (val result = repository.fetchLastDocuments()) {
            is LastDocumentsResult.Success -> result.documentList
            is LastDocumentsResult.Failure -> null
        }
}
