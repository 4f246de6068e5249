/*
 * Supplies statement documents to the shared document-list logic, and offers filtering when a
 * year's documents vary in either account number or universe.
 */
package fr.lorveto.demat.docsstmts.documentlist.statements

import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentListInteractor
import fr.lorveto.demat.docsstmts.filter.data.InMemoryFilterRepository
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.Year

class StatementListInteractor(
    statementListRepository: StatementListRepository,
    inMemoryFilterRepository: InMemoryFilterRepository,
    sessionRepository: SessionStore
) :
    DocumentListInteractor(statementListRepository, inMemoryFilterRepository, sessionRepository) {

    override fun hasFilterableValues(year: Year?): Boolean {
        val documents = getDocuments(year)
        val accNumbers = documents?.map { it.accountNumber }?.distinct()
        val universes = documents?.map { it.universe }?.distinct()
        // Each side's elvis binds before its comparison, and either test alone is enough. Example:
        // one account with universes P and Q gives true, while null documents make both sizes 0
        // and the result false.
        return accNumbers?.size ?: 0 > 1 || universes?.size ?: 0 > 1
    }

    override val category: DocumentCategory = DocumentCategory.STATEMENTS


}
