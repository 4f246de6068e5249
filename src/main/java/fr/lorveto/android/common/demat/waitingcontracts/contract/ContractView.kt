/*
 * Operations for the contract list and signing screen: loader, spinner and progress control;
 * error, failure, retry and empty states; OTP entry; summary and count display; file opening; and
 * showing the acceptance checkboxes. Every implementer must provide each one, since none has a
 * default body.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract

import fr.lorveto.android.common.demat.waitingcontracts.summary.WaitingContractStatusViewModel
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceCheckBox
import fr.lorveto.shared.error.ErrorDisplayModel

interface ContractView {
    fun dismissDialog()

    fun showError(error: ErrorDisplayModel)

    fun navigateBack()

    fun hideLoader()

    fun showSigning()

    fun setEnabled(enabled: Boolean)

    fun hideSpinner()

    fun hideError()

    fun showNoContracts()

    fun showOtpInput()

    fun openFile(file: FileReference)

    fun hideContent()

    fun showDetails()

    fun refresh()

    fun showProgress()

    fun showFailure(error: ErrorDisplayModel)

    fun showMessageWithFlag(message: String, flag: Boolean)

    fun showConfirmation()

    fun showRetry()

    fun showEmptyState()

    fun showMessage(message: String)

    fun showCount(count: Int)

    fun showSuccess()

    fun showSummary(viewModel: WaitingContractStatusViewModel)

    fun openDocument(file: FileReference)

    fun showContracts(contracts: List<AcceptanceCheckBox>)
}
