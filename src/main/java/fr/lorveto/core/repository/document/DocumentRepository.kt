/*
 * Contract that searches with a DocumentSearchConfiguration and returns a flat list, while the
 * group and status repositories take the same configuration type but return maps.
 */
package fr.lorveto.core.repository.document

import fr.lorveto.core.entity.document.Document
import fr.lorveto.core.entity.document.DocumentSearchConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException

interface DocumentRepository {
    @Throws(BnpNetworkException::class)
    fun fetchDocuments(configuration: DocumentSearchConfiguration): List<Document>
}
