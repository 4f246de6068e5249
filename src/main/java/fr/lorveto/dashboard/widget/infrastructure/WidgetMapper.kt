package fr.lorveto.dashboard.widget.infrastructure

import android.content.res.Resources
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.dashboard.Labels
import fr.lorveto.dashboard.widget.domain.BudgetAccountState
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.toTitleCase

class WidgetMapper(
    private val resources: Resources,
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val interactor: AccountsInteractor2,
) {
    /**
     * Main accounts get a fixed owner label from resources, so rawAccount.owner is only read for
     * other accounts.
     */
    private fun buildAccountWidget(
        accountId: String,
        isMainAccount: Boolean,
    ): DashboardWidget {
        val rawAccount = interactor.findAccountById(accountId)
        val ownerName = if (isMainAccount) {
            resources.getString(Labels.dashboard_widget_main_account_owner)
        } else {
            // With one part blank the other is used alone, and with both blank the label is empty.
            rawAccount.owner.run {
                // Only separate the names when both parts are present
                val space = if (firstName.isBlank() || lastName.isBlank()) {
                    ""
                } else {
                    " "
                }
                "$firstName$space$lastName"
            }
        }
        // The masked number goes only into the description text; the widget itself keeps no
        // account number field.
        val hiddenFormattedAccountNumber = accountNumberFormatter.formatFull(rawAccount.accountNumber)
        // Every account widget gets the same budget name, so accounts differ by description,
        // accountId and isMainAccount; the description template receives the masked number first,
        // then the title-cased owner.
        return DashboardWidget.BudgetAccount(
            widgetName = resources.getString(Labels.dashboard_widget_budget),
            widgetDescription = resources.getString(
                Labels.dashboard_widget_budget_description,
                hiddenFormattedAccountNumber,
                ownerName.toTitleCase(),
            ),
            accountId = rawAccount.accountId,
            isMainAccount = isMainAccount,
        )
    }

    fun toWidgetModel(widget: BudgetAccountState): DashboardWidget {
        return when (widget) {
            is BudgetAccountState.AccountWidgetData ->
                buildAccountWidget(
                    accountId = widget.accountId,
                    isMainAccount = widget.isMainAccount,
                )

            BudgetAccountState.CashbackWidgetData ->
                DashboardWidget.Cashback(
                    widgetName = resources.getString(Labels.dashboard_widget_cashback),
                    widgetDescription = resources.getString(Labels.dashboard_widget_cashback_description),
                )

            BudgetAccountState.SavingsWidgetData ->
                DashboardWidget.CarbonFootprint(
                    widgetName = resources.getString(Labels.dashboard_widget_carbon_footprint),
                    widgetDescription = null,
                )

            BudgetAccountState.LoanWidgetData ->
                DashboardWidget.Savings(
                    widgetName = resources.getString(Labels.dashboard_widget_savings),
                    widgetDescription = null,
                )

            BudgetAccountState.PlaceholderWidgetData ->
                DashboardWidget.Summary(
                    widgetName = resources.getString(Labels.dashboard_widget_summary),
                    widgetDescription = null,
                )
        }
    }

    /**
     * Only BudgetAccount carries data back; the other widgets map to object states, dropping their
     * name and description.
     */
    fun toDomainWidget(widget: DashboardWidget): BudgetAccountState {
        return when (widget) {
            is DashboardWidget.BudgetAccount ->
                BudgetAccountState.AccountWidgetData(
                    accountId = widget.accountId,
                    isMainAccount = widget.isMainAccount,
                )

            is DashboardWidget.CarbonFootprint -> BudgetAccountState.SavingsWidgetData

            is DashboardWidget.Cashback -> BudgetAccountState.CashbackWidgetData

            is DashboardWidget.Savings -> BudgetAccountState.LoanWidgetData

            is DashboardWidget.Summary -> BudgetAccountState.PlaceholderWidgetData
        }
    }
}
