package fr.lorveto.core.entity.widget

import fr.lorveto.shared.entity.operation.DonutPeriod
import fr.lorveto.shared.entity.operation.OperationGroup
import java.math.BigDecimal

/**
 * A widget displaying a donuts chart showing the proportion of each category weighted
 * by amount for this period
 */
data class CategoryDonutWidget(val accountId: String,
                               val subtype: CategoryDonutSubtype,
                               val operationGroupList: List<OperationGroup>,
                               val countOperations: Int,
                               val totalAmount: BigDecimal,
                               val donutPeriod: DonutPeriod) : Widget {
    /**
     * What type is this diagram for?
     */
    enum class CategoryDonutSubtype {
        /**
         * INCOME and EXPENSE are the only subtypes, and the same class carries either one, so
         * totalAmount and the operation groups should be read against the subtype.
         */
        INCOME,
        EXPENSE;
    }
}
