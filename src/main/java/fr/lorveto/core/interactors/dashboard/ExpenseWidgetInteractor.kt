/*
 * Supplies the expense variant of the category widget built by PastRopDashboardInteractor. It
 * keeps only negative operations, keys groups on their raw amount and tags the widget with the
 * EXPENSE subtype. IncomeWidgetInteractor differs only in these three overrides.
 */
package fr.lorveto.core.interactors.dashboard

import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.entity.widget.CategoryWidget
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.OperationGroup
import java.math.BigDecimal
import org.threeten.bp.Clock

class ExpenseWidgetInteractor(
        clock: Clock,
        accountInteractor: AccountsInteractor2,
        pastRopInteractor: RopInteractor
) : PastRopDashboardInteractor(clock, accountInteractor, pastRopInteractor) {

    /**
     * The getter returns the same singleton object every time, so the filter holds no state
     * between loads.
     */
    override val expenseFilter: (Operation) -> Boolean
        get() = ExpenseOperationFilter

    override val sortKey: (OperationGroup) -> BigDecimal
        get() = ExpenseAmountSelector

    /**
     * Keeps operations whose isNegative is true, meaning debits.
     */
    object ExpenseOperationFilter : (Operation) -> Boolean {
        override fun invoke(operation: Operation): Boolean {
            return operation.isNegative
        }
    }

    object ExpenseAmountSelector : (OperationGroup) -> BigDecimal {
        /**
         * The amount is returned unchanged. A group of expenses summing to -500 gets key -500 and
         * one summing to -100 gets key -100, so larger spending gives a smaller key.
         */
        override fun invoke(operationGroup: OperationGroup): BigDecimal {
            return operationGroup.amount
        }
    }

    override val widgetKind: CategoryWidget.CategoryWidgetSubtype
        get() = CategoryWidget.CategoryWidgetSubtype.EXPENSE
}
