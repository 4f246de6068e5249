/*
 * Hub screen contract that adds what can be shown: account details, errors, messages, category
 * details and the summary list with its total. It also adds a way to hide the loading state.
 */
package fr.lorveto.android.common.hubsavings

import java.math.BigDecimal

interface SavingsHubScreen : SavingsHubView {
    fun showAccountDetails(
        accountId: String,
        missingHistoricArguments: String
    )

    fun showError(errorTitle: String)

    fun showMessage(title: String, message: String)

    fun showSavingsDetails(categoryName: String, countString: String, percentageString: String)

    fun showSavingsSummary(accounts: List<SavingsDisplayItem>, total: BigDecimal)

    fun hideLoading()
}
