/*
 * Converts domain currency choices into view models and forwards them to the currency view,
 * together with loading, empty and error states. Exceptions pass through the error handler, which
 * turns them into display models before they reach the view.
 */
package fr.lorveto.transfer.configuration.currencies.infrastructure

import android.view.View
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.configuration.currencies.domain.CurrencyChoice

/**
 * Listen to currency page.
 */
class CurrencyChoicePresenter(private val view: CurrencyChoiceView, private val errorPresenter: TransferErrorHandler) {

    /**
     * Maps the selected flag to an Android visibility constant: VISIBLE for true and GONE
     * otherwise.
     */
    private fun checkMarkVisibility(isSelected: Boolean) = when (isSelected) {
        true -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * List order is kept, and each choice's display priority is not carried into the view model.
     */
    private fun toViewModels(currencies: List<CurrencyChoice>) = currencies.map {
        CurrencyChoiceViewModel(
                code = it.code,
                numberDecimal = it.decimalCount,
                isCheckMarkVisible = checkMarkVisibility(it.isSelected)
        )
    }

    // --- Currency list

    fun hideLoading() {
        view.hideLoading()
    }

    fun showCurrencies(currencies: List<CurrencyChoice>) {
        view.showCurrencies(toViewModels(currencies))
    }

    fun showError(exception: Throwable) {
        view.showError(errorPresenter.toDisplayModel(exception))
    }

    /**
     * Leaves the view with the loading indicator hidden and the empty state shown.
     */
    fun showInitialState() {
        view.showLoading()
        view.hideLoading()

        view.showEmptyState()
    }

    fun showLoading() {
        view.showLoading()
    }

    fun showSearchResults(currencies: List<CurrencyChoice>) {
        view.showSearchResults(toViewModels(currencies))
    }

    fun showRecentCurrencies(currencies: List<CurrencyChoice>) {
        view.showRecentCurrencies(toViewModels(currencies))
    }
}
