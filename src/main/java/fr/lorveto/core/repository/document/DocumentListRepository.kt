/*
 * Contract that fetches every document with no parameters, failing with either declared document
 * exception.
 */
package fr.lorveto.core.repository.document

import fr.lorveto.core.entity.document.Document

interface DocumentListRepository {
    @Throws(DocumentMessageException::class, DocumentCauseException::class)
    fun fetchList(): List<Document>
}
