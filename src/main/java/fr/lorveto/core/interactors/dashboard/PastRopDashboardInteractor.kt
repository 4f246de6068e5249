package fr.lorveto.core.interactors.dashboard

import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.entity.widget.CategoryWidget
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.OperationGroup
import fr.lorveto.shared.isBetweenBoundaries
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

/**
 * Builds the month-to-date category widget; subclasses supply the kind, the sort key and which
 * operations count.
 */
abstract class PastRopDashboardInteractor(
    private val clock: Clock,
    private val accountInteractor: AccountsInteractor2,
    private val pastRopInteractor: RopInteractor
) : DashboardInteractor {

    /**
     * Gets a summary of the current ROP of month (this month).
     * From: first day of the current month
     * To: Today
     */
    override fun loadWidget(param: String): CategoryWidget {
        try {
            val account = accountInteractor.mainAccount()

            /*
             * Requires network
             */
            val allOperations: List<Operation> =
                pastRopInteractor.getOperations(account.accountId)

            val today: LocalDate = LocalDate.now(clock)
            // Example: on the 17th the window runs from the 1st to the 17th of the same month.
            val firstDayOfMonth: LocalDate = today.withDayOfMonth(1)

            // This may be over the maximum number of categories that we'd want to display
            val topN: MutableList<OperationGroup> =
                allOperations
                    .filter { op: Operation -> op.date.isBetweenBoundaries(firstDayOfMonth, today) }
                    .filter(expenseFilter)
                    .groupBy { op: Operation -> op.category }
                    .map(this::buildGroupSummary)
                    .sortedWith(SelectorComparator(sortKey))
                    .toMutableList()

            // The total is taken before OTHER and the overflow are split off, so it always covers
            // every listed and remaining category.
            val expenseAmount = topN
                .fold(BigDecimal.ZERO) { a, b -> b.amount.add(a) }

            /*
             * Special case: the OTHER category is not listed with the other categories,
             * it is added to the remaining amount instead, unless it is the only category
             */
            val other = topN.firstOrNull { it.category == Category.OTHER }
                ?.takeUnless {
                    // When OTHER is the sole group it stays in the list so the widget is not left
                    // with no items.
                    topN.size <= 1
                }?.also {
                    topN.remove(it)
                }

            var remaining: BigDecimal? = null
            val widgetMaximumLength = MAX_TOP_ITEMS

            // Example: with 5 groups and a limit of 3, the first 3 are listed and the amounts of
            // the last 2 form remaining.
            val topItems: MutableList<OperationGroup> = if (widgetMaximumLength < topN.size) {
                // Add the rest of items to 'Other'...
                val topNItems: MutableList<OperationGroup> =
                    topN.subList(0, widgetMaximumLength)
                // subList is a view over topN; topN is not modified after this point, so the view
                // stays valid.
                val remainingItems: MutableList<OperationGroup> =
                    topN.subList(widgetMaximumLength, topN.size)

                remaining = remainingItems.fold(BigDecimal.ZERO) { a, b ->
                    b.amount.add(a)
                }
                topNItems
            } else {
                topN
            }
            other?.apply {
                // OTHER is merged into remaining; when nothing overflowed, remaining starts as
                // OTHER's amount alone.
                remaining = remaining?.plus(amount) ?: amount
            }

            return CategoryWidget(
                account.accountId,
                widgetKind,
                today,
                expenseAmount,
                remaining,
                topItems
            )
        } catch (e: BnpNetworkException) {
            throw DashboardException(e)
        }
    }


    /**
     * Sums the amounts of one category's operations into a single group; the result starts from
     * zero.
     */
    fun buildGroupSummary(
        category: Map.Entry<Category, List<Operation>>
    ): OperationGroup {
        val sum = category.value.fold(BigDecimal.ZERO) { a, b ->
            b.amount.add(
                a
            )
        }
        return OperationGroup(category.key, sum)
    }

    abstract val widgetKind: CategoryWidget.CategoryWidgetSubtype

    abstract val sortKey: (OperationGroup) -> BigDecimal

    abstract val expenseFilter: (Operation) -> Boolean


    companion object {
        // Maximum number of categories listed one by one in the widget
        @JvmField
        val MAX_TOP_ITEMS = 3
    }
}
