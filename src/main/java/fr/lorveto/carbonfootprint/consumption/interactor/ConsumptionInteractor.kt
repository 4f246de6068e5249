/*
 * Loads the budget accounts, fetches carbon footprints for the first account over the last twelve
 * months, groups them by month through the helper and hands the result to the presenter. A failed
 * load, an empty account list or a failed query resets the view; a total under 0.1 only hides
 * loading.
 */
package fr.lorveto.carbonfootprint.consumption.interactor

import fr.lorveto.budget.budget.BudgetAccountsLoader
import fr.lorveto.carbonfootprint.consumption.domain.CarbonMonthlyConsumption
import fr.lorveto.carbonfootprint.consumption.infrastructure.ConsumptionPresenter
import fr.lorveto.rop.entity.InternalPastOperationsQuery
import fr.lorveto.rop.repository.RopQueryRepository
import fr.lorveto.rop.repository.RopQueryRepository.RopQueryResult
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class ConsumptionInteractor(
    private val presenter: ConsumptionPresenter,
    private val accountFacade: BudgetAccountsLoader,
    private val internalPastOperationsRepository: RopQueryRepository,
    private val helper: CarbonFootprintInteractorHelper,
    private val clock: Clock
) {

    fun loadConsumption() {
        // A non-success budget result and an empty account list both yield null, so either one
        // resets the view.
        val accountsList = (accountFacade.loadBudget() as? BudgetAccountsLoader.BudgetResult.Success)?.accounts
            ?.takeIf { it.isNotEmpty() }

        if (accountsList == null) {
            presenter.resetView()

        } else {
            val endDate = LocalDate.now(clock)
            // Start is the first day of the month eleven months back, so the range covers twelve
            // calendar months; e.g. any day in June gives the first of July one year earlier.
            val startDate = endDate.minusMonths(11).withDayOfMonth(1)
            val result = fetchOperations(accountsList, startDate, endDate)

            if (result is RopQueryResult.Success) {
                displayMonthlyConsumption(result, startDate, endDate)
            } else {
                presenter.resetView()
            }
        }
    }

    /**
     * Only the first account is queried; any other accounts in the list are not used.
     */
    private fun fetchOperations(accountsList: List<BudgetAccountsLoader.Account>, startDate: LocalDate, endDate: LocalDate): RopQueryResult =
        internalPastOperationsRepository.fetchCarbonFootprints(
            query = InternalPastOperationsQuery(
                accountId = accountsList.first().accountId,
                startDate = startDate,
                endDate = endDate
            )
        )

    private fun displayMonthlyConsumption(
        result: RopQueryResult.Success,
        startDate: LocalDate,
        endDate: LocalDate
    ) {
        val monthlyConsumptionList: List<CarbonMonthlyConsumption> = helper.groupByMonth(result.carbonFootprintList, startDate)

        val carbonFootprint = monthlyConsumptionList.sumByDouble { it.monthConsumption }
        // A total below 0.1 counts as no footprint, so loading is hidden and nothing is displayed.
        if (carbonFootprint < 0.1) {
            presenter.hideLoading()
        } else {
            showConsumption(carbonFootprint)
            presenter.displayConsumption(monthlyConsumptionList, startDate, endDate, 12)
        }
    }

    private fun showConsumption(carbonFootprint: Double) {
        // Totals up to 8,899,999.9 show as an average and larger ones as a total; the 0.1 lower
        // bound always holds because smaller totals never reach this call.
        if (carbonFootprint in 0.1..8_899_999.9) {
            presenter.showAverageConsumption(carbonFootprint)
        } else {
            presenter.showTotalConsumption(carbonFootprint)
        }
    }
}
