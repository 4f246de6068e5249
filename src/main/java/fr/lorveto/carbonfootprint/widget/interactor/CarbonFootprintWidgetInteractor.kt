/*
 * Builds the carbon footprint widget state from the recent operations of the first budget account,
 * and separately reports the carbon consent status when its feature flag is on. getWidgetState
 * loads the accounts, derives a date window from the injected clock, queries past operations for
 * the first account, then groups them by month through the helper. A failed load, no accounts or a
 * failed query all end as Empty. A successful query always yields Success, even when the grouped
 * total is too small, in which case its consumption list is null.
 */
package fr.lorveto.carbonfootprint.widget.interactor

import fr.lorveto.budget.budget.BudgetAccountsLoader
import fr.lorveto.budget.budget.BudgetAccountsLoader.Account
import fr.lorveto.carbonfootprint.consent.interactor.CarbonConsentInteractor
import fr.lorveto.carbonfootprint.consumption.domain.CarbonMonthlyConsumption
import fr.lorveto.carbonfootprint.consumption.interactor.CarbonFootprintInteractorHelper
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import fr.lorveto.rop.entity.InternalPastOperationsQuery
import fr.lorveto.rop.repository.RopQueryRepository
import fr.lorveto.rop.repository.RopQueryRepository.RopQueryResult
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class CarbonFootprintWidgetInteractor(
    private val carbonFootprintConsentInteractorDelegate: CarbonConsentInteractor,
    private val featureFlipper: FeatureFlipper,
    private val accountFacade: BudgetAccountsLoader,
    private val internalPastOperationsRepository: RopQueryRepository,
    private val carbonFootprintInteractorHelper: CarbonFootprintInteractorHelper,
    private val clock: Clock
) {
    /**
     * Returns null without calling the consent delegate when CONSENT_CARBON_FOOTPRINT is disabled.
     */
    fun getCarbonFootprintConsent(): ConsentStatus? {
        return if (featureFlipper.isEnabled(FeatureFlag.CONSENT_CARBON_FOOTPRINT)) {
            carbonFootprintConsentInteractorDelegate.getCarbonConsent()
        } else {
            null
        }
    }

    fun getWidgetState(): CarbonFootprintWidgetState {
        // A failed load, a null account list and an empty one all become null here, so the
        // trailing elvis returns Empty and no query is made.
        return when (val budgetResult = accountFacade.loadBudget()) {
            is BudgetAccountsLoader.BudgetResult.Success -> budgetResult.accounts?.takeIf { it.isNotEmpty() }
            else -> null
        }?.let {
            val endDate = LocalDate.now(clock)
            // The day of the month is dropped, so the window covers the current month and the two
            // before it. For example, any day in the third month gives a start on the first day of
            // the first month.
            val startDate = endDate.minusMonths(2).withDayOfMonth(1)

            when (val rop = fetchPastOperations(it, startDate, endDate)) {
                is RopQueryResult.Success -> {
                    CarbonFootprintWidgetState.Success(
                        carbonMonthlyConsumption = computeMonthlyConsumption(rop, startDate),
                        startDate = startDate,
                        endDate = endDate,
                        monthsToPresent = MONTHS_TO_PRESENT.toLong()
                    )
                }
                else -> {
                    CarbonFootprintWidgetState.Empty
                }
            }
        } ?: CarbonFootprintWidgetState.Empty
    }

    private fun fetchPastOperations(
        accountList: List<BudgetAccountsLoader.Account>,
        startDate: LocalDate,
        endDate: LocalDate
    ): RopQueryResult {
        // Only the first account is queried. first() cannot throw here, because getWidgetState
        // passes only non-empty lists.
        return internalPastOperationsRepository.fetchCarbonFootprints(
            InternalPastOperationsQuery(
                accountId = accountList.first().accountId,
                startDate = startDate,
                endDate = endDate
            )
        )
    }

    private fun computeMonthlyConsumption(
        operationList: RopQueryResult.Success,
        startDate: LocalDate
    ): List<CarbonMonthlyConsumption>? {
        val monthsConsumption = carbonFootprintInteractorHelper.groupByMonth(operationList.carbonFootprintList, startDate)

        // For example, monthly totals of 0.02, 0.03 and 0.04 sum to 0.09, which is below 0.1, so
        // the list becomes null while the state stays Success.
        return if (monthsConsumption.sumByDouble { it.monthConsumption } < MINIMUM_CARBON) {
            null
        } else {
            monthsConsumption
        }
    }

    companion object {
        /**
         * MONTHS_TO_PRESENT is reported to the view as a Long. MINIMUM_CARBON is the lowest summed
         * consumption that keeps the monthly list.
         */
        private const val MONTHS_TO_PRESENT = 3
        private const val MINIMUM_CARBON = 0.1
    }
}
