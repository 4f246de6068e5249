package fr.lorveto.budget.android.common.account.infrastructure.donut

import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.budget.budget.BudgetType
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.entity.operation.DonutPeriod
import fr.lorveto.shared.entity.operation.OperationGroup
import org.threeten.bp.LocalDate
import java.math.BigDecimal

abstract class CardLegendDonutMapper(
    protected val categoryPresenterHelper: OperationCategoryRepository,
    protected val currencyFormatter: CurrencyFormatter,
    protected val percentageFormatter: PercentFormatter
) {

    /**
     * Only the start date of the period is used. shouldShowEmpty is always false here.
     */
    fun buildCardLegend(
        accountId: String,
        selectedPeriod: DonutPeriod,
        isCredit: Boolean,
        donutCategoryGroupDisplayModel: OnlineReviewMarker?,
        type: BudgetType,
        isAutoCategorizationEnabled: Boolean
    ): CardLegendDonutDisplayModel {
        return CardLegendDonutDisplayModel(
            accountId = accountId,
            fromDate = formatPeriod(selectedPeriod.from),
            title = getAmountColor(isCredit),
            data = donutCategoryGroupDisplayModel,
            shouldShowEmpty = false,
            operationType = type,
            isAutoCategorizationEnabled = isAutoCategorizationEnabled,
        )
    }

    /**
     * Keeps each group's amount sign as formatted, unlike the total. It stores the percentage both
     * as text and as the raw value, and resolves the category through the repository.
     */
    fun toCategoryDisplayModels(operations : List<OperationGroup>) = operations.map {
        CategoryGroupDisplayModel(
            amount = currencyFormatter.formatCurrency(it.amount),
            category = categoryPresenterHelper.getCategory(it.category),
            percentage = percentageFormatter.formatNullablePercent(it.percentage),
            percentageValue = it.percentage,
            count = it.count
        )
    }

    /**
     * Formats the absolute total, so a total of -250 is displayed from 250.
     */
    fun toTotalDisplayModel(titleResId: Int, operationsCount: Int, operationsByCategoryTotal : BigDecimal)
        = CategoryGroupTotalDisplayModel(
        totalAmount = currencyFormatter.formatCurrency(operationsByCategoryTotal.abs()),
        operationsCount = operationsCount,
        totalTitle = titleResId)

    /**
     * Sets the selected position to -1, which matches no list index.
     */
    fun toDonutModel(
        categoryDisplayModels: List<CategoryGroupDisplayModel>,
        totalDisplayModel: CategoryGroupTotalDisplayModel
    ) =
        DonutCategoryGroupDisplayModel(categoryDisplayModels, totalDisplayModel, -1)

    abstract fun getAmountColor(isCredit: Boolean): Int

    abstract fun formatPeriod(date: LocalDate): String
}
