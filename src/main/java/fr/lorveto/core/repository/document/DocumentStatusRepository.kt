/*
 * Contract that searches with a DocumentSearchConfiguration and returns documents grouped by
 * DematSearchCriteria.ProductType instead of DocumentType.
 */
package fr.lorveto.core.repository.document

import fr.lorveto.core.entity.document.Document
import fr.lorveto.core.entity.document.DocumentSearchConfiguration
import fr.lorveto.core.interactors.demat.DematSearchCriteria
import fr.lorveto.shared.network.exception.BnpNetworkException

interface DocumentStatusRepository {
    /**
     * Failures surface as BnpNetworkException, and a ProductType absent from the map gives null on
     * lookup.
     */
    @Throws(BnpNetworkException::class)
    fun fetchStatusGroups(configuration: DocumentSearchConfiguration): Map<DematSearchCriteria.ProductType, List<Document>>
}
