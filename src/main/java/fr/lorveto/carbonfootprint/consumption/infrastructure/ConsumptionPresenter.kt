/*
 * Formats carbon figures through CarbonDisplayMapper and sends them to CarbonView.
 */
package fr.lorveto.carbonfootprint.consumption.infrastructure

import fr.lorveto.carbonfootprint.consumption.domain.CarbonMonthlyConsumption
import org.threeten.bp.LocalDate

class ConsumptionPresenter(private val helper: CarbonDisplayMapper, private val view: CarbonView) {

    fun showTotalConsumption(totalCarbonConsumption: Double) {
        view.showMessage(helper.formatConsumption(totalCarbonConsumption))
    }

    fun displayConsumption(carbonFootprintList: List<CarbonMonthlyConsumption>, startDate: LocalDate, endDate: LocalDate, monthsToPresent: Long) {
        val carbonViewModel = helper.toMonthlyDisplayModels(carbonFootprintList)

        // With fewer models than monthsToPresent, the mapper fills months between startDate and
        // endDate. For example, 4 models for 6 months get filled, while 6 models are shown as they
        // are.
        val carbonViewModelDisplayed = if (carbonViewModel.size < monthsToPresent) {
            helper.fillMissingDisplayMonths(carbonViewModel, startDate, endDate)
        } else {
            carbonViewModel
        }

        view.showConsumptions(carbonViewModelDisplayed)
    }

    /**
     * Hides progress and then, through hideLoading, shows the empty state.
     */
    fun resetView() {
        view.hideProgress()
        hideLoading()
    }

    fun hideLoading() {
        view.showEmpty()
    }

    /**
     * Formats like showTotalConsumption, but sends the text to the title rather than the message.
     */
    fun showAverageConsumption(totalCarbonConsumption: Double) {
        view.showTitle(helper.formatConsumption(totalCarbonConsumption))
    }
}
