/*
 * Builds the total row shown under the donut. The amounts of the operation groups are added with
 * their signs, the absolute value of the sum is taken, then it is formatted as currency with the
 * summed operation count. For example, -30 and -20 give 50, while 10 and -30 give 20.
 */
package fr.lorveto.android.common.account.operation.donut.pfm

import fr.lorveto.android.common.StringResources
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupTotalDisplayModel
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.operation.OperationGroup
import java.math.BigDecimal

class DonutSummaryFactory(
        private val currencyFormatter: CurrencyFormatter
) {

    /**
     * An empty list gives a zero amount and a count of 0, which matches emptySummary.
     */
    fun summarize(operationGrouped: List<OperationGroup>): CategoryGroupTotalDisplayModel {
        val totalAmount = operationGrouped
                .fold(BigDecimal.ZERO) { totalAcc, aggregate -> totalAcc + aggregate.amount }
                .abs()

        val totalNumber = operationGrouped.sumOf { it.count }
        return CategoryGroupTotalDisplayModel(
                totalAmount = currencyFormatter.formatCurrency(totalAmount),
                operationsCount = totalNumber,
                totalTitle = StringResources.operationLabel
        )
    }

    /**
     * Uses the same title as summarize, so an empty state looks like a zero total.
     */
    fun emptySummary(): CategoryGroupTotalDisplayModel {
        return CategoryGroupTotalDisplayModel(
                totalAmount = currencyFormatter.formatCurrency(BigDecimal.ZERO),
                operationsCount = 0,
                totalTitle = StringResources.operationLabel
        )
    }

}
