/*
 * Base search presenter that filters an account's operations by a text query and shows either a
 * date-grouped result list or a no-result summary on SearchView2. Control enters through the
 * SearchCallbacks methods: onQueryChanged calls updateRop and then refilters, onSearchResult
 * stores the normalized text and then refilters, and onFilterChanged fetches, searches and
 * renders. The aggregation flag and the search text persist between calls, so later callbacks
 * reuse the last values. Subclasses build the display items and may override how operations,
 * period counts and pending state are obtained.
 */
package fr.lorveto.android.common.account.search

import android.content.res.Resources
import fr.lorveto.android.common.AppPlurals
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.account.displaymodel.SearchNoResultDisplayModel
import fr.lorveto.android.common.account.displaymodel.SearchOperationsDisplayModel
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.rop.interactors.OperationSearcher
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.sumOfAmounts
import org.threeten.bp.LocalDate

/**
 * Base presenter searching the operations of an account
 */
abstract class AbstractSearchPresenter(
    private val ropInteractor: RopInteractor,
    private val searchCategoryInteractor: OperationSearcher,
    private val view: SearchView2,
    private val errorPresenter: ErrorProvider,
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources
) : SearchCallbacks {

    /**
     * Last mode passed to onFilterChanged, which onQueryChanged and onSearchResult reuse; it stays
     * false until a filter call sets it.
     */
    private var aggregation = false

    /**
     * Set only by onSearchResult and passed to every later search.
     */
    private var searchText: String = ""

    /**
     * If updateRop throws a BnpNetworkException, the filter pass is skipped and the error is
     * shown; onFilterChanged catches its own network errors, so this catch covers updateRop.
     */
    override fun onQueryChanged(accountId: String) {
        try {
            updateRop(accountId, aggregation)
            onFilterChanged(accountId, aggregation)
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    /**
     * The mode is stored before fetching, so it persists even when the fetch fails. An empty
     * search result leads to the summary; otherwise the date map is rendered.
     */
    override fun onFilterChanged(accountId: String, aggregation: Boolean) {
        this.aggregation = aggregation
        try {
            val operations =
                fetchOperations(accountId, aggregation)
            val operationsByDate = searchCategoryInteractor.searchOperations(operations, searchText)
            if (operationsByDate.isEmpty()) {
                showSummary(accountId)
            } else {
                showOperationsByDate(accountId, operationsByDate)
            }
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    override fun onSearchResult(accountId: String, search: String) {
        // For example, "12,50" becomes "12.50" before searching.
        searchText = search.replace(",", ".")
        onFilterChanged(accountId, aggregation)
    }

    /**
     * With aggregation, the title carries no count; otherwise it embeds the period count. The
     * subtitle embeds getStepMonths, and the model also carries the pending flag.
     */
    private fun showSummary(accountId: String) {
        val title = if (aggregation) resources.getString(StringResources.searchNoResultAggregationTitle)
        else resources.getString(StringResources.searchNoResultPeriodTitle, getPeriodCount(accountId, aggregation))
        view.showAccountDetails(
            SearchNoResultDisplayModel(
                title,
                resources.getString(StringResources.searchNoResultStepSubtitle, getStepMonths(accountId, aggregation)),
                hasPendingOperations(accountId, aggregation)
            )
        )
    }

    private fun showOperationsByDate(
        accountId: String,
        operationsByDate: Map<LocalDate, List<Operation>>
    ) {
        // Counts across all dates, so dates holding 2 and 3 operations give 5; the amounts of
        // those same operations are summed for the formatted total.
        val totalCount = operationsByDate.values.sumOf { it.size }
        val total = operationsByDate.values.flatten().sumOfAmounts { it.amount }
        // totalCount selects the plural form and is also the first format argument; the period
        // variant adds the period count as a second argument.
        view.showAccountList(
            SearchOperationsDisplayModel(
                resultsCount = if (aggregation) {
                    resources.getQuantityString(
                        AppPlurals.searchResultsAggregation,
                        totalCount,
                        totalCount
                    )
                } else {
                    resources.getQuantityString(
                        AppPlurals.searchResultsPeriod,
                        totalCount,
                        totalCount,
                        getPeriodCount(accountId, aggregation)
                    )
                },

                resultsResume = currencyFormatter.formatCurrency(total),
                operationsByDate = buildDisplayItems(operationsByDate, accountId)
            )
        )
    }

    /**
     * The mode is set on the shared interactor before each read, so it stays set for later
     * ropInteractor calls.
     */
    @Throws(BnpNetworkException::class)
    protected open fun fetchOperations(accountId: String, aggregation: Boolean): List<Operation> {
        ropInteractor.setInstantPositionMode(aggregation)
        return ropInteractor.getOperations(accountId, false)
    }

    /**
     * A network failure counts as no pending operations, so the summary still renders.
     */
    protected open fun hasPendingOperations(accountId: String, aggregation: Boolean): Boolean {
        return try {
            ropInteractor.isRefreshNeeded(accountId)
        } catch (exception: BnpNetworkException) {
            false
        }
    }

    protected abstract fun buildDisplayItems(
        operationsByDate: Map<LocalDate, List<Operation>>,
        accountId: String
    ): List<OnlineReviewMarker>

    /**
     * This may throw; onQueryChanged catches the failure.
     */
    @Throws(BnpNetworkException::class)
    protected open fun updateRop(accountId: String, aggregation: Boolean) {
        ropInteractor.extendPeriod(accountId)
    }

    /**
     * Falls back to 6 on a network failure so the subtitle still gets a value.
     */
    protected open fun getStepMonths(accountId: String, aggregation: Boolean): Long {
        return try {
            ropInteractor.getPeriodDays(accountId)
        } catch (exception: BnpNetworkException) {
            6L
        }
    }

    /**
     * Nothing is caught here, so any BnpNetworkException raised reaches onFilterChanged's handler,
     * which shows an error instead of results.
     */
    protected open fun getPeriodCount(accountId: String, aggregation: Boolean): Long {
        return ropInteractor.getCurrentPeriodDays()
    }

    companion object {
        const val DEFAULT_SIZE = 8
    }
}
