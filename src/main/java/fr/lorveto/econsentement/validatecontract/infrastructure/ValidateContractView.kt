/*
 * Screen contract for contract validation. It receives checkbox lists and single-checkbox updates,
 * formatted date text, a phone number, the confirm button's enabled state and a summary. It also
 * receives inline and dialog errors, a no-network state, and a request to finish.
 */
package fr.lorveto.econsentement.validatecontract.infrastructure

import fr.lorveto.android.common.demat.waitingcontracts.summary.WaitingContractStatusViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface ValidateContractView {
    fun showCheckBoxes(checkBoxes: List<AcceptanceCheckBoxViewModel>)
    fun showEndDate(endDate: String)
    fun showErrorDialog(errorDisplayModel: ErrorDisplayModel)
    fun showError(errorDisplayModel: ErrorDisplayModel)
    fun showNoNetwork()
    fun showPhoneNumber(savedPhoneNumber: String)
    fun setButtonEnabled(enabled: Boolean)
    fun finish()
    fun showSummary(summary: WaitingContractStatusViewModel)
    fun updateCheckBox(checkBox: AcceptanceCheckBoxViewModel)
}
