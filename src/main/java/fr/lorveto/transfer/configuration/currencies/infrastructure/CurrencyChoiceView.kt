package fr.lorveto.transfer.configuration.currencies.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * List currency choices.
 */
interface CurrencyChoiceView {

    // --- Currency navigation

    /**
     * Hide the loading indicator.
     */
    fun hideLoading()

    /**
     * Show an error.
     */
    fun showError(error: ErrorDisplayModel)

    /**
     * Show the placeholder used before any currency list is displayed.
     */
    fun showEmptyState()

    /**
     * Show this set according to search text.
     */
    fun showSearchResults(currencies: List<CurrencyChoiceViewModel>)

    /**
     * Show currency list.
     */
    fun showCurrencies(currencies: List<CurrencyChoiceViewModel>)

    /**
     * Show currency list.
     */
    fun showRecentCurrencies(currencies: List<CurrencyChoiceViewModel>)

    /**
     * Show the loading indicator.
     */
    fun showLoading()
}
