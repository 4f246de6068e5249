/*
 * Kinds of widget data the dashboard can show: four fixed kinds, plus an account widget carrying
 * its id and main-account flag.
 */
package fr.lorveto.dashboard.widget.domain

sealed interface BudgetAccountState {

    object PlaceholderWidgetData: BudgetAccountState

    object LoanWidgetData: BudgetAccountState

    object CashbackWidgetData: BudgetAccountState

    object SavingsWidgetData: BudgetAccountState

    data class AccountWidgetData(
        val accountId: String,
        val isMainAccount: Boolean
    ): BudgetAccountState
}
