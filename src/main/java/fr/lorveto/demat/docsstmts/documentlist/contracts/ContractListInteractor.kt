/*
 * Supplies contract documents to the shared document-list logic, and offers a filter only when a
 * year's documents carry more than one distinct account number.
 */
package fr.lorveto.demat.docsstmts.documentlist.contracts

import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentListInteractor
import fr.lorveto.demat.docsstmts.filter.data.InMemoryFilterRepository
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.Year

class ContractListInteractor(
    contractListRepository: ContractListRepository,
    inMemoryFilterRepository: InMemoryFilterRepository,
    sessionRepository: SessionStore
) : DocumentListInteractor(contractListRepository, inMemoryFilterRepository, sessionRepository) {

    override fun hasFilterableValues(year: Year?): Boolean {
        val documents = getDocuments(year)?.map { it.accountNumber }
        // The elvis binds before the comparison, so a null list counts as 0. Example: accounts A,
        // A and B give 2 distinct values and true, while no documents give false.
        return documents?.distinct()?.size ?: 0 > 1
    }

    /**
     * Marks this interactor as serving the CONTRACTS category.
     */
    override val category: DocumentCategory = DocumentCategory.CONTRACTS
}
