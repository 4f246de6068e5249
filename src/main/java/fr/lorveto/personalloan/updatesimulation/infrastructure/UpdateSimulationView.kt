/*
 * Declares the display operations the update-simulation presenter calls, from hiding the loader
 * and showing errors to amount text and simulation details.
 */
package fr.lorveto.personalloan.updatesimulation.infrastructure

interface UpdateSimulationView {

    fun hideLoader()
    fun showSimulationDetails(uiModel: UpdateSimulationViewModel)

    fun showAmountRangeError(message: String)
    fun showSimulationSummaryDetails(uiModel: UpdateSimulationViewModel)

    fun showFormattedAmount(formattedAmount: String)
    fun showRawAmountText(editableAmount: String)

    fun clearScreen()
}
