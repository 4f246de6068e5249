package fr.lorveto.demat.docsstmts.documentlist.advices

import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentListInteractor
import fr.lorveto.demat.docsstmts.filter.data.InMemoryFilterRepository
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.Year

/**
 * Interactor that get numerical advices
 */
class AdviceListInteractor(
    adviceListRepository: AdviceListRepository,
    inMemoryFilterRepository: InMemoryFilterRepository,
    sessionRepository: SessionStore
) : DocumentListInteractor(
    adviceListRepository,
    inMemoryFilterRepository,
    sessionRepository
) {

    /**
     * Tells the shared DocumentListInteractor which category this list handles.
     */
    override val category: DocumentCategory = DocumentCategory.ADVICES

    /**
     * Advices offer nothing to filter on, whatever year is given, including null.
     */
    override fun hasFilterableValues(year: Year?): Boolean = false
}
