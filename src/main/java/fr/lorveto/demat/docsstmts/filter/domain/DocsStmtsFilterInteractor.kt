/*
 * Builds the choices shown in the document filter and remembers the user's picks. For a category
 * and a year, it fetches documents through the matching list interactor. It turns their distinct
 * universes into filter items, and for statements also their distinct account numbers, checking
 * those already stored in the in-memory repository. saveFilters writes new picks back to that
 * repository, so the next buildFilter call shows them as checked.
 */
package fr.lorveto.demat.docsstmts.filter.domain

import android.content.res.Resources
import fr.lorveto.demat.StringResources
import fr.lorveto.demat.docsstmts.documentlist.advices.AdviceListInteractor
import fr.lorveto.demat.docsstmts.documentlist.common.domain.Document
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.documentlist.contracts.ContractListInteractor
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListInteractor
import fr.lorveto.demat.docsstmts.filter.data.InMemoryFilterRepository
import org.threeten.bp.Year

class DocsStmtsFilterInteractor(
    private val statementListInteractor: StatementListInteractor,
    private val contractListInteractor: ContractListInteractor,
    private val adviceListInteractor: AdviceListInteractor,
    private val inMemoryRepository: InMemoryFilterRepository,
    private val resources: Resources
) {

    /**
     * The when has no else branch, so it must name every category, and adding a category requires
     * a branch here.
     */
    private fun listDocuments(category: DocumentCategory, year: Year?): List<Document>? {
       return when (category){
            DocumentCategory.STATEMENTS -> statementListInteractor.getDocuments(year)
            DocumentCategory.CONTRACTS -> contractListInteractor.getDocuments(year)
            DocumentCategory.ADVICES -> adviceListInteractor.getDocuments(year)
        }
    }

    /**
     * Returns null when no document list is available or when the category is ADVICES. Example:
     * statement universes X, Y, X with a saved universe filter of Y give two items, X unchecked
     * and Y checked.
     */
    fun buildFilter(category: DocumentCategory, year: Year?): DocsStmtsFilter? {

        val documents = listDocuments(category, year)

        return if (documents != null && category != DocumentCategory.ADVICES) {
            DocsStmtsFilter(
                documents
                    .distinctBy { it.universe }
                    .map {
                        // distinctBy keeps the first document for each universe. The universe
                        // serves as both id and label, and it is matched against saved filters by
                        // exact string.
                        DocsStmtsFilterItem(
                            id = it.universe,
                            label = it.universe,
                            isInitiallyChecked = inMemoryRepository.universFilters.contains(it.universe)
                        )
                    },
                when (category) {
                    // Only statements get account items, and contracts get an empty account list.
                    DocumentCategory.STATEMENTS -> {
                        // Deduplicating comes before the null or empty check, so all documents
                        // without an account number collapse into a single entry, which is then dropped.
                        documents.distinctBy { it.accountNumber }
                            .filter { !it.accountNumber.isNullOrEmpty() }
                            .map {
                                // The label uses the date of the first document seen for each
                                // account number, since distinctBy keeps that one.
                                DocsStmtsFilterItem(
                                    id = it.accountNumber ?: "",
                                    label = resources.getString(
                                        StringResources.docs_stmts_filter_account_label,
                                        it.date,
                                        it.accountNumber
                                    ),
                                    isInitiallyChecked = inMemoryRepository.accountNumbers.contains(
                                        it.accountNumber
                                    )
                                )
                            }
                    }
                    else -> listOf()
                })
        } else null
    }

    /**
     * Replaces both stored lists outright. Callers should pass item ids, because buildFilter
     * compares the stored values with universes and account numbers.
     */
    fun saveFilters(universFilters: List<String>, accountNumberFilters: List<String>){
        inMemoryRepository.universFilters = universFilters
        inMemoryRepository.accountNumbers = accountNumberFilters
    }
}
