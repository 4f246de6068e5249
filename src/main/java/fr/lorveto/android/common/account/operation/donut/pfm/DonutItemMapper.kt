package fr.lorveto.android.common.account.operation.donut.pfm

import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.entity.operation.OperationGroup

class DonutItemMapper(@JvmField val currencyFormatter: CurrencyFormatter, @JvmField val categoryPresenter:OperationCategoryRepository, @JvmField val percentageFormatter:PercentFormatter) {

    fun toDonutItems(operations:List<OperationGroup>, forcedColor: Boolean): List<CategoryGroupDisplayModel> {
        // listSize is the same for every item, so an empty input simply gives an empty list.
        return operations.map { toDonutItem(it, operations.size, forcedColor) }
    }

    fun toDonutItem(operationGroup:OperationGroup, listSize: Int = 0, forcedColor: Boolean = false): CategoryGroupDisplayModel {
        return CategoryGroupDisplayModel(
            operationGroup.percentage,
            percentageFormatter.formatNullablePercent(operationGroup.percentage),
            currencyFormatter.formatCurrency(operationGroup.amount),
            operationGroup.count,
            categoryPresenter.getCategory(operationGroup.category),
            listSize,
            forcedColor
        )
    }
}
