package fr.lorveto.transfer.configuration.currencies.interactor

import fr.lorveto.transfer.configuration.currencies.domain.CurrencyChoice
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoicePresenter

class CurrenciesInteractor(
    private val presenter: CurrencyChoicePresenter
) {

    /**
     * Dispatches a list of [CurrencyChoice] based on their display priority to the presenter.
     *
     * If the list is not empty:
     *  - Checks if the list contains only the EUR currency using `isSingleEurOrEmpty`.
     *    - If true, the search results are shown immediately, then the loading is hidden.
     *    - If false, splits the currencies into recent (priority 0) and default (priority 1) lists,
     *      and shows them using `showSplitCurrencies`. Then shows all currencies sorted by code using `showSortedCurrencies`.
     * If the list is empty, shows the initial state.
     *
     * @param currencies The list of [CurrencyChoice] to dispatch and display.
     */
    fun dispatchCurrencies(currencies: List<CurrencyChoice>) {
        // An empty list goes to the initial state; a non-empty one is split or shown as search
        // results first.
        when {
            currencies.isNotEmpty() -> {
                // Only a list holding nothing but EUR skips the split; a longer list that includes
                // EUR is still split.
                if (isSingleEurOrEmpty(currencies)) {
                    presenter.showSearchResults(currencies)
                    // Loading is hidden only on this branch; the split branch may instead call
                    // showLoading.
                    presenter.hideLoading()
                } else {
                    // Priorities other than "0" and "1" are dropped from the split lists but still
                    // reach showSortedCurrencies.
                    showSplitCurrencies(
                        readRecentList = currencies.filter { it.displayPriority == "0" },
                        readDefaultList = currencies.filter { it.displayPriority == "1" }
                    )
                    // Runs after the split call, so the presenter gets the recent section before
                    // the full list, sorted by code.
                    showSortedCurrencies(currencies)
                }
            }
            else -> {
                presenter.showInitialState()
            }
    }
}

    /**
     * Sends the sorted list of currencies to the presenter.
     *
     * This function takes a list of [CurrencyChoice] items, sorts them using [CurrencyComparator]
     * (by currency code), and then passes them to [CurrencyChoicePresenter.showCurrencies].
     *
     * @param readList The list of currencies to sort and show.
     */
    private fun showSortedCurrencies(readList: List<CurrencyChoice>) {
        presenter.showCurrencies(readList.sortedWith(CurrencyComparator()))
    }
    /**
     * Orders by code only, so equal codes keep their input order because sortedWith is stable.
     */
    class CurrencyComparator : Comparator<CurrencyChoice> {
        override fun compare(o1: CurrencyChoice, o2: CurrencyChoice): Int = compareValues(o1.code, o2.code)
    }

    /**
     * Sends the split lists of recent and default currencies to the presenter, or shows loading if both are empty.
     *
     *  - If both [readRecentList] and [readDefaultList] are empty, calls [CurrencyChoicePresenter.showLoading].
     *  - If both lists are non-empty, shows their combined list via [CurrencyChoicePresenter.showRecentCurrencies].
     *  - If only [readRecentList] is non-empty, shows it via [CurrencyChoicePresenter.showRecentCurrencies].
     *  - If only [readDefaultList] is non-empty, shows it via [CurrencyChoicePresenter.showRecentCurrencies].
     *
     * @param readRecentList The list of recent currencies to display.
     * @param readDefaultList The list of default currencies to display.
     */
    private fun showSplitCurrencies(
        readRecentList: List<CurrencyChoice>,
        readDefaultList: List<CurrencyChoice>,
    ) = when {
        // Reached when no currency has priority "0" or "1", even though the input list is
        // non-empty.
        readRecentList.isEmpty() && readDefaultList.isEmpty() -> presenter.showLoading()
        // Recent entries come before default ones in the combined list; each keeps its input
        // order.
        readRecentList.isNotEmpty() && readDefaultList.isNotEmpty() -> presenter.showRecentCurrencies(readRecentList + readDefaultList)
        readRecentList.isNotEmpty() && readDefaultList.isEmpty() -> presenter.showRecentCurrencies(readRecentList)
        readRecentList.isEmpty() && readDefaultList.isNotEmpty() -> presenter.showRecentCurrencies(readDefaultList)
        else -> Unit
    }

    /**
     * Returns true if the list is empty or contains only the EUR currency.
     *
     * @param readList The list of currencies to check.
     */
    private fun isSingleEurOrEmpty(readList: List<CurrencyChoice>): Boolean =
        readList.isEmpty() || (readList.size == 1 && readList.first().code == EUR_LABEL)

    private companion object {
        private const val EUR_LABEL = "EUR"
    }
}
