/*
 * Lists the display calls made on the aggregation side of the account list. These cover messages
 * and errors, bank and DSP2 status screens, hiding the list or showing its empty state, and
 * toggling the loading indicator.
 */
package net.norvemex.mescomptes.accountlist.detail

import fr.lorveto.aggregation.infrastructure.android.dsp2budgetinsight.BudgetInsightSpecificBankDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface AggregationAccountListDetailView {
    fun showAccountMessage(message: String?)
    fun showAccountError(message: String)
    fun showBankDetails(bankID: Int, aggregationId: String)
    fun showDsp2Status(account: BudgetInsightSpecificBankDisplayModel)
    fun showDsp2Account(account: BudgetInsightSpecificBankDisplayModel)
    fun hideAccountList()
    fun showAccountDetails(bankId: String)
    fun showEmptyState()
    fun showError(error: ErrorDisplayModel)
    fun showBankError(bankID: Int, aggregationId: String)
    fun setLoading(isLoading: Boolean)
}
