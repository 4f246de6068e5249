/*
 * Adapts the core waiting-contract presenter interface to ContractView, turning each callback into
 * one or more view calls. Checkbox state lives in a map keyed by checkbox id: showContractDetails
 * sets every entry to false, and showAcceptanceResult updates one entry and enables the view only
 * when all entries are true. retriesLeft counts ContractCheckBoxException failures, and
 * remainingRefreshes counts signature sends. Network errors go through ErrorProvider, except
 * GenericOtpException, which hides the content.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.demat.waitingcontracts.summary.WaitingContractStatusViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceCheckBox
import fr.lorveto.core.interactors.demat.waitingcontracts.EndReflectionResult
import fr.lorveto.core.interactors.demat.waitingcontracts.certificate.CertificateInteractor.RiskCheckResult
import fr.lorveto.bellaren.network.repository.ContractCheckBoxException
import fr.lorveto.bellaren.network.repository.GenericOtpException
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.exhaustive

class WaitingContractPresenter(
    private val view: ContractView,
    private val errorPresenter: ErrorProvider,
    private val resources: Resources,
    private val dateFormatter: DateFormatter
) : fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractPresenter {

    /**
     * Maps each checkbox id to its checked state. An id that showContractDetails never set is
     * added on its first acceptance result.
     */
    private val checkedContracts = mutableMapOf<String, Boolean>()
    /**
     * Counts down in showFailure. Starting from 2, three ContractCheckBoxException failures in a
     * row show 2, then show 1, then reset the counter to 2 and show the details.
     */
    private var retriesLeft = 2
    /**
     * Only decreases and is never reset here, so the second send and every later send also show
     * progress.
     */
    private var remainingRefreshes = 2

    companion object {}

    override fun showContractDetails(checkBoxes: List<AcceptanceCheckBox>) {
        view.showContracts(checkBoxes)
        checkBoxes.forEach { checkBox ->
            checkedContracts[checkBox.id] = false
        }
    }

    override fun showNetworkError(e: NetworkException) {
        when (e) {
            is GenericOtpException -> view.hideContent()
            else -> view.showError(errorPresenter.toError(e))
        }
    }

    override fun showFailure(e: NetworkException) {
        // The zero check has to come before the plain ContractCheckBoxException branch, or that
        // branch would keep decrementing the counter below zero.
        if (e is ContractCheckBoxException && retriesLeft == 0) {
            retriesLeft = 2
            view.showDetails()
        } else if (e is ContractCheckBoxException) {
            // This is a post-decrement, so the view gets the value before it drops.
            view.showCount(retriesLeft--)
        } else if (e is GenericOtpException) {
            view.hideContent()
        } else {
            view.showFailure(errorPresenter.toError(e))
        }
    }

    override fun showOtpValidated() = view.refresh()

    override fun showSignatureSent() {
        retriesLeft = 2
        // This is a pre-decrement: the first call goes from 2 to 1 and skips progress, and the
        // second reaches 0 and shows it.
        if (--remainingRefreshes <= 0) {
            view.showProgress()
        }
        // The code was sent: the view shows its confirmation (ContractView has no separate "signature sent" call).
        view.showConfirmation()
    }

    override fun showCertificateDetails(certificateDetailAuthenticationModeResponse: RiskCheckResult) {

        when (certificateDetailAuthenticationModeResponse) {
            is RiskCheckResult.HighRisk -> {
                view.hideLoader()
            }
            is RiskCheckResult.LowRisk -> {
                view.showEmptyState()
            }
            is RiskCheckResult.Failure -> {
                // A failed risk check reuses showNetworkError, so a GenericOtpException hides the
                // content and any other exception becomes an error display.
                showNetworkError(certificateDetailAuthenticationModeResponse.exception)
            }
        }
    }

    override fun showEndReflectionDate(waitingContractStatusResponse: EndReflectionResult) {
        // Calling exhaustive on the result makes this when an expression, so Kotlin requires it to
        // cover every EndReflectionResult subtype. On Success, the date from formatSmallDate fills
        // the resource string's format argument.
        when (waitingContractStatusResponse) {
            is EndReflectionResult.Unavailable ->
                view.navigateBack()
            is EndReflectionResult.Success ->
                view.showSummary(
                    WaitingContractStatusViewModel(
                        resources.getString(
                            StringResources.waiting_contract_end_of_reflection_date,
                            dateFormatter.formatSmallDate(waitingContractStatusResponse.endReflectionDate)
                        )
                    )
                )
        }.exhaustive
    }

    override fun showContractFile(contract: FileReference) = view.openFile(contract)

    override fun showMessage(transactionId: String) = view.showMessage(transactionId)

    override fun showCertificate(certification: FileReference) = view.openDocument(certification)

    override fun showContractCancelled() = view.showRetry()

    override fun showEmpty() = view.showOtpInput()

    override fun showRetry() = view.dismissDialog()

    override fun showContractAbandoned() = view.showSigning()

    override fun showOtpSent() = view.showSuccess()

    override fun showProgress() = view.hideSpinner()

    override fun showLoading() = view.hideError()

    override fun showAcceptanceResult(id: String, accepted: Boolean) {
        view.showMessageWithFlag(id, accepted)
        checkedContracts[id] = accepted
        // This always stores an entry before the check, so all() never runs on an empty map. One
        // unchecked id keeps the view disabled.
        view.setEnabled(checkedContracts.values.all { it })
    }

    override fun hideLoading() = view.showNoContracts()
}
