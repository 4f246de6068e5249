/*
 * Supplies the data for a donut breakdown of an account's past operations: selectable periods,
 * per-category totals with percentages, and operations grouped by date. getPeriods walks back from
 * the account date in one- or three-month steps until the history limit. getOperations loads
 * operations through the injected RopInteractor and widens its loaded window when needed. It then
 * filters the operations by sign, period and an optional category. getCategoryTotals and
 * findCategoryTotal aggregate that list. An empty result and a NetworkException both surface as
 * RopInteractorException.
 */
package fr.lorveto.pfm.interactors

import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.interactors.RopInteractorException
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.DonutPeriod
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.OperationGroup
import fr.lorveto.shared.entity.operation.PeriodType
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.isBetweenBoundaries
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.math.BigDecimal
import java.math.RoundingMode

class DonutInteractor(
    private val ropInteractor: RopInteractor,
) {
    companion object {}
    /**
     * Changes state on the injected interactor itself, so any other holder of that same instance
     * sees the flag switched off.
     */
    init {
        // Disable instant position
        ropInteractor.instantPositionActive = false
    }

    //region Month
    fun getHistoryLimit(accountId: String, donutPeriodType: PeriodType): LocalDate {
        // The limit sits 12 months before the account date for MONTH and 13 months before it for
        // TRIMESTER.
        return when (donutPeriodType) {
            PeriodType.MONTH -> ropInteractor.getAccountDate(accountId).minusMonths(12)
            PeriodType.TRIMESTER -> ropInteractor.getAccountDate(accountId).minusMonths(13)
        }
    }
    //endregion

    @Throws(RopInteractorException::class)
    fun findCategoryTotal(accountId: String, isCredit: Boolean, period: DonutPeriod, category: Category): OperationGroup {
        // Get totals
        val categoryTotals = if (category.parentCategoryId == category.categoryId)
            // A category that is its own parent is top level, so it is looked up among top-level
            // totals; otherwise it is looked up among the subcategories of its parent.
            getCategoryTotals(accountId, isCredit, period, null)
        else
            getCategoryTotals(accountId, isCredit, period, category.parentCategory)

        // Search for current category
        for (group in categoryTotals) {
            // Matches by Category equality against groups that getCategoryTotals built from an id
            // alone.
            if (group.category == category) return group
        }

        // Category not found
        throw RopInteractorException()
    }

    //region region getCategoryTotals()
    @Throws(RopInteractorException::class)
    fun getCategoryTotals(accountId: String, isCredit: Boolean, period: DonutPeriod, topLevelCategory: Category?): List<OperationGroup> {
        // Get operations in specified period
        val operationsInPeriod = getOperations(accountId, isCredit, period)

        // filter on topLevelCategory (if any)
        val operations = operationsInPeriod.filter { topLevelCategory == null || it.category.parentCategoryId == topLevelCategory.categoryId }

        // Compute global total
        val globalTotal = operations.sumAmounts()

        // Group by Top level categories unless topLevelCategory parameter passed
        val groupedByCategories = operations.groupBy { operation -> if (topLevelCategory != null) operation.category.categoryId else operation.category.parentCategoryId }

        // Percentage is the group total over the global total, floored to 4 decimals: 1 over 3
        // gives 0.3333. For debits both totals are negative, so the ratio stays positive. Groups
        // end up ordered by that percentage, largest first.
        return groupedByCategories.map { (categoryId, categoryOperations) ->
            val groupTotal = categoryOperations.sumAmounts()

            OperationGroup(
                category = Category(categoryId),
                amount = groupTotal,
                percentage = groupTotal.divide(globalTotal, 4, RoundingMode.FLOOR).toDouble(),
                count = categoryOperations.size,
            )
        }.sortedWith(AmountDescendingComparator())
    }
    //endregion

    //region List
    @Throws(RopInteractorException::class)
    fun groupOperationsByDate(accountId: String, isCredit: Boolean, period: DonutPeriod, category: Category): Map<LocalDate, List<Operation>> = getOperations(accountId, isCredit, period, category)
        .groupBy { it.date }

    //endregion

    fun getPeriods(accountId: String, donutPeriodType: PeriodType): List<DonutPeriod> {
        // Get account date
        val accountDate = getAccountDate(accountId)

        val periods = mutableListOf<DonutPeriod>()

        // Add first period to list, starting at the first day of its first month
        var period = DonutPeriod(
            from = YearMonth.from(accountDate.minusMonths(getMonthsOffset(donutPeriodType))).atDay(
                1),
            to = accountDate,
        )
        // Only the first period ends on the account date itself; every later one ends on a month
        // end.
        periods.add(period)

        // Build periods until history limit
        val historyLimit = getHistoryLimit(accountId, donutPeriodType)
        // TRIMESTER example with an account date in mid-March: the first period is January 1 to
        // that date. The limit is mid-February of the previous year. The loop then yields
        // October–December, July–September and April–June. The last period runs from the limit to
        // the end of March, and because its start equals the limit, the loop stops.
        while (period.from > historyLimit) {
            // Previous period ends at the end of the month before the current start
            val to = YearMonth.from(period.from.minusMonths(1)).atEndOfMonth()
            val from = YearMonth.from(to.minusMonths(getMonthsOffset(donutPeriodType))).atDay(
                1)

            // Add intermediate period
            period = DonutPeriod(
                from = from.coerceAtLeast(historyLimit),
                to = to,
            )
            periods.add(period)
        }

        // Newest period comes first.
        return periods
    }

    //region Commons
    @Throws(RopInteractorException::class)
    fun getOperations(accountId: String, isCredit: Boolean, period: DonutPeriod, category: Category? = null): List<Operation> {
        // Refresh if needed
        try {
            // A NetworkException from any loadRop call is converted in the catch below.
            var operationWrapper = ropInteractor.loadRop(accountId)
            // Keeps loading older operations while the loaded start is after period.from and the
            // interactor reports that a refresh is needed. It stops as soon as either condition
            // fails, so the loaded operations may not reach back to period.from.
            while (operationWrapper.startDate > period.from && ropInteractor.isRefreshNeeded(accountId)) {
                // Extend period to fetch older operations
                ropInteractor.extendPeriod(accountId)

                // Refresh
                operationWrapper = ropInteractor.loadRop(accountId)
            }

            return operationWrapper.pastOperations
                // Take credit / debit category
                .filter { if (isCredit) it.isPositive else it.isNegative }
                // Take specified period
                .filter { it.date.isBetweenBoundaries(period.from, period.to) }
                // Filter on category (if any)
                .filter { category == null || it.category == category }
                // Break on empty result
                .ifEmpty {
                    // An empty filtered list is treated as an error rather than returned.
                    throw RopInteractorException()
                }
        } catch (exception: NetworkException) {
            // Network failures reach callers as the same exception type as an empty result.
            throw RopInteractorException()
        }
    }

    fun getAccountDate(accountId: String): LocalDate = ropInteractor.getAccountDate(accountId)

    /**
     * Months between a period's first month and its last: TRIMESTER covers three calendar months,
     * MONTH covers one.
     */
    fun getMonthsOffset(donutPeriodType: PeriodType): Long = when (donutPeriodType) {
        PeriodType.TRIMESTER -> 2
        else -> 0
    }

    /**
     * Starts at BigDecimal.ZERO, so an empty list sums to zero.
     */
    fun List<Operation>.sumAmounts() = fold(BigDecimal.ZERO) { acc, operation -> acc + operation.amount }
    //endregion

    //region region Comparator
    private class AmountDescendingComparator : Comparator<OperationGroup> {
        /**
         * Arguments are swapped to sort from largest to smallest, and the comparison uses
         * percentage rather than amount.
         */
        override fun compare(group1: OperationGroup, group2: OperationGroup): Int = compareValues(group2.percentage, group1.percentage)
    }
    //endregion
}
