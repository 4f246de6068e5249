/*
 * Builds the widget lists for dashboard configuration from the account interactor. It lists
 * accounts together with the main one, and offers the fixed widgets plus one budget widget per
 * non-main account. It also maps DashboardWidget values to the BudgetAccountState items the
 * configuration screen uses, fetching the main account's id at mapping time.
 */
package fr.lorveto.dashboard.widget.configuration.domain

import fr.lorveto.comptes.interactors.WeatherPrefInteractor
import fr.lorveto.dashboard.widget.domain.BudgetAccountState
import fr.lorveto.dashboard.widget.repository.DashboardWidget
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException

class CommonWidgetInteractor(private val accountSituationInteractor: WeatherPrefInteractor) {

    @Throws(BnpNetworkException::class)
    fun getAccountsAndMainAccount(): Pair<List<RawAccount>, String> {
        val accounts = accountSituationInteractor.getValidAccounts()
        // The main account is appended last, so distinctBy keeps the valid-list copy when the
        // account is in both. The stable sort then puts priority accounts first and otherwise
        // keeps their order: valid [A, B(priority)] plus main C gives [B, A, C]. A failure of
        // either fetch propagates to the caller.
        val mainAccount = accountSituationInteractor.getDefaultAccount()

        // sorted by descending order indicator
        val sortedAccount = (accounts.asSequence() + mainAccount)
            .distinctBy { it.accountId }
            .sortedWith(compareByDescending { it.indicators.isPriority })
            .toList()

        return sortedAccount to mainAccount.accountId
    }


    fun getDefaultWidgets(): List<DashboardWidget> = listOf(
        DashboardWidget.BudgetMainAccount,
        DashboardWidget.Cashback,
        DashboardWidget.CarbonFootprint
    )

    @Throws(BnpNetworkException::class)
    fun getAvailableWidgets(): List<DashboardWidget> {
        val accounts = accountSituationInteractor.getValidAccounts()
        // A failed default-account fetch is not fatal here. With null, the filter removes no
        // account whose id is not null, so every valid account gets a budget widget.
        val mainAccount = try {
            accountSituationInteractor.getDefaultAccount()
        } catch (e: BnpNetworkException) {
            null
        }

        val budgetAccountsFilteredByMainAccount = accounts
            .filter { it.accountId != mainAccount?.accountId }
            .map { DashboardWidget.BudgetAccount(it.accountId) }

        return listOf(
            DashboardWidget.BudgetMainAccount,
            DashboardWidget.Cashback,
            DashboardWidget.CarbonFootprint
        ) + budgetAccountsFilteredByMainAccount
    }

    fun toWidgetDataList(
        dashboardWidgetList: List<DashboardWidget>
    ): List<BudgetAccountState> = buildList {
        dashboardWidgetList.forEach { widget ->
            val widgetData: BudgetAccountState? = when (widget) {
                is DashboardWidget.BudgetAccount ->
                    BudgetAccountState.AccountWidgetData(widget.accountId, false)

                // The main account is fetched again on every mapping. If that fails, the widget is
                // left out rather than failing the whole list.
                DashboardWidget.BudgetMainAccount -> try {
                    accountSituationInteractor.getDefaultAccount().let {
                        BudgetAccountState.AccountWidgetData(it.accountId, true)
                    }
                } catch (e: BnpNetworkException) {
                    null
                }

                DashboardWidget.CarbonFootprint -> BudgetAccountState.SavingsWidgetData
                DashboardWidget.Cashback -> BudgetAccountState.CashbackWidgetData
                DashboardWidget.Savings -> BudgetAccountState.LoanWidgetData
                DashboardWidget.Summary -> BudgetAccountState.PlaceholderWidgetData
            }
            // The output keeps the input order, minus any main-account widget that could not be
            // resolved.
            widgetData?.let { add(it) }
        }
    }

    fun setMainAccount(accountId: String) {
        accountSituationInteractor.configureAccount(accountId)
    }
}
