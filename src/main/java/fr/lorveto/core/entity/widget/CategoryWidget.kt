package fr.lorveto.core.entity.widget

import fr.lorveto.shared.entity.operation.OperationGroup
import java.math.BigDecimal

/**
 * Widget showing the total of a category for this period and a prediction for the end of month
 */
data class CategoryWidget(val accountId: String,
                          val subtype: CategoryWidgetSubtype,
                          val today: org.threeten.bp.LocalDate,
                          val totalAmount: BigDecimal,
                          val remainingAmount: BigDecimal?,
                          val operationGroupList: List<OperationGroup>) : Widget {
    /**
     * What type is this diagram for?
     */
    enum class CategoryWidgetSubtype {
        /**
         * Only INCOME and EXPENSE exist here; remainingAmount may be null for either, so callers
         * must handle its absence rather than assume zero.
         */
        INCOME,
        EXPENSE;
    }
}
