/*
 * Renders simulation state on the update-simulation view and keeps nothing between calls: each
 * method prepares one value and makes a single view call. Simulation summaries are turned into a
 * view model by the builder. Amounts and range errors are formatted here with the currency
 * formatter and the platform string resources.
 */
package fr.lorveto.personalloan.updatesimulation.infrastructure

import android.content.res.Resources
import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation
import fr.lorveto.personalloan.updatesimulation.builder.UpdateSimulationBuilder
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.transfer.BnppCurrency
import java.math.BigDecimal

class UpdateSimulationPresenter(
    private val view: UpdateSimulationView,
    private val resources: Resources,
    private val currencyFormatter: CurrencyFormatter,
    private val builder: UpdateSimulationBuilder
) {

    /**
     * Builds the same view model as showSimulationSummary but sends it to
     * showSimulationSummaryDetails instead of showSimulationDetails, so the caller chooses which
     * view path is refreshed.
     */
    fun showSimulation(
        selectedSimulation: PersonalLoanSimulation,
        validityRange: IntRange?,
        sliderSteps: ArrayList<Int>
    ) {
        val viewModel = builder.buildUiModel(selectedSimulation, validityRange, sliderSteps)
        view.showSimulationSummaryDetails(viewModel)
    }

    fun showAmountRange(amountMin: BigDecimal, amountMax: BigDecimal) {
        // Range bounds are shown without decimals
        val currencyWithoutDecimal = BnppCurrency.DEFAULT.copy(decimalCount = 0)
        // The string's format arguments are filled with the formatted minimum first and the
        // maximum second, so the resource text must expect two arguments in that order.
        val errorMessage = resources.getString(
            AppResourceIds.ERROR_INTERVAL,
            currencyFormatter.formatTransferAmount(amountMin, currencyWithoutDecimal),
            currencyFormatter.formatTransferAmount(amountMax, currencyWithoutDecimal)
        )
        view.showAmountRangeError(errorMessage)
    }

    fun hideLoading() {
        view.hideLoader()
    }

    fun showSavedAmount(savedAmount: BigDecimal) {
        // Gives the currency-formatted text for display, whereas showRawAmount gives the plain
        // number text for editing.
        val text = currencyFormatter.formatCurrency(savedAmount)
        view.showFormattedAmount(text)
    }

    fun showRawAmount(savedAmount: BigDecimal) {
        // BigDecimal.toString keeps the scale, so 1500.50 becomes "1500.50" and is not rounded.
        val text = savedAmount.toString()
        view.showRawAmountText(text)
    }

    fun clearDisplay() {
        view.clearScreen()
    }

    fun showSimulationSummary(
        selectedSimulation: PersonalLoanSimulation,
        validityRange: IntRange?,
        sliderSteps: ArrayList<Int>
    ) {
        val viewModel = builder.buildUiModel(selectedSimulation, validityRange, sliderSteps)
        view.showSimulationDetails(viewModel)
    }
}
