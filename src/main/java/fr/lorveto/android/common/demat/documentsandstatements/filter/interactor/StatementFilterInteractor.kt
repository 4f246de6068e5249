/*
 * Builds the filter rows for the documents screen from the demat interactor's session selection,
 * and writes the user's choices back into it. buildFilters reads both the category and account
 * lists, and applyFilters stores a new selection. Together they round-trip the session: the rows
 * returned by buildFilters carry ids that applyFilters accepts back, including the empty id of the
 * synthetic "all accounts" row.
 */
package fr.lorveto.android.common.demat.documentsandstatements.filter.interactor

import fr.lorveto.android.common.demat.documentsandstatements.filter.domain.StatementFilter
import fr.lorveto.android.common.demat.search.ProductLabelFormatter
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper
import fr.lorveto.core.interactors.demat.DematInteractor
import fr.lorveto.core.interactors.demat.DematSearchCriteria
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.session.SessionStore

class StatementFilterInteractor(
        private val dematSearchInteractor: DematInteractor,
        private val dematSearchPresenterHelper: ProductLabelFormatter,
        private val sessionRepository: SessionStore,
        private val accountNumberFormatter: MaskedNumberFormatter,
        private val documentPresenterIconHelper: SearchDocTypeMapper) {

    companion object {
        const val FILTER_COLOR = 8
    }

    /**
     * Which categories are offered depends on whether the session has expired; which are checked
     * depends on the stored selection.
     */
    fun getStatementTypeFilters(): List<StatementFilter.DocsStmtsStatementTypeFilter> {
        val sessionDocumentCategories = dematSearchInteractor.sessionDocumentCategories
        // If the stored selection contains ALL, every offered category is shown checked.
        val isAllCategoriesSelected = sessionDocumentCategories.contains(DematSearchCriteria.ProductType.ALL)

        return dematSearchInteractor.filterDocumentTypes(sessionRepository.isExpired).map { category ->
            StatementFilter.DocsStmtsStatementTypeFilter(
                    id = category,
                    label = dematSearchPresenterHelper.getCategoryLabel(category),
                    isChecked = isAllCategoriesSelected || sessionDocumentCategories.contains(category))
        }
    }

    fun getStatementAccountFilters(): List<StatementFilter.DocsStmtsStatementAccountFilter> {
        val allAccounts = dematSearchInteractor.getAccounts()
        val sessionAccounts = dematSearchInteractor.sessionAccounts
        // Only the sizes are compared, so 3 selected accounts out of 3 available counts as "all",
        // whichever accounts they are.
        val isAllWasSelected = sessionAccounts.size == allAccounts.size

        // This synthetic first row has the empty id, which applyFilters later discards.
        val initList = StatementFilter.DocsStmtsStatementAccountFilter(
                "",
                null,
                dematSearchPresenterHelper.getAllAccountsLabel(),
                isAllWasSelected)  // push constant values
        val result = mutableListOf(initList)

        allAccounts.forEach { account ->
            val accountId = account.accountId
            val label = account.displayLabel
            val accountNumber = accountNumberFormatter.formatWithPattern(account.accountNumber)
            // When everything is selected, every account row is checked; otherwise a row is
            // checked only if the session holds that account.
            val isChecked = isAllWasSelected || sessionAccounts.contains(account)
            result.add(StatementFilter.DocsStmtsStatementAccountFilter(
                    id = accountId,
                    subLabel = accountNumber,
                    label = label,
                    isChecked = isChecked))
        }

        return result.toList()  // don't send back mutable instance
    }

    /**
     * An empty account list, or one holding only the "all" row's empty id, results in selecting an
     * empty list.
     */
    fun applyFilters(statementTypeList: List<DematSearchCriteria.ProductType>, accountIdList: List<String>) {
        // when ALL is selected, it replaces the whole selection
        val res = statementTypeList
                .firstOrNull { it == DematSearchCriteria.ProductType.ALL }
        // For example, [X, ALL] becomes [ALL]; a list without ALL is stored unchanged.
        val productTypeList = res?.let {
            listOf(it)
        } ?: statementTypeList
        dematSearchInteractor.setDocumentCategories(productTypeList)

        val list = mutableListOf<String>()
        accountIdList.forEach {
            // This drops the empty id of the "all accounts" row, so ["", "a1"] selects only
            // ["a1"].
            if (it != "") {
                list.add(it)
            }
        }
        dematSearchInteractor.selectAccounts(list)
    }

    /**
     * It calls getStatementTypeFilters and getStatementAccountFilters, so each build reads the
     * session state again.
     */
    fun buildFilters(): DocsStmtsStatementFilters {
        return DocsStmtsStatementFilters(
                statementTypeList = getStatementTypeFilters(),
                statementAccountList = getStatementAccountFilters(),
                filterColor = documentPresenterIconHelper.getUserTypeLabel())
    }
}
