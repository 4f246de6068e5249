/*
 * Contract that searches documents with a DocumentSearchConfiguration and returns them grouped by
 * DematSearchCriteria.DocumentType.
 */
package fr.lorveto.core.repository.document

import fr.lorveto.core.entity.document.Document
import fr.lorveto.core.entity.document.DocumentSearchConfiguration
import fr.lorveto.core.interactors.demat.DematSearchCriteria
import fr.lorveto.shared.network.exception.BnpNetworkException

interface DocumentGroupRepository {
    /**
     * Each key maps to its own document list, and a type missing from the map gives null on
     * lookup, not an empty list.
     */
    @Throws(BnpNetworkException::class)
    fun fetchGroupedDocuments(configuration: DocumentSearchConfiguration): Map<DematSearchCriteria.DocumentType, List<Document>>
}
