/*
 * Supplies the income variant of the category widget built by PastRopDashboardInteractor. It keeps
 * only positive operations, keys groups on their negated amount and tags the widget with the
 * INCOME subtype. ExpenseWidgetInteractor differs only in these three overrides.
 */
package fr.lorveto.core.interactors.dashboard

import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.entity.widget.CategoryWidget
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.OperationGroup
import java.math.BigDecimal
import org.threeten.bp.Clock

class IncomeWidgetInteractor(clock: Clock,
                             accountInteractor: AccountsInteractor2,
                             pastRopInteractor: RopInteractor
) : PastRopDashboardInteractor(clock, accountInteractor, pastRopInteractor) {

    override val expenseFilter: (Operation) -> Boolean
        get() = IncomeOperationFilter

    /**
     * Shares its shape with the expense selector, so the base class can order both widgets with
     * the same comparison.
     */
    override val sortKey: (OperationGroup) -> BigDecimal
        get() = IncomeAmountSelector

    object IncomeOperationFilter : (Operation) -> Boolean {
        override fun invoke(operation: Operation): Boolean {
            // Keeps credits only, the mirror of ExpenseOperationFilter's isNegative test.
            return operation.isPositive
        }
    }

    object IncomeAmountSelector : (OperationGroup) -> BigDecimal {
        override fun invoke(operationGroup: OperationGroup): BigDecimal {
            // Negating makes larger incomes give smaller keys: +500 gives -500 and +100 gives
            // -100. This matches how larger expenses already give smaller keys in
            // ExpenseAmountSelector.
            return operationGroup.amount.negate()
        }
    }

    override val widgetKind: CategoryWidget.CategoryWidgetSubtype
        get() = CategoryWidget.CategoryWidgetSubtype.INCOME
}
