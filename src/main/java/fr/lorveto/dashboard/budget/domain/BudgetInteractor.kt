/*
 * Builds a budget summary for one account from its past operations. computeBudget looks up the
 * account, loads its past operations and reads today's date from the injected clock. It splits the
 * operations into the current calendar month and the month before. Each month is then summed
 * separately by sign into expenses and incomes, and the totals are returned as a BudgetData.
 */
package fr.lorveto.dashboard.budget.domain

import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.rop.interactors.RopInteractor
import java.math.BigDecimal
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class BudgetInteractor(
    private val clock: Clock,
    private val pastRopInteractor: RopInteractor,
    private val accountListInteractor: AccountsInteractor2,
) {

    fun computeBudget(accountId: String): BudgetData {
        val account = accountListInteractor.findAccountById(accountId)
        val pastRop = pastRopInteractor.loadRop(accountId = accountId)
        val today = LocalDate.now(clock)
        // Despite its name, this is one month back, not one day. Only its year and month are
        // compared, so 31 March gives February and January 2024 gives December 2023.
        val yesterdayDate = today.minusMonths(1)

        val yesterdayOperations = pastRop.pastOperations.filter { it.date.year == yesterdayDate.year && it.date.month == yesterdayDate.month }
        val todayOperations = pastRop.pastOperations.filter { it.date.year == today.year && it.date.month == today.month }

        // Sums the amount field as-is, so the total carries whatever sign the amounts have; a
        // month without matching operations folds to zero.
        val todayExpenses = todayOperations.filter { it.isNegative }
            .fold(BigDecimal.valueOf(0)) { acc, operation ->
                acc + operation.amount
            }

        val todayIncomes = todayOperations.filter { it.isPositive }
            .fold(BigDecimal.valueOf(0)) { acc, operation ->
                acc + operation.amount
            }

        val yesterdayExpenses = yesterdayOperations.filter { it.isNegative }
            .fold(BigDecimal.valueOf(0)) { acc, operation ->
                acc + operation.amount
            }

        val yesterdayIncomes = yesterdayOperations.filter { it.isPositive }
            .fold(BigDecimal.valueOf(0)) { acc, operation ->
                acc + operation.amount
            }

        return BudgetData(
            currentMonthExpenses = todayExpenses,
            currentMonthIncomes = todayIncomes,
            lastMonthExpenses = yesterdayExpenses,
            lastMonthIncomes = yesterdayIncomes,
            account = account,
            today = today,
        )
    }
}
