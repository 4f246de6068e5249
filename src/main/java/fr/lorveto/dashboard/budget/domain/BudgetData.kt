/*
 * Immutable result of a budget computation: current and previous month expense and income totals,
 * plus the account and its reference date.
 */
package fr.lorveto.dashboard.budget.domain

import fr.lorveto.shared.entity.account.RawAccount
import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class BudgetData(
    val currentMonthExpenses: BigDecimal,
    val currentMonthIncomes: BigDecimal,
    val lastMonthExpenses: BigDecimal,
    val lastMonthIncomes: BigDecimal,
    val account: RawAccount,
    val today: LocalDate,
)
